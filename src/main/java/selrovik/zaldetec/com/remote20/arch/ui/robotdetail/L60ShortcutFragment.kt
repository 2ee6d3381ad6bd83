/*
 * Shows a horizontal row of shortcut buttons for an L60 robot, driven by the robot status that the
 * parent fragment's L60ViewModel publishes. Each status emission goes to setupShortcut, which
 * rebuilds the RecyclerView adapter only when the status code differs from the previous one.
 * Status 1 produces rows for shortcut ids 2 and 3, and any other status hides the view. The
 * adapter hands this fragment to every row binding as its presenter, and onNewMethodFired turns a
 * shortcut id into an L60WorkFragmentSetup dialog whose listener forwards the chosen values to
 * viewModel.startRobot.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.valsavik.ambrogiolibrary.communication.protocol.l60.RemoteL60

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment
import selrovik.zaldetec.com.remote20.arch.ui.base.hide
import selrovik.zaldetec.com.remote20.arch.ui.base.show
import selrovik.zaldetec.com.remote20.arch.ui.iot.IMowerMethodInterface
import selrovik.zaldetec.com.remote20.arch.viewmodel.l60.L60ViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus
import selrovik.zaldetec.com.remote20.bindingmodels.L60Status
import selrovik.zaldetec.com.remote20.commands.L60WorkFragmentSetup
import selrovik.zaldetec.com.remote20.databinding.MowerShortcutLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.ShortcutItemLayoutBinding
import selrovik.zaldetec.com.remote20.drive.toast

class L60ShortcutFragment : BindingViewmodelFragment<L60ViewModel, MowerShortcutLayoutBinding>(), IMowerMethodInterface{
    override fun getLayoutResId() = R.layout.mower_shortcut_layout


    internal var mMower: Mower? = null
    internal var mStatus: L60Status? = null

    override fun initViewModel() {
        // The view model is fetched from the parent fragment's scope, so this fragment shares the
        // parent's instance and its data. parentFragment!! throws if this fragment is not hosted
        // inside another fragment.
        viewModel = ViewModelProviders.of(parentFragment!!).get(L60ViewModel::class.java)
    }



    companion object {
        val TAG: String = L60ShortcutFragment::class.java.canonicalName

        fun newInstance(): L60ShortcutFragment {
            val args = Bundle()

            val fragmentM60 = L60ShortcutFragment()
            fragmentM60.setArguments(args)

            return fragmentM60
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStatus = L60Status(RemoteL60.Status())
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and registered again when a new view is created.
        viewModel?.run{
            liveMower.observe(viewLifecycleOwner, Observer { mMower = it })
            robotStatus.observe(viewLifecycleOwner, Observer{
                setupShortcut(it)
            })
        }

    }

    /**
     * Holds the status code from the previous setupShortcut call. It is null until the first call,
     * which therefore always builds the menu.
     */
    internal var lastStatus: Int? = null

    protected fun setupShortcut(status: BaseRobotStatus?){
        Log.d(L60ShortcutFragment::class.java.canonicalName, "setupShortcut")
        // This passes when there was no previous code or when the code changed. For emissions 1,
        // 1, 0, the menu is built on the first 1, skipped on the second 1, and hidden on the 0. A
        // null status leaves lastStatus null, so every following emission rebuilds the menu.
        if ((lastStatus != null && lastStatus != status?.status) || lastStatus == null) {
            // Returning here also skips the lastStatus update, so the next emission tries again
            // once a context is available.
            val myContext = context ?: return
            var menuAdapter: ShortcutAdapter? = null
            when(status?.status){
                // The icon and label arrays are read by row position, so their first entry belongs
                // to id 2 and their second to id 3.
                1 -> menuAdapter = ShortcutAdapter(myContext,
                        R.array.robot_l60_shortcut_icons, R.array.robot_l60_shortcut_labels,
                        intArrayOf(2, 3), this)
                else -> null
            }
            // Setting a null adapter clears any rows left from an earlier status.
            binding.shortcut.adapter = menuAdapter
            if(menuAdapter != null){
                binding.shortcut.layoutManager = LinearLayoutManager(myContext, RecyclerView.HORIZONTAL, false)
                binding.root.show()
            }else{
                binding.root.hide()
                // The toast appears on every change to a status other than 1, not just once.
                toast(R.string.menu_not_available)
            }
        }
        // This is updated even when nothing was rebuilt, so it always holds the latest code.
        lastStatus = status?.status
    }

    /**
     * The ids match the intArrayOf(2, 3) given to the adapter. Id 2 opens the dialog with false
     * and id 3 with true, and any other id is ignored. fragmentManager!! throws if the fragment is
     * detached.
     */
    override fun onNewMethodFired(methodId: Int) {
        when(methodId){
            2 -> {
                Log.d(TAG, "Work Now")
                L60WorkFragmentSetup.newInstance(wimpl, false).show(fragmentManager!!, L60WorkFragmentSetup::class.java.canonicalName)
            }
            3 -> {
                Log.d(TAG, "Work Until")
                L60WorkFragmentSetup.newInstance(wimpl, true).show(fragmentManager!!, L60WorkFragmentSetup::class.java.canonicalName)
            }

        }
    }

    /**
     * This one listener is passed to every dialog, and it forwards workmode, delay and duration
     * unchanged to the view model.
     */
    var wimpl = object : L60WorkFragmentSetup.L60Listener {
        override fun onStartRobot(workmode: Int, delayTime: Int, duration: Int) {
            viewModel.startRobot(workmode, delayTime, duration)
        }
    }


    internal var mUiHandler = Handler()

    class ShortcutVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var mShortcutId: Int = 0

        internal var binding: ShortcutItemLayoutBinding

        /**
         * init data binding for the row view
         */
        init {
            // The !! throws if the inflated row layout is not a data-binding layout.
            binding = DataBindingUtil.bind(itemView)!!
        }

        // executePendingBindings applies the new values immediately, so a recycled row does not
        // briefly show the previous shortcut's icon or label.
        fun onBind(shortcutId: Int, iconResId: Int, label: String, listener: IMowerMethodInterface){
            mShortcutId = shortcutId
            binding.shortcutId = shortcutId
            binding.setIcon(iconResId)
            binding.setLabel(label)
            binding.presenter=listener
            binding.executePendingBindings()
        }

        companion object {

            /**
             * inflate a shortcut row
             * @param parent
             * @return
             */
            fun create(parent: ViewGroup): ShortcutVH {
                // attachToRoot is false because the RecyclerView attaches the row itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.shortcut_item_layout, parent, false)
                return ShortcutVH(view)
            }
        }

    }

    /**
     * The item count comes from mShortcutIds, so both resource arrays need at least that many
     * entries, or the lookup by position fails.
     */
    class ShortcutAdapter(internal var mContext: Context, internal val mIconArrayResId: Int, internal val mLabelArrayResId: Int, internal val mShortcutIds: IntArray, internal var mHandler: IMowerMethodInterface) : RecyclerView.Adapter<ShortcutVH>() {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutVH {
            return ShortcutVH.create(parent)
        }

        override fun onBindViewHolder(holder: ShortcutVH, position: Int) {

            // Both arrays are read again on every bind. The TypedArray is recycled once the icon
            // id has been read, and getResourceId falls back to 0 for a missing entry.
            var icons = mContext.resources.obtainTypedArray(mIconArrayResId)
            var labels = mContext.resources.getStringArray(mLabelArrayResId)
            holder.onBind(mShortcutIds[position], icons.getResourceId(position,0), labels[position], mHandler)
            icons.recycle()
        }

        override fun getItemCount(): Int {
            return mShortcutIds.size
        }
    }
}
