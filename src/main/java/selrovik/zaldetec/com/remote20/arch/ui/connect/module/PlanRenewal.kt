package selrovik.zaldetec.com.remote20.arch.ui.connect.module

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.valdalor.telithttplibrary.TelitUtils
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.api.Status
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel

/**
 * The parameters of RenewalViewModel's portal client: this phone's, as ConnectInfoActivity made
 * them (the MD5 digest of the phone's client id, and the id).
 */
internal fun phoneClientParameters(): DefinitionParameters {
    val phoneId = PresfManager.getInstance().telitPhoneId
    return parametersOf(TelitUtils.md5Digest(phoneId), phoneId)
}

/**
 * Renewal of the data plan with a voucher (destination planRenewal of connect_renewal): the code
 * typed is used on the robot of the activity's ConnectViewModel, and the screen shows the answer.
 */
class PlanRenewal : Fragment(R.layout.plan_renewal) {

    private val connectViewModel: ConnectViewModel by sharedViewModel()

    private val viewModel: RenewalViewModel by viewModel { phoneClientParameters() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val voucher = view.findViewById<EditText>(R.id.voucher_text)
        // A new code clears the last answer
        voucher.doAfterTextChanged { if (!viewModel.renewalInProgress()) viewModel.clearReply() }
        view.findViewById<View>(R.id.renew_btn).setOnClickListener {
            val imei = connectViewModel.getImei()
            if (!viewModel.renewalInProgress() && imei != null && voucher.text.isNotBlank()) {
                viewModel.renewalDataPlan(imei, voucher.text.toString().trim())
            }
        }
        viewModel.status.observe(viewLifecycleOwner, Observer {
            view.findViewById<View>(R.id.progress).visibility = if (it == Status.LOADING) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.reply_text).text = when (it) {
                Status.SUCCESS -> getString(R.string.plan_renewed)
                Status.ERROR -> getString(R.string.voucher_refused)
                else -> ""
            }
        })
    }
}
