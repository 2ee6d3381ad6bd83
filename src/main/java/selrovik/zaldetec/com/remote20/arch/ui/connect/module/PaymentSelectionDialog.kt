/*
 * Bottom sheet that asks the user to renew and offers credit-card or voucher payment. Its message
 * joins two string resources with a space. Each button navigates the nav controller either to the
 * credit-card fragment or to the plan-renewal screen.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect.module

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import selrovik.zaldetec.com.remote20.R

class PaymentSelectionDialog: BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.payment_selection, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        view.findViewById<TextView>(R.id.message_txt).text = getString(
            R.string.want_to_renew_connect) + " " +
                getString(
                    R.string.renew_connect_payments
                )

        // navigate throws if the target id cannot be reached from the current destination in the
        // graph.
        view.findViewById<MaterialButton>(R.id.creditcard_btn).setOnClickListener {
            findNavController().navigate(R.id.crediCardFragment)
        }
        view.findViewById<MaterialButton>(R.id.voucher_btn).setOnClickListener {
            findNavController().navigate(R.id.planRenewal)
        }
    }

    /**
     * Supplies the style the bottom sheet dialog is built with.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

}
