/*
 * Shows the first wizard page. The layout is bound to an HTML string resource through data
 * binding, the skip button finishes the host activity, and the next button moves to step two
 * through the navigation graph.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect.registration.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.ConnectScreen1Binding

class ConnectStepOne : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.connect_screen1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind returns null when the view is not a data-binding layout root, so the text is set
        // only through a safe call.
        val dataBinding: ConnectScreen1Binding? = DataBindingUtil.bind(view)
        dataBinding?.htmlText = getString(R.string.html_text_prova)

        with(requireView()) {
            findViewById<MaterialButton>(R.id.skip_btn).setOnClickListener {
                activity?.finish()
            }

            findViewById<MaterialButton>(R.id.next_btn).setOnClickListener {
                it.findNavController().navigate(R.id.action_connectStepOne_to_connectStepTwo)
            }
        }
        // Blanks the current destination's label, which is the text the toolbar shows as its title
        // when wired with setupWithNavController.
        findNavController().currentDestination?.label  = ""

    }

}
