/*
 * Command dialog whose viewModel is the L60ViewModel scoped to the parent fragment, so it shares
 * that fragment's instance.
 */
package selrovik.zaldetec.com.remote20.commands

import androidx.lifecycle.ViewModelProviders
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.l60.L60ViewModel

class L60CommandDialog : CommandDialog<L60ViewModel>() {

    override fun initViewModel() {
        // Throws if the dialog has no parent fragment, such as when it is shown directly from an
        // activity.
        viewModel = ViewModelProviders.of(parentFragment!!).get(L60ViewModel::class.java)
        super.initViewModel()
    }

    companion object {
        val TAG = L60CommandDialog::class.java.canonicalName
    }
}
