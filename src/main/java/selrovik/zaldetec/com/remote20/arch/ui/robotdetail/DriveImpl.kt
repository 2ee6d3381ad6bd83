/*
 * Binds the shortcut fragment to the parent's drive view model and opens the drive command dialog
 * from its menu.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import androidx.lifecycle.ViewModelProviders

import selrovik.zaldetec.com.remote20.commands.Robot4000DriveCommandDialogImpl
import selrovik.zaldetec.com.remote20.drive.am4000.DriveViewModel

class DriveImpl : RobotShortcutFragment<DriveViewModel>() {

    override fun initViewModel() {
        // A missing parent or failed lookup is logged and leaves the model null.
        viewModel = try {
            ViewModelProviders.of(parentFragment!!).get(DriveViewModel::class.java)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            null
        }
    }

    override fun showMenu(parentStatus: Int, status: Int) {
        val tag = Robot4000DriveCommandDialogImpl.TAG
        fragmentManager?.let { fragMgr ->
            if (fragMgr.findFragmentByTag(tag) == null) {
                Robot4000DriveCommandDialogImpl.newInstance(parentStatus, status).show(fragMgr, tag)
            }
        }
    }
}
