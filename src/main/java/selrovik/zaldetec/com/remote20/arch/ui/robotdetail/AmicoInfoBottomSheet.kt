/*
 * Shows a bottom sheet listing friend entries that are fetched through a status view model shared
 * with the parent fragment. On view creation it sets up the list, switches to the loading layout,
 * subscribes to the model, and only then asks it to download. Command status drives the loading,
 * failure and success layouts. The friends list switches between the list and an empty message.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.amicobletag.adapters.SimpleAmicoAdapter

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.hide
import selrovik.zaldetec.com.remote20.arch.ui.base.show
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Robot4000StatusViewModel

class AmicoInfoBottomSheet : BottomSheetDialogFragment() {

    companion object {
        val TAG = AmicoInfoBottomSheet::class.java.canonicalName
        fun newInstance() = AmicoInfoBottomSheet()
    }

    val amicoAdapter = SimpleAmicoAdapter(null)
    /**
     * Scoped to the parent fragment, so this sheet shares the parent's model instance; it is
     * created on first access, and the !! throws if the sheet is not a child fragment.
     */
    val viewModel: Robot4000StatusViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(parentFragment!!).get(Robot4000StatusViewModel::class.java)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.amico_info_layout, container, false)
        return view
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.list).adapter = amicoAdapter
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(context!!)
        requireView().findViewById<RecyclerView>(R.id.list).setHasFixedSize(true)

        // The loading layout goes up first, and a status from the model can then replace it; the
        // download request comes last so both observers are registered before results arrive.
        processing()

        subscribe()

        viewModel.downloadAmicoInfo()

    }

    fun processing() {
        requireView().findViewById<LinearLayout>(R.id.progress).show()
        requireView().findViewById<RelativeLayout>(R.id.result).hide()

        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).show()
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()
    }

    fun subscribe() {

        viewModel.mCommandStatus.observe(viewLifecycleOwner, Observer { updateCommandUi(it) })
        viewModel.friends.observe(viewLifecycleOwner, Observer { list ->

            list?.let { amicoAdapter.items = it }

            if (list != null && list.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.no_result).hide()
                requireView().findViewById<RecyclerView>(R.id.list).show()
            } else {
                requireView().findViewById<TextView>(R.id.no_result).show()
                requireView().findViewById<RecyclerView>(R.id.list).hide()
            }
        })
    }

    fun updateCommandUi(cmdResult: Robot4000StatusViewModel.CommandResult) {
        when (cmdResult) {
            // NONE and PROCESSING both restore the loading layout, so a repeated request replays
            // the shimmer.
            Robot4000StatusViewModel.CommandResult.NONE,
            Robot4000StatusViewModel.CommandResult.PROCESSING -> processing()

            // A failed command closes the sheet without showing any message.
            Robot4000StatusViewModel.CommandResult.FAIL -> dismiss()

            Robot4000StatusViewModel.CommandResult.SUCCESS -> {
                requireView().findViewById<LinearLayout>(R.id.progress).hide()
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).hide()

                // The result pane appears 500 ms after the shimmer hides; view? guards the case
                // where the sheet was dismissed and its view destroyed before the delay ends.
                Handler().postDelayed({
                    view?.findViewById<RelativeLayout>(R.id.result)?.show()
                }, 500L)
            }
        }
    }
}
