package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import selrovik.zaldetec.com.remote20.BR
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuItemAm4000
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.robot4000.Robot4000ViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.IMenuClickAm4000
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.MenuActivity
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.adapter.getChildren

/**
 * A robot-4000 menu page: the entries of MenuActivity's menu under the page's item (the argument
 * _ParentId_; the root's on the start page), a tap on one going to the activity's
 * onMenuItemClicked, then main_content, which a subclass fills.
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
        val items = getChildren(MenuActivity.mItems, arguments?.getInt("_ParentId_") ?: 0)
        view.findViewById<RecyclerView>(R.id.menu_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MenuItemsAdapter(items, activity as IMenuClickAm4000)
        }
        addMainContent(R.id.main_content)
    }

    /** One row per item, in the item's layout, bound to the item and to the presenter. */
    class MenuItemsAdapter(val items: List<MenuItemAm4000>, val presenter: IMenuClickAm4000) :
        RecyclerView.Adapter<MenuItemsAdapter.Holder>() {

        class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemViewType(position: Int): Int = items[position].layoutResId

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.setVariable(BR.menuitem, items[position])
            holder.binding.setVariable(BR.presenter, presenter)
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int = items.size
    }
}
