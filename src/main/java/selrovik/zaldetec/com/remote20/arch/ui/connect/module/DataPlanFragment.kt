/*
 * Shows SIM data usage and expiration in the connect flow, starting from placeholders set in
 * onViewCreated. Each resume observes the activity-shared view model's commandResult and calls
 * dataUsage(). Only a SUCCESS result runs refreshUi, which reads viewModel.thing and either fills
 * in usage and expiration or falls back to the placeholders.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect.module

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import org.koin.android.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.connect.CommandResult
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel

class DataPlanFragment: Fragment() {
    /**
     * Koin's sharedViewModel returns the instance scoped to the host activity, so this fragment
     * shares its state with sibling fragments.
     */
    val viewModel: ConnectViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.connect_trafic_details, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setupView()

        findNavController().currentDestination?.label = ""
    }


    private fun setupView()
    {
        requireView().findViewById<TextView>(R.id.created_on).text = getString(R.string.not_available)
        requireView().findViewById<ProgressBar>(R.id.progressBar2).progress = 0
        requireView().findViewById<TextView>(R.id.data_consumption).text = "-- -- --"
    }

    override fun onResume() {
        super.onResume()




        // A null result or any result other than SUCCESS leaves the screen unchanged.
        viewModel.commandResult.observe(viewLifecycleOwner, Observer {
            it?.run {
                when(this)
                {
                    CommandResult.SUCCESS -> {
                        refreshUi()
                    }
                    else -> {}
                }
            }
        })

        viewModel.dataUsage()



    }




    private  fun refreshUi()
    {
        // If thing is null, nothing is redrawn, not even the placeholders.
        viewModel.thing?.run {
            // A null simInfo, a null createdOn or an empty createdOn all count as no payment and
            // reset the placeholders.
            val hasPayment = (simInfo?.createdOn?.length ?: 0) > 0

            if (hasPayment) {
                // usage relative to a quota of 2.0, as a percentage
                val dataUsageInPercent =
                    ((simInfo!!.dataUsage / 2.0) * 100.0).toInt()
                // Example: a dataUsage of 1.5 gives 1.5 / 2.0 * 100 = 75, so the bar shows 75 and
                // the text reads "≈ 75%". Because toInt truncates, 0.333 gives 16.65, which
                // becomes 16.
                requireView().findViewById<ProgressBar>(R.id.progressBar2).progress = dataUsageInPercent
                requireView().findViewById<TextView>(R.id.data_consumption).text = "≈ $dataUsageInPercent%"
                requireView().findViewById<TextView>(R.id.created_on).text  =
                    viewModel.getExpirationDate().run {
                        if(this != null) {
                            this
                        } else
                            "------------"
                    }
            }
            else
            {
                setupView()
            }
        }
    }








}
