/*
 * Command dialog whose viewModel is the DiyViewModel scoped to the parent fragment, so it shares
 * that fragment's instance.
 */
package selrovik.zaldetec.com.remote20.commands

import androidx.lifecycle.ViewModelProviders
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.DiyViewModel

class DIYCommandDialog : CommandDialog<DiyViewModel>() {

    override fun initViewModel() {
        // Throws if the dialog has no parent fragment, such as when it is shown directly from an
        // activity.
        viewModel = ViewModelProviders.of(parentFragment!!).get(DiyViewModel::class.java)
        super.initViewModel()
    }

    companion object {
        val TAG = DIYCommandDialog::class.java.canonicalName
    }
}
