/*
 * Shows the command menu for a Robot4000 mower in a dialog and turns a tapped command into a call
 * on the view model. onViewCreated picks a menu from status, fills commands and adapter, then
 * calls setupAdapter. Simple commands call the view model and dismiss at once. Commands that need
 * a time, area or profile open a setup dialog and dismiss this one. That dialog then reports
 * through one of the listener fields here, which makes the view model call.
 */
package selrovik.zaldetec.com.remote20.commands

import android.os.Bundle
import android.view.View

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.iot.IMowerMethodInterface
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Robot4000StatusViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil
import selrovik.zaldetec.com.remote20.bindingmodels.ClosedArea
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil

open class Robot4000CommandDialog<T> : CommandDialog<T>() where T : Robot4000StatusViewModel {
    /**
     * Receives the area, hour and minute picked in WorkUntilFragmentSetup and passes them to
     * gotoWork. A null result returns early, so nothing is sent and dismiss is not called.
     */
    val wimpl: WorkUntilFragmentSetup.OnWorkUntil = object : WorkUntilFragmentSetup.OnWorkUntil {
        override fun onWorkUntil(workUntil: WorkUntil?) {
            if (workUntil == null) {
                return
            }
            (viewModel as Robot4000StatusViewModel).gotoWork(
                workUntil.area,
                workUntil.hour,
                workUntil.minute
            )
            dismiss()
        }
    }

    /**
     * Only the profileIndex of the chosen SetProfileModel reaches the view model; a null profile
     * skips both the call and dismiss.
     */
    val pimpl: ProfileFragmentSetup.OnProfileChange = object : ProfileFragmentSetup.OnProfileChange {
        override fun onProfileChanged(profile: SetProfileModel?) {
            if (profile == null) {
                return
            }
            (viewModel as Robot4000StatusViewModel).setProfile(profile.profileIndex)
            dismiss()
        }
    }

    /**
     * Unlike the other listeners this one has no null case: the Boolean goes straight to
     * setAutomode.
     */
    val automanual_impl: AutoManualSetupFragment.OnAutoManualChange =
        object : AutoManualSetupFragment.OnAutoManualChange {
            override fun onAutoManualChanged(auto: Boolean) {
                (viewModel as Robot4000StatusViewModel).setAutomode(auto)
                dismiss()
            }
        }

    /**
     * Passes day, hour and minute to gotoCharge; ChargeUntilSetup attaches it to the charge-until
     * dialog.
     */
    var cimpl: ChargeUntilFragmentSetup.OnChargeUntil = object : ChargeUntilFragmentSetup.OnChargeUntil {
        override fun onChargeUntil(chargeUntil: ChargeUntil?) {
            if (chargeUntil == null) {
                return
            }
            (viewModel as Robot4000StatusViewModel).gotoCharge(
                chargeUntil.day,
                chargeUntil.hour,
                chargeUntil.minute
            )
            dismiss()
        }
    }

    /**
     * closedArea receives only hour and minute from the ClosedArea result, with no area or day.
     */
    var caimpl: ClosedArealFragmentSetup.OnClosedArea = object : ClosedArealFragmentSetup.OnClosedArea {
        override fun onClosedArea(closedArea: ClosedArea?) {
            if (closedArea == null) {
                return
            }
            (viewModel as Robot4000StatusViewModel).closedArea(
                closedArea.hour,
                closedArea.minute
            )
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Status 2 and 0 build tappable menus, while 10 and 14 open a setup dialog straight away
        // and leave an empty list. Every branch assigns adapter, so setupAdapter below always has
        // one.
        when (status) {
            2 -> WorkPause()
            0 -> ChargePause()
            10 -> ProfileSetup()
            14 -> AutoManualSetup()
            else -> {
                // No commands for any other status
                commands = emptyList()
                adapter = CommandAdapter(commands, object : IMowerMethodInterface {
                    override fun onNewMethodFired(i: Int) {
                    }
                })
            }
        }
        setupAdapter()
    }

    fun WorkPause() {
        // Read when the menu is built. For example, parentStatus 2 gives charging true, and the
        // work-until dialog then starts with area 0 instead of 255.
        val charging = parentStatus == 2
        // The ids 2, 3, 12 and 13 are the values matched by the when in the handler below.
        commands = listOf(
            CommandModel(
                2, R.drawable.work,
                getString(R.string.work_now)
            ),
            CommandModel(
                3, R.drawable.work_until,
                getString(R.string.work_until)
            ),
            CommandModel(
                12, R.drawable.closed_area,
                getString(R.string.closed_area)
            ),
            CommandModel(
                13, R.drawable.spiral,
                getString(R.string.start_with_spiral)
            )
        )
        adapter = CommandAdapter(commands,
            object : IMowerMethodInterface {
                override fun onNewMethodFired(method: Int) {
                    // A local copy of the property with its type T, which extends
                    // Robot4000StatusViewModel, so gotoWork and spiral need no cast.
                    val viewModel = viewModel
                    when (method) {
                        2 -> {
                            // -1 area with no time: work right away
                            viewModel.gotoWork(-1, 0, 0)
                            dismiss()
                        }
                        // WorkUntilSetup dismisses this dialog itself. Any id without a case does
                        // nothing and leaves the dialog open.
                        3 -> WorkUntilSetup(charging)
                        12 -> ClosedAreaSetup()
                        13 -> {
                            viewModel.spiral()
                            dismiss()
                        }
                        else -> {
                        }
                    }
                }
            }
        )
    }

    fun WorkUntilSetup(charging: Boolean) {
        // The tag lookup keeps a second copy from being shown, and if one exists nothing happens,
        // not even dismiss. If fragmentManager is null, the comparison is null == null, which is
        // true, so fragmentManager!! then throws.
        if (fragmentManager?.findFragmentByTag(WorkUntilFragmentSetup.TAG) == null) {
            val fragment = WorkUntilFragmentSetup()
            fragment.listener = wimpl
            // Set before show, so the fragment's onCreate, which runs later, reads charging when
            // it picks the starting area.
            fragment.isCharging(charging)
            fragment.show(fragmentManager!!, WorkUntilFragmentSetup.TAG)
            dismiss()
        }
    }

    fun ProfileSetup() {
        // The list is emptied and a no-op adapter is set, so setupAdapter in onViewCreated still
        // gets an adapter while the profile dialog takes over.
        commands = emptyList()
        adapter = CommandAdapter(commands, object : IMowerMethodInterface {
            override fun onNewMethodFired(i: Int) {
            }
        })
        // The same literal tag is used for the lookup and for show; the duplicate check depends on
        // them being equal.
        if (fragmentManager?.findFragmentByTag("ProfileFragmentSetup") == null) {
            val fragment = ProfileFragmentSetup()
            fragment.listener = pimpl
            fragment.show(fragmentManager!!, "ProfileFragmentSetup")
            dismiss()
        }
    }

    fun AutoManualSetup() {
        commands = emptyList()
        adapter = CommandAdapter(commands, object : IMowerMethodInterface {
            override fun onNewMethodFired(i: Int) {
            }
        })
        if (fragmentManager?.findFragmentByTag("_AutoManualSetupFragment_") == null) {
            // newInstance takes the current automode and automanual_impl as its callback, instead
            // of a listener field being set afterwards.
            val fragment = AutoManualSetupFragment.newInstance(
                (viewModel as Robot4000StatusViewModel).automode,
                automanual_impl
            )
            fragment.show(fragmentManager!!, "_AutoManualSetupFragment_")
            dismiss()
        }
    }

    fun ChargeUntilSetup() {
        if (fragmentManager?.findFragmentByTag("ChargeUntilFragmentSetup") == null) {
            val fragment = ChargeUntilFragmentSetup()
            fragment.listener = cimpl
            fragment.show(fragmentManager!!, "ChargeUntilFragmentSetup")
            dismiss()
        }
    }

    /**
     * Follows the same show-once pattern as ChargeUntilSetup, with caimpl as the callback; it is
     * reached from id 12 of the work menu.
     */
    fun ClosedAreaSetup() {
        if (fragmentManager?.findFragmentByTag("ClosedAreaFragmentSetup") == null) {
            val fragment = ClosedArealFragmentSetup()
            fragment.listener = caimpl
            fragment.show(fragmentManager!!, "ClosedAreaFragmentSetup")
            dismiss()
        }
    }

    /**
     * Built for status 0. Ids 0 and 1 match the handler's when, and any other id is ignored.
     */
    fun ChargePause() {
        commands = listOf(
            CommandModel(
                0, R.drawable.charge,
                getString(R.string.goto_home)
            ),
            CommandModel(
                1, R.drawable.charge_until,
                getString(R.string.goto_home_until)
            )
        )
        adapter = CommandAdapter(commands,
            object : IMowerMethodInterface {
                override fun onNewMethodFired(method: Int) {
                    val viewModel = viewModel
                    when (method) {
                        0 -> {
                            // -1 day with no time: charge right away
                            viewModel.gotoCharge(-1, 0, 0)
                            dismiss()
                        }
                        // Unlike id 0, dismiss happens inside ChargeUntilSetup, and only when no
                        // charge-until dialog is already shown.
                        1 -> ChargeUntilSetup()
                    }
                }
            }
        )
    }
}
