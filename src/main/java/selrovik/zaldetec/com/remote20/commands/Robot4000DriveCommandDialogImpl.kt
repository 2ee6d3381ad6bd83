/*
 * Ties the Robot4000 command dialog to the DriveViewModel scoped to the parent fragment, so
 * commands act on the model the parent uses. newInstance stores both statuses as fragment
 * arguments.
 */
package selrovik.zaldetec.com.remote20.commands

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import selrovik.zaldetec.com.remote20.drive.am4000.DriveViewModel

class Robot4000DriveCommandDialogImpl : Robot4000CommandDialog<DriveViewModel>() {
    override fun initViewModel() {
        // parentFragment!! throws if the dialog is not shown as a child fragment. viewModel is
        // assigned before super.initViewModel, so the base call runs with it set.
        viewModel = ViewModelProviders.of(parentFragment!!).get(
            DriveViewModel::class.java
        )
        super.initViewModel()
    }

    companion object {
        fun newInstance(parentStatus: Int, status: Int): Robot4000DriveCommandDialogImpl {
            val args = Bundle()
            args.putInt("ParentStatusKey", parentStatus)
            args.putInt("StatusKey", status)
            val fragment = Robot4000DriveCommandDialogImpl()
            fragment.arguments = args
            return fragment
        }

        val TAG = Robot4000DriveCommandDialogImpl::class.java.canonicalName
    }
}
