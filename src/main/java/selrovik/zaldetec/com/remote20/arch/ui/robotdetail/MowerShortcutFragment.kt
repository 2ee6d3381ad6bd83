/*
 * Shows a horizontal row of mower command shortcuts that depends on the robot's current status,
 * and turns a tapped shortcut into a command dialog or a map screen. The fragment observes
 * LiveData from the shared RobotController and ConnectViewModel and caches the mower, status, last
 * position and connection flag in fields. Each status update rebuilds the list through
 * setupShortcut. ShortcutAdapter pairs icon and label array entries by position with a parallel id
 * array, and ShortcutVH binds them with this fragment as the presenter. onNewMethodFired receives
 * a shortcut id and acts only when it is connected, has a mower and has a fragment manager.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.zaldetec.valdalor.commons.connect.RobotEntities

import it.valsavik.ambrogiolibrary.commonutilities.NetworkBroadcastReceiver

import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingFragment
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel
import selrovik.zaldetec.com.remote20.arch.ui.iot.IMowerMethodInterface
import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil
import selrovik.zaldetec.com.remote20.commands.ChargeUntilFragmentSetup
import selrovik.zaldetec.com.remote20.commands.ProfileFragmentSetup
import selrovik.zaldetec.com.remote20.commands.WorkUntilFragmentSetup
import selrovik.zaldetec.com.remote20.connect.MqttCommandDialog
import selrovik.zaldetec.com.remote20.controller.RobotController
import selrovik.zaldetec.com.remote20.databinding.MowerShortcutLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.ShortcutItemLayoutBinding
import selrovik.zaldetec.com.remote20.maps.TrackerActivity2

class MowerShortcutFragment : BindingFragment<MowerShortcutLayoutBinding>(), IMowerMethodInterface{

    companion object {
        fun newInstance(): MowerShortcutFragment{
            return MowerShortcutFragment().apply { arguments = Bundle() }
        }
    }

    /**
     * Resolved from the parent fragment so it is shared with sibling fragments, and resolved
     * lazily because parentFragment exists only once the fragment is attached. The !! throws if
     * this fragment is not nested in another fragment.
     */
    val viewModel : RobotController by lazy {
        parentFragment!!.getSharedViewModel<RobotController>()
    }

    val connectViewModel : ConnectViewModel by sharedViewModel()

    /**
     * Latest values pushed by the observers in onViewCreated; onNewMethodFired reads them when a
     * shortcut fires, so they may lag behind or stay null until the first emission.
     */
    internal var position: RobotEntities.Position? = null

    internal var mower: Mower? = null

    internal var mConnected: Boolean = false

    internal var status: RobotEntities.Status? = null

    private var mReceiver: NetworkBroadcastReceiver? = null


    override fun getLayoutResId(): Int = R.layout.mower_shortcut_layout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed and are registered again each time the view is recreated.
        viewModel.mMower.observe(viewLifecycleOwner, {
            this.mower = it
        })

        connectViewModel.robotStatus.observe(viewLifecycleOwner,{
            this.status = it
            if (status != null)
                setupShortcut(status)
        })
        connectViewModel.lastTrackedPosition.observe(viewLifecycleOwner, {
            this.position = it
        })
        connectViewModel.enabled.observe(viewLifecycleOwner,{mConnected = it})
    }

    /**
     * Status 1 gives the charge set with ids 10, 1, 2, 3. Statuses 2, 6, 7 and 8 give the work set
     * with ids 10, 0, 1, 4. Any other status leaves the adapter null. Ids are matched to icons and
     * labels by index. For example, with status 1, the second item shows the second charge icon
     * and label and fires id 1.
     */
    internal fun setupShortcut(status: RobotEntities.Status?){
        if(status == null)
            return
        var adapter: ShortcutAdapter? = null
        // Shortcut ids: 0 charge, 1 charge until, 2 work, 3 work until, 4 position, 10 profile
        when(status.getStatus()){
            1 ->
                adapter =  ShortcutAdapter(context!!, R.array.robot_charge_shortcut_icons,
                    R.array.robot_charge_shortcut_labels,
                    intArrayOf(10, 1, 2, 3),this)

            2, 6, 7, 8 ->
            adapter = ShortcutAdapter(context!!, R.array.robot_work_shortcut_icons,
                R.array.robot_work_shortcut_labels,
                intArrayOf(10, 0, 1, 4),this)

        }
        // Setting null empties the list when the status has no shortcuts. A layout manager is only
        // needed when there are items to lay out.
        binding.shortcut.adapter = adapter
        if( adapter != null) {
            binding.shortcut.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     * Does nothing while not connected. A missing mower or fragment manager shows a snackbar that
     * stays until OK is pressed. A mower without an imeiAddress returns silently for every id,
     * even though only id 4 uses that code.
     */
    override fun onNewMethodFired(methodId: Int) {
        if(mConnected) {
            val fragmentManager = fragmentManager
            if (mower == null || fragmentManager == null) {
                val message = getString(R.string.connection_unavailable)+" "+
                        getString(R.string.cannot_complete_action_message)
                view?.let{
                    val snackbar = Snackbar.make(it,message, Snackbar.LENGTH_INDEFINITE)
                    snackbar.setAction(android.R.string.ok, object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            snackbar.dismiss()
                        }
                    })
                    snackbar.show()
                }
            }else{
                val code = mower!!.connectInfo.imeiAddress?: return
                when(methodId){
                    // Ids 0 and 2 send their command dialog straight away. Ids 1, 3 and 10 first
                    // open a setup dialog whose listener opens the matching command dialog, and
                    // only for a non-null model.
                    0 -> MqttCommandDialog.charge<Any>().show(fragmentManager, null)
                    2 ->  MqttCommandDialog.work<Any>().show(fragmentManager, null)
                    1 -> {
                        val dialog = ChargeUntilFragmentSetup()
                        dialog.listener = (object : ChargeUntilFragmentSetup.OnChargeUntil {
                            override fun onChargeUntil(model: ChargeUntil?) {
                                if (model != null)
                                    MqttCommandDialog.chargeUntilInstance(model).show(fragmentManager, null)
                            }
                        })
                        dialog.show(fragmentManager, "ChargeUntilFragmentSetup")
                    }
                    3 -> {
                        val dialog = WorkUntilFragmentSetup()
                        dialog.listener = (object : WorkUntilFragmentSetup.OnWorkUntil {
                            override fun onWorkUntil(model: WorkUntil?) {
                                if (model != null)
                                    MqttCommandDialog.workUntilInstance(model).show(fragmentManager, null)
                            }
                        })
                        dialog.show(fragmentManager, "WorkUntilFragmentSetup")
                    }
                    4 -> {
                        val context = context
                        // Opens the tracker in edit mode only when a position has arrived and is
                        // flagged valid. Otherwise a toast is shown, and nothing happens if the
                        // fragment has no context.
                        if (position != null && position!!.validPosition && context != null) {
                            val latitude = position!!.latitude
                            val longitude = position!!.longitude
                            TrackerActivity2.startActivity(context, code, LatLng(latitude, longitude), TrackerActivity2.EDIT_MODE)
                        } else if (context != null) {
                            Toast.makeText(context, R.string.position_error, Toast.LENGTH_SHORT).show()
                        }
                    }
                    10 -> {
                        val dialog = ProfileFragmentSetup()
                        dialog.listener = (object : ProfileFragmentSetup.OnProfileChange {
                            override fun onProfileChanged(model: SetProfileModel?) {
                                if (model != null)
                                    MqttCommandDialog.profileInstance(model).show(fragmentManager, null)
                            }
                        })
                        dialog.show(fragmentManager, "ProfileFragmentSetup")
                    }
                }
            }
        }
    }

    /**
     * bindTo is left empty; the adapter calls onBind instead, passing plain values.
     */
    class ShortcutVH(itemView: View) : BaseHolder<ShortcutItemLayoutBinding>(itemView) {

        internal var mShortcutId: Int = 0

        override fun bindTo(data: Any, handler: Any) {}

        fun onBind(shortcutId: Int, iconResId: Int, label: String, listener: IMowerMethodInterface) {
            this.mShortcutId = shortcutId
            binding.shortcutId = shortcutId
            binding.setIcon(iconResId)
            binding.setLabel(label)
            binding.presenter = listener
            // Forces the binding to apply now rather than on the next frame, so a recycled row
            // never shows the previous item's icon or label.
            binding.executePendingBindings()
        }

        companion object {

            fun create(parent: ViewGroup): ShortcutVH {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.shortcut_item_layout, parent, false)
                return ShortcutVH(view)
            }
        }
    }

    class ShortcutAdapter(internal var mContext: Context, internal val mIconArrayResId: Int, internal val mLabelArrayResId: Int, internal val mShortcutIds: IntArray, internal var mHandler: IMowerMethodInterface) : RecyclerView.Adapter<ShortcutVH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutVH {
            return ShortcutVH.create(parent)
        }

        /**
         * Both resource arrays are read again on each bind. The icon TypedArray must be recycled
         * after use, and a missing icon entry yields 0. The label array must have at least as many
         * entries as mShortcutIds, or labelsArray[position] throws.
         */
        override fun onBindViewHolder(holder: ShortcutVH, position: Int) {
            val iconsArray = mContext.resources.obtainTypedArray(mIconArrayResId)
            val labelsArray = mContext.resources.getStringArray(mLabelArrayResId)
            val shortcutId = mShortcutIds[position]
            val shortcutIcon = iconsArray.getResourceId(position, 0)
            iconsArray.recycle()
            val shortcutLabel = labelsArray[position]
            holder.onBind(shortcutId, shortcutIcon, shortcutLabel, mHandler)
        }

        /**
         * The item count comes from the id array alone, so the resource arrays have to be kept in
         * step with it.
         */
        override fun getItemCount(): Int {
            return mShortcutIds.size
        }
    }
}
