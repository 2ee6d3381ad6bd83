/*
 * Shows a loading screen with a text message and a progress bar, which callers change through the
 * three public methods once the view exists.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import selrovik.zaldetec.com.remote20.R

class LoadingFragment : Fragment(){


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.loading_layout, container, false)
    }

    /**
     * requireView throws IllegalStateException before onCreateView has returned or after the view
     * is destroyed, so call this and the two progress methods only while the view exists.
     */
    fun setMessage(message: String){
        requireView().findViewById<TextView>(R.id.message_text).text = message
    }

    fun showProgress(){
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
    }
    fun hideProgress(){
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
    }

}
