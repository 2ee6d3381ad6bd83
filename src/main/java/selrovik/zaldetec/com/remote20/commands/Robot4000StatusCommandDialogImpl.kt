/*
 * Ties the Robot4000 command dialog to the Robot4000StatusViewModel scoped to the parent fragment,
 * so both share one instance. newInstance packs parentStatus and status into the arguments bundle.
 */
package selrovik.zaldetec.com.remote20.commands

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Robot4000StatusViewModel

class Robot4000StatusCommandDialogImpl :
    Robot4000CommandDialog<Robot4000StatusViewModel>() {
    override fun initViewModel() {
        // Needs a parent fragment, because parentFragment!! throws otherwise. The assignment comes
        // before super.initViewModel so the base call sees it.
        viewModel = ViewModelProviders.of(
            parentFragment!!
        ).get(Robot4000StatusViewModel::class.java)
        super.initViewModel()
    }

    companion object {
        fun newInstance(parentStatus: Int, status: Int): Robot4000StatusCommandDialogImpl {
            val args = Bundle()
            // Fragment arguments are kept across recreation, unlike constructor parameters.
            args.putInt("ParentStatusKey", parentStatus)
            args.putInt("StatusKey", status)
            val fragment = Robot4000StatusCommandDialogImpl()
            fragment.arguments = args
            return fragment
        }

        val TAG = Robot4000CommandDialog::class.java.canonicalName
    }
}
