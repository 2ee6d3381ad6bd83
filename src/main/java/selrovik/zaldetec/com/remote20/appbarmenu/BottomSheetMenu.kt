/*
 * Shows a list of ActionMenuItem entries in a bottom sheet dialog, with a title and a close
 * button. onCreateView inflates the layout. onViewCreated then gives the list a vertical
 * LinearLayoutManager, sets the title, and attaches the lazily built adapter, which receives the
 * menu and this fragment.
 */
package selrovik.zaldetec.com.remote20.appbarmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.menu_recycler_layout.view.*
import selrovik.zaldetec.com.remote20.R

class BottomSheetMenu(menu: List<ActionMenuItem>, val title: String) : BottomSheetDialogFragment() {
    /**
     * Android recreates a showing sheet through this one; the menu's actions can't be kept, so it
     * comes back empty, with its close button.
     */
    constructor() : this(emptyList(), "")

    /**
     * Built on first read with no locking. In the code shown it is first read in onViewCreated,
     * where the fragment's view exists. Reading it before a view exists fails at view!!.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ActionMenuAdapter(view!!.context!!, menu, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.menu_recycler_layout, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL,false)
        view.list.layoutManager = layoutManager
        view.menu_title.text = title
        view.list.adapter = adapter

        // Only dismisses the sheet; the sheet itself does not run any menu action.
        view.close_btn.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Styles the dialog with BottomSheetDialogTheme instead of the default bottom sheet theme.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

}
