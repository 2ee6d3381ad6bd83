/*
 * Fragment that shows the please_wait layout through BindingFragment. Its companion exposes the
 * canonical class name as a tag.
 */
package selrovik.zaldetec.com.remote20.drive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingFragment
import selrovik.zaldetec.com.remote20.databinding.PleaseWaitBinding

class PleaseWaitFragment : BindingFragment<PleaseWaitBinding>() {

    override fun getLayoutResId(): Int = R.layout.please_wait

    /**
     * Adds nothing beyond the BindingFragment behaviour.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        private val TAG = PleaseWaitFragment::class.java.canonicalName

        fun getTAG() = TAG
    }

}
