/*
 * Builds the feature menu on a mower's home screen and runs its click actions. Each table pairs a
 * layout view id with a MenuTableItem that holds an optional icon and title and a click action.
 * menuProvider picks the table from the mower's program id. When the presenter is built in STATIC
 * mode, init binds each listed view and routes its clicks through featuresOnClick. featuresOnClick
 * tells the listener, then finds the clicked id in the table again and runs that item's action.
 * The tables, menuProvider and featuresOnClick are declared above init, so they are already set
 * when init uses them.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import it.valsavik.ambrogiolibrary.programmers.ProgramID

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.hide
import selrovik.zaldetec.com.remote20.arch.ui.base.show
import selrovik.zaldetec.com.remote20.arch.ui.changepassword.ChangePasswordActivity
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectClientListActivity
import selrovik.zaldetec.com.remote20.arch.ui.datetime.SetDatetimeActivity
import selrovik.zaldetec.com.remote20.arch.ui.grass_sensibility.GrassSensibilityActivity
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.OnRobotActionClickInterface
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.L200MenuActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYMenuActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.BaseMenuActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.MenuActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.Am2000WizardMainActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.DIYWizardMainActivity
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel

/**
 * RC is the request code for the settings screens. The start-button actions use a MENU_RC constant
 * instead, so the activity can tell the two kinds of result apart.
 */
class HomeMenuPresenter(
    val activity: Activity,
    val mower: MowerBindingModel,
    val RC: Int,
    val mode: HomeMode,
    var listener: OnRobotActionClickInterface?,
    val rootView: View) {

    var dialogShow: Boolean = false
        private set

    /**
     * These ids are lookup keys shared by several tables. The same layout slot can carry a
     * different icon, title and action depending on which table is chosen.
     */
    private val grassSensibiltyId = R.id.grass_sensibilty
    private val changePasswordId = R.id.change_password
    private val lockIcon = R.drawable.lock
    private val changePasswordTitle = R.string.mower_change_password
    private val datetimeId = R.id.datetime
    private val datetimeIcon = R.drawable.datetime
    private val datetimeTitle = R.string.datetime
    private val startBtnId = it.valsavik.stigaremote.R.id.startbtn
    /**
     * The L60 table has no start-button entry, so this presenter attaches no click listener to the
     * start button for these program ids.
     */
    val l60_table = listOf(
        grassSensibiltyId to MenuTableItem(
            R.drawable.grass_sensibility, R.string.grass_sensibility,
            {
                val intent = Intent(activity, GrassSensibilityActivity::class.java)
                // Every intent built here passes the robot id under the same "_RobotIdKey_" extra
                // key.
                intent.putExtra("_RobotIdKey_", mower.robotId)
                // The result comes back through the activity's onActivityResult with RC as the
                // request code.
                activity.startActivityForResult(intent, RC)
            }
        ),
        changePasswordId to MenuTableItem(lockIcon, changePasswordTitle, {
            val intent = ChangePasswordActivity.startActivity(activity, mower.robotId, mower.programId)
            activity.startActivityForResult(intent, RC)
        }),
        datetimeId to MenuTableItem(datetimeIcon, datetimeTitle, {
            val intent = SetDatetimeActivity.startActivity(activity, mower.robotId, mower.programId)
            activity.startActivityForResult(intent, RC)
        })
    )

    /**
     * For DIY program ids, the start button opens the wizard dialog rather than launching a menu
     * screen straight away.
     */
    val diy_table = listOf(
        changePasswordId to MenuTableItem(lockIcon, changePasswordTitle, {
            val intent = ChangePasswordActivity.startActivity(activity, mower.robotId, mower.programId)
            activity.startActivityForResult(intent, RC)
        }),
        datetimeId to MenuTableItem(datetimeIcon, datetimeTitle, {
            val intent = SetDatetimeActivity.startActivity(activity, mower.robotId, mower.programId)
            activity.startActivityForResult(intent, RC)
        }),
        startBtnId to MenuTableItem(clickAction = {
            showWizard()
        })
    )

    val robot4000_table = listOf(
        changePasswordId to MenuTableItem(lockIcon, changePasswordTitle, {
            val intent = ChangePasswordActivity.startActivity(activity, mower.robotId, mower.programId)
            activity.startActivityForResult(intent, RC)
        }),
        datetimeId to MenuTableItem(datetimeIcon, datetimeTitle, {
            val intent = SetDatetimeActivity.startActivity(activity, mower.robotId, mower.programId)
            activity.startActivityForResult(intent, RC)
        }),
        startBtnId to MenuTableItem(clickAction = {
            val intent: Intent = Intent(activity, MenuActivity::class.java)
            intent.putExtra("_RobotIdKey_", mower.robotId)
            activity.startActivityForResult(intent, BaseMenuActivity.MENU_RC)
        })
    )

    /**
     * The grass-sensibility slot is reused here with a different icon and title, and it opens the
     * connect-client list instead.
     */
    val robot4000_with_connect_table = listOf(
        grassSensibiltyId to MenuTableItem(R.drawable.gsm, R.string.manage_connect_clients, {
            val intent = ConnectClientListActivity.startActivity(activity, mower.robotId)
            activity.startActivityForResult(intent, RC)
        }),
        changePasswordId to MenuTableItem(lockIcon, changePasswordTitle, {
            val intent = ChangePasswordActivity.startActivity(activity, mower.robotId, mower.programId)
            activity.startActivityForResult(intent, RC)
        }),
        datetimeId to MenuTableItem(datetimeIcon, datetimeTitle, {
            val intent = SetDatetimeActivity.startActivity(activity, mower.robotId, mower.programId)
            activity.startActivityForResult(intent, RC)
        }),
        startBtnId to MenuTableItem(clickAction = {
            val intent: Intent = Intent(activity, MenuActivity::class.java)
            intent.putExtra("_RobotIdKey_", mower.robotId)
            activity.startActivityForResult(intent, BaseMenuActivity.MENU_RC)
        })
    )

    /**
     * Only the start button is listed, so no other feature view is bound or shown for these ids.
     */
    val nemo_table = listOf(
        startBtnId to MenuTableItem(clickAction = {
            val intent: Intent = Intent(activity, MenuActivity::class.java)
            intent.putExtra("_RobotIdKey_", mower.robotId)
            activity.startActivityForResult(intent, BaseMenuActivity.MENU_RC)
        })
    )

    val diyM7_table = listOf(
        startBtnId to MenuTableItem(clickAction = {
            showWizard()
        })
    )

    /**
     * This is the fallback for unmatched ids. It opens L200MenuActivity with
     * LxxMenuActivity.MENU_RC, while the robot4000 tables use BaseMenuActivity.MENU_RC.
     */
    val others_table = listOf(
        startBtnId to MenuTableItem(clickAction = {
            val intent: Intent = Intent(activity, L200MenuActivity::class.java)
            intent.putExtra("_RobotIdKey_", mower.robotId)
            activity.startActivityForResult(intent, LxxMenuActivity.MENU_RC)
        })
    )

    // picks the menu table matching the robot's program id
    val menuProvider = { programId: Int ->
        when {
            // The first matching branch wins, so an id found in both CONNECT_MOWER and
            // ROBOT4000_IDS gets the connect table. Each check keeps only the low 8 bits: a
            // programId of 140 becomes -116 and selects diyM7_table, and 300 is compared as 44.
            ProgramID.L60V2018_ids.contains(programId.toByte()) -> l60_table
            ProgramID.DIY_ids.contains(programId.toByte()) -> diy_table
            ProgramID.CONNECT_MOWER.contains(programId.toByte()) -> robot4000_with_connect_table
            ProgramID.OPTIONAL_CONNECT_MOWER.contains(programId.toByte()) -> robot4000_with_connect_table
            ProgramID.ROBOT4000_IDS.contains(programId.toByte()) -> robot4000_table
            ProgramID.NEMO_ids.contains(programId.toByte()) -> nemo_table
            programId.toByte() == (-116).toByte() -> diyM7_table
            else -> others_table
        }
    }

    fun showWizard() {
        // No parent is passed, so the layout is inflated without a container and then handed to
        // the dialog as its view.
        val view = LayoutInflater.from(activity).inflate(R.layout.wizard_setup_layout, null, false)
        val dialog = AlertDialog.Builder(activity, R.style.BaseDialog)
            .setView(view).create()
        // This handler dismisses the dialog and notifies the listener before it starts the screen.
        // The DIY check is made against the mower's program id at the time of the click.
        view.findViewById<TextView>(R.id.adv_btn).setOnClickListener {
            dialog.dismiss()
            listener?.onRobotActionClicked()
            if (ProgramID.DIY_ids.contains(mower.programId.toByte())) {
                val intent = Intent(activity, DIYMenuActivity::class.java)
                intent.putExtra("_RobotIdKey_", mower.robotId)
                // MENU_RC keeps this result apart from results of screens started with RC.
                activity.startActivityForResult(intent, LxxMenuActivity.MENU_RC)
            } else {
                val intent = Intent(activity, L200MenuActivity::class.java)
                intent.putExtra("_RobotIdKey_", mower.robotId)
                activity.startActivityForResult(intent, LxxMenuActivity.MENU_RC)
            }
        }

        // The wizard screens are started without a request code, so the activity gets no result
        // back from them.
        view.findViewById<TextView>(R.id.wiz_btn).setOnClickListener {
            dialog.dismiss()
            listener?.onRobotActionClicked()
            if (ProgramID.DIY_ids.contains(mower.programId.toByte())) {
                val intent = Intent(activity, DIYWizardMainActivity::class.java)
                intent.putExtra("_RobotIdKey_", mower.robotId)
                activity.startActivity(intent)
            } else {
                val intent = Intent(activity, Am2000WizardMainActivity::class.java)
                intent.putExtra("_RobotIdKey_", mower.robotId)
                activity.startActivity(intent)
            }
        }
        dialog.show()
    }



    /**
     * A click does nothing when the listener is null, so the item action also needs a listener.
     * The table is chosen again from mower.programId on every click. A view whose id is not in
     * that table triggers only the listener callback.
     */
    val featuresOnClick = View.OnClickListener { v ->
        v?.let {
            listener?.let { actionListener ->
                actionListener.onRobotActionClicked()
                menuProvider(mower.programId).firstOrNull { it.first == v.id }?.second?.clickAction?.invoke()
            }
        }
    }

    /**
     * This must stay below the property declarations, because Kotlin runs initializers in order
     * and an earlier init would find the tables and featuresOnClick still unset.
     */
    init {
        when (mode) {
            HomeMode.STATIC -> {
                rootView.findViewById<ProgressBar>(R.id.progress).hide()
                rootView.findViewById<TextView>(R.id.label).hide()
                // The start button is shown for every program id that is not in L60_ids.
                if(!ProgramID.contain(ProgramID.L60_ids, mower.programId.toByte())) {
                    rootView.findViewById<Button>(R.id.startbtn).show()
                }
                // findViewById returns null for ids missing from the layout, and those entries are
                // skipped. Each found view is bound, given the shared listener and made visible.
                menuProvider(mower.programId).forEach {
                    rootView.findViewById<View>(it.first)?.let { view ->
                        it.second.bind(view)
                        view.setOnClickListener(featuresOnClick)
                        view.show()
                    }
                }
            }
            // ACTIVE mode does not touch the menu item views or their listeners. They stay as the
            // layout or earlier code left them.
            HomeMode.ACTIVE -> {
                //show progress and label, hide the start button
                rootView.findViewById<ProgressBar>(R.id.progress).show()
                rootView.findViewById<TextView>(R.id.label).show()
                rootView.findViewById<Button>(R.id.startbtn).hide()
            }
            else -> {
            }
        }
    }
}
