/*
 * A concrete shortcut fragment for Robot4000StatusViewModel that opens
 * Robot4000StatusCommandDialogImpl as its menu.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import androidx.lifecycle.ViewModelProviders
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Robot4000StatusViewModel
import selrovik.zaldetec.com.remote20.commands.Robot4000StatusCommandDialogImpl

class StatusImpl: RobotShortcutFragment<Robot4000StatusViewModel>() {
    override fun initViewModel() {
        try {
            // Scoped to the parent fragment, so this view model is the parent's instance. With no
            // parent the !! throws, which is caught and leaves viewModel null.
            viewModel = ViewModelProviders.of(parentFragment!!).get(Robot4000StatusViewModel::class.java)
        }catch (e:RuntimeException){
            e.printStackTrace()
            viewModel = null
        }
    }

    override fun showMenu(parentStatus: Int, status: Int) {
        val tag = Robot4000StatusCommandDialogImpl.TAG
        fragmentManager?.let { fm ->

            if(fm.findFragmentByTag(tag) == null){
                Robot4000StatusCommandDialogImpl.newInstance(parentStatus,status).show(fm,tag)

            }
        }
    }
}
