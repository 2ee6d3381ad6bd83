/*
 * A welcome screen shown while there are no friend tags. It watches the friend count in the
 * activity's view model and moves to amicoHome as soon as the count is above zero. Its floating
 * button starts the barcode scanner.
 */
package com.zaldetec.valdalor.amicobletag.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zaldetec.valdalor.amicobletag.R
import com.zaldetec.valdalor.amicobletag.viewmodel.AmicoViewModel
import kotlin.LazyThreadSafetyMode

class LaunchPage : Fragment() {

    /**
     * This is the same activity-scoped AmicoViewModel that AmicoMenuSheet uses, made by the
     * activity's factory if the activity has not subscribed yet (before location access is granted).
     */
    val viewModel: AmicoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (activity as MainAmicoActivity).viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?)
    : View? = inflater.inflate(
            R.layout.amico_welcome_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so the observer is removed with the view and not stacked
        // when the view is recreated.
        viewModel.friendsCount.observe(viewLifecycleOwner,
            object : Observer<Int> {
                override fun onChanged(integer: Int) {
                    // A count of zero keeps the welcome page; any positive count, such as 1 after
                    // the first tag is added, moves to amicoHome.
                    if ( integer > 0 )
                        findNavController().navigate(R.id.amicoHome)
                    }

            })
        getView()!!.findViewById<FloatingActionButton>(R.id.fab)
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View) {
                    // Started from the activity, so the scanned value arrives in the activity's
                    // onActivityResult, not in this fragment's.
                    BarcodeReaderActivity.startActivity(activity!!)
                }

            })

    }

}
