/*
 * A bottom sheet of actions for one friend tag: delete it after a confirmation, rename it through
 * the shared setup dialog, or open the finder screen. The tag reaches the sheet only through
 * newInstance, which sets mFriend before the sheet is shown. Every change goes through the
 * activity-scoped AmicoViewModel, so other fragments of the same activity see the same data. The
 * content view and all button handlers are built in setupDialog, which also asks the sheet to open
 * expanded.
 */
package com.zaldetec.valdalor.amicobletag.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.zaldetec.valdalor.amicobletag.R
import com.zaldetec.valdalor.amicobletag.database.Tag
import com.zaldetec.valdalor.amicobletag.viewmodel.AmicoViewModel
import kotlin.LazyThreadSafetyMode

class AmicoMenuSheet : BottomSheetDialogFragment() {

    /**
     * Assigned only by newInstance and not kept in saved state; every button handler reads it, so
     * the sheet must not outlive its absence.
     */
    lateinit var mFriend: Tag

    /**
     * Resolved on first use from the host activity, so it must not be read before the sheet is
     * attached; NONE skips synchronization, which assumes a single thread reads it.
     */
    val viewModel: AmicoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(activity!!).get(AmicoViewModel::class.java)
    }

    /**
     * Supplies the app's bottom sheet style to the dialog that super.onCreateDialog builds.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onStart() {
        super.onStart()
        // A sheet recreated by the system has no friend, so it closes itself.
        if (!this::mFriend.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(dialog.context, R.layout.amico_menu_sheet, null)
        dialog.setContentView(contentView)

        contentView.findViewById<MaterialButton>(R.id.delete_btn)
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View) {
                    // Only the positive button of this confirmation deletes; cancel just closes
                    // the confirmation and leaves the sheet open.
                    AlertDialog.Builder(context!!)
                        .setMessage(R.string.do_you_really_want_to_delete)
                        .setTitle(R.string.attention)
                        .setPositiveButton(R.string.delete, object : DialogInterface.OnClickListener{
                            override fun onClick(di: DialogInterface, i: Int) {
                                // The confirmation closes first, then the tag is removed through
                                // the view model, then the sheet is dismissed because its friend
                                // no longer exists.
                                di.dismiss()
                                viewModel.delete(mFriend)
                                dismiss()
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, object : DialogInterface.OnClickListener{
                            override fun onClick(di: DialogInterface, i: Int) {
                                di.dismiss()
                            }
                        })
                        .show()
                }
            })

        contentView.findViewById<MaterialButton>(R.id.rename_btn)
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View) {
                    // The dialog edits mFriend in place, so the callback gets that same Tag with
                    // its new name and image, and only then is it persisted.
                    buildSetupDialog(context!!, mFriend) {
                        viewModel.updateFriend(it)
                    }
                }
            })

        contentView.findViewById<MaterialButton>(R.id.find_btn)
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View) {
                    // The controller is looked up through the activity's amico_nav_host view; the
                    // sheet itself is not dismissed here.
                    Navigation.findNavController(activity!!, R.id.amico_nav_host)
                        .navigate(R.id.action_amicoHome_to_amicoFinderFragment)
                }
            })

        // Open the sheet fully expanded
        val layoutParams = (contentView?.parent as? View)?.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = layoutParams?.behavior
        // The state is changed only when the parent view carries a BottomSheetBehavior; otherwise
        // the sheet keeps its default state.
        if( behavior != null && behavior is BottomSheetBehavior<*>)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }

    companion object {
        const val TAG = "AmicoMenuSheet_"

        /**
         * The only place mFriend is set, so sheets must be made here and not with the constructor,
         * or onStart closes them at once.
         */
        fun newInstance(friend: Tag) : AmicoMenuSheet {
            val sheet = AmicoMenuSheet()
            sheet.mFriend = friend
            return sheet
        }
    }

}
