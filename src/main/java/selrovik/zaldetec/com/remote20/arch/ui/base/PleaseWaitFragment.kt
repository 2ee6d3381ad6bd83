/*
 * A fragment that shows a progress spinner with a text label, which callers can later switch to a
 * result image. Create it through NewInstance so the label text is stored before the view exists,
 * and onViewCreated then copies that text into the label. Once the view exists, updateMessage,
 * waiting, success, failed and done change the label or swap between the spinner and the image.
 * All of these need the view to exist.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import selrovik.zaldetec.com.remote20.R

open class PleaseWaitFragment: Fragment() {

    var message: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.please_wait, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.label).text = message
    }

    // messages can be changed after view is created
    fun updateMessage(newMessage: String) {
        message = newMessage
        // Throws if called before onCreateView or after the view has been destroyed.
        view!!.findViewById<TextView>(R.id.label).text = message

    }

    fun success() {
        show_result(R.drawable.ok)
    }
    fun failed() {
        show_result(R.drawable.cancel2)
    }

    fun show_result(imageId: Int) {
        view!!.findViewById<ProgressBar>(R.id.progress).hide()
        view!!.findViewById<ImageView>(R.id.result_image).show()
        // Glide cross-fades the drawable in over 300 ms, and context!! throws if the fragment is
        // detached.
        Glide.with(context!!)
            .load(imageId)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(view!!.findViewById<ImageView>(R.id.result_image))
            .waitForLayout()
    }

    fun waiting() {
        view!!.findViewById<ImageView>(R.id.result_image).hide()

        view!!.findViewById<ProgressBar>(R.id.progress).show()
    }

    fun done() {
        view!!.findViewById<ProgressBar>(R.id.progress).hide()
    }

    companion object {
        const val TAG = "PleaseWaitFragment"
        fun NewInstance(message: String): PleaseWaitFragment {
            return PleaseWaitFragment().apply {
                this.message = message
            }
        }

    }

}
