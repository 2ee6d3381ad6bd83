/*
 * Shows the help description of one menu item through data binding. newInstance stores the item in
 * a field and also packs its six integer fields into an int array argument. When the field is
 * empty, as after the system recreates the fragment, onViewCreated rebuilds the item from that
 * array and then binds it to the layout. A null item is replaced by a default settings help entry.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef
import selrovik.zaldetec.com.remote20.databinding.Am4000MenudescrLayoutBinding

class HelperFragment : Fragment() {
    companion object {

        fun newInstance(menuItem: MenuItemDef?): Fragment
        {
            val fragment = HelperFragment()
            // The item lives in a field; its ids also go in the arguments, from which a fragment
            // recreated by the system builds it again.
            fragment.setMenuItem(menuItem)
            fragment.arguments = Bundle().apply {
                // mMenuItem is non-null here because setMenuItem substitutes a default. The array
                // order must match the MenuItemDef constructor call in onViewCreated.
                fragment.mMenuItem!!.let { putIntArray(ItemKey, intArrayOf(it.id, it.parentId, it.title, it.description, it.layoutResId, it.iconResId)) }
            }
            return fragment
        }
        val TAG = "_HelperFragment_"
        const val ItemKey = "_MenuItem_"
    }
    var mMenuItem : MenuItemDef? = null
    /**
     * Reuses a binding already attached to the view, else binds the view. Reading this before a
     * view exists throws at view!!.
     */
    val binding: Am4000MenudescrLayoutBinding get() = DataBindingUtil.getBinding<Am4000MenudescrLayoutBinding>(view!!) ?: DataBindingUtil.bind<Am4000MenudescrLayoutBinding>(view!!)!!

    fun setMenuItem(menuItem: MenuItemDef?)
    {
        if (menuItem != null) {
            mMenuItem = menuItem
        } else {
            // Fallback for a null item: the mower settings title, the user menu help text and the
            // coupe drawable.
            mMenuItem = MenuItemDef(
                0, 0,
                R.string.mower_settings, R.string.user_menu_help,
                -1, R.drawable.coupe)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
       // attachToRoot is false because the fragment manager attaches the returned view itself.
       return inflater.inflate(R.layout.am4000_menudescr_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Null only after system recreation, which builds it again from the arguments.
        if (mMenuItem == null) {
            arguments?.getIntArray(ItemKey)?.let { mMenuItem = MenuItemDef(it[0], it[1], it[2], it[3], it[4], it[5]) }
        }
        if (mMenuItem != null) {
            binding.menuItem = mMenuItem
        }
    }
 }
