package selrovik.zaldetec.com.remote20.arch.ui.connect.module

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.api.Status
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel

/**
 * Renewal of the data plan by credit card (destination crediCardFragment of connect_renewal): the
 * plan on sale in the country of the robot's SIM (RenewalViewModel.findPrizeZone), and the terms
 * of sale.
 */
class CreditCardFragment : Fragment(R.layout.credit_card) {

    private val connectViewModel: ConnectViewModel by sharedViewModel()

    private val viewModel: RenewalViewModel by viewModel { phoneClientParameters() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.terms_btn).setOnClickListener {
            // The link comes from the terms lookup the view model starts; until then a tap does nothing
            viewModel.termsLink?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        viewModel.status.observe(viewLifecycleOwner, Observer {
            view.findViewById<View>(R.id.progress).visibility = if (it == Status.LOADING) View.VISIBLE else View.GONE
            val zone = viewModel.prizeZone
            view.findViewById<TextView>(R.id.zone_text).text = when {
                it == Status.SUCCESS && zone != null -> "${zone.name}\n${zone.description}"
                it == Status.ERROR -> getString(R.string.plan_not_available)
                else -> ""
            }
            view.findViewById<TextView>(R.id.country_text).text = if (zone != null) viewModel.country else ""
        })
        connectViewModel.getImei()?.let { viewModel.findPrizeZone(it) }
    }
}
