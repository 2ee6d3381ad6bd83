/*
 * Waiting screen that shows a message and, when a callback is given, an abort button. newInstance
 * sets both fields, but they reach the view only in onResume, so a later setMessage call shows up
 * only on the next resume.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect.module

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show
import selrovik.zaldetec.com.remote20.R

class PleaseWaitFragment :
    Fragment(R.layout.please_wait_framgnet)
{
    companion object{
        const val TAG = "PleaseWait"


        fun newInstance(message : String, cb : (()->Unit)?= null) : PleaseWaitFragment =
            PleaseWaitFragment().apply {
                mMessage = message
                mCb = cb
            }

    }


    /**
     * Must be set before onResume, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var mMessage : String
    var mCb : (()->Unit)? = null

    fun setMessage(message: String)
    {
        mMessage =message
    }

    /**
     * getString needs an attached fragment, so this overload fails if it is called before
     * attachment.
     */
    fun setMessage(@StringRes messageResId : Int)
    {
        setMessage(getString(messageResId))
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<TextView>(R.id.messageTxt).text = mMessage

        mCb?.run {
            requireView().findViewById<MaterialButton>(R.id.abort_btn).setOnClickListener {
                invoke()
                requireView().findViewById<MaterialButton>(R.id.abort_btn).hide()
            }
            requireView().findViewById<MaterialButton>(R.id.abort_btn).show()
        }




    }
}
