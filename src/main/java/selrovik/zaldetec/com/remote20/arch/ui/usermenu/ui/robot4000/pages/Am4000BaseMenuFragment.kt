package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.robot4000.Robot4000ViewModel

/**
 * A robot-4000 menu page: the menu layout, whose main_content a subclass fills.
 */
open class Am4000BaseMenuFragment : BackListenerFragment() {

    /**
     * Shared by every page of the activity.
     */
    val viewModel: Robot4000ViewModel by lazy {
        ViewModelProviders.of(activity!!).get(Robot4000ViewModel::class.java)
    }

    /**
     * Puts the page's content into the container parentId; the base page has none.
     */
    open fun addMainContent(parentId: Int) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.am4000_menu_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addMainContent(R.id.main_content)
    }
}
