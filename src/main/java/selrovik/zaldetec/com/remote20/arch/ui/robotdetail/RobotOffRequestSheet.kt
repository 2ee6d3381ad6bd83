/*
 * Shows the off_request_layout as a bottom sheet using the dark bottom sheet theme. Its view model
 * comes from the parent fragment when it is first read, and onViewCreated adds nothing beyond the
 * base behaviour.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Robot4000StatusViewModel
import kotlin.LazyThreadSafetyMode

class RobotOffRequestSheet : BottomSheetDialogFragment() {
    /**
     * Resolved lazily from the parent fragment, so the !! throws if the sheet has no parent
     * fragment when this is first read.
     */
    val viewModel: Robot4000StatusViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(parentFragment!!).get(Robot4000StatusViewModel::class.java)
    }

    companion object {
        fun newInstance(): RobotOffRequestSheet = RobotOffRequestSheet()

        /**
         * The class's canonical name, available as a tag when showing the sheet.
         */
        val TAG: String = RobotOffRequestSheet::class.java.canonicalName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.off_request_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogThemeDark
}
