/*
 * Shows the home menu screen for the mower and binds its layout to the mower data held in an
 * activity-scoped Robot4000ViewModel. The view is inflated in onCreateView. onViewCreated then
 * starts observing that model's liveMower, wraps each non-null value in a MowerBindingModel and
 * shows the progress bar.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.robot4000.Robot4000ViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages.BackListenerFragment
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.Am2000HomemenuLayoutBinding

class MenuHome : BackListenerFragment() {

    /**
     * Scoped to the activity, so all fragments in that activity share one instance. The first
     * access must come after attachment, because activity!! throws otherwise.
     */
    val viewModel by lazy {
        ViewModelProviders.of(activity!!).get(Robot4000ViewModel::class.java)
    }

    /**
     * Logs and then always returns true.
     */
    override fun onBackPressed(): Boolean {
        System.out.println("MenuHome - OnBack")
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.am2000_homemenu_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle as owner. A null mower leaves the previously bound model on
        // screen.
        viewModel.liveMower.observe(viewLifecycleOwner, Observer { mower ->
            val binding = DataBindingUtil.bind<Am2000HomemenuLayoutBinding>(view)!!
            mower?.let {
                binding.mower = MowerBindingModel(it)
            }
        })

        // view is set here because onViewCreated runs after onCreateView has returned the view.
        // Nothing in this class hides the bar again.
        val progressBar = this.view!!.findViewById<ProgressBar>(R.id.progress)
        progressBar.visibility = View.VISIBLE

    }
}
