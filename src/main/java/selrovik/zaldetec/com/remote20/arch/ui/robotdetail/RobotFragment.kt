/*
 * Shows an IoT-connected robot: its status, its position on a map and a row of shortcut actions.
 * The fragment follows status, position, stolen, expired and enabled from the shared
 * ConnectViewModel, and the mower from MainActivityViewmodel. subscribe() attaches these observers
 * on each resume and onPause() removes them. Each status update refreshes MapPresenter and
 * rebuilds the shortcut adapter. Shortcut taps come back through onNewMethodFired, which opens an
 * MQTT command dialog directly or after a setup dialog. The enabled flag switches the whole panel
 * between showUi and hideUi.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.zaldetec.animation.RippleView
import com.zaldetec.valdalor.commons.connect.RobotEntities
import com.zaldetec.valdalor.commons.hide

import it.valsavik.ambrogiolibrary.commonutilities.NetworkBroadcastReceiver

import kotlin.LazyThreadSafetyMode

import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.android.viewmodel.ext.android.getViewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.appbarmenu.ActionMenuProvider
import selrovik.zaldetec.com.remote20.appbarmenu.BottomSheetMenu
import selrovik.zaldetec.com.remote20.arch.ui.base.show
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel
import selrovik.zaldetec.com.remote20.arch.ui.iot.IMowerMethodInterface
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel
import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil
import selrovik.zaldetec.com.remote20.commands.ChargeUntilFragmentSetup
import selrovik.zaldetec.com.remote20.commands.ProfileFragmentSetup
import selrovik.zaldetec.com.remote20.commands.WorkUntilFragmentSetup
import selrovik.zaldetec.com.remote20.connect.MqttCommandDialog
import selrovik.zaldetec.com.remote20.connect.RobotPresenter
import selrovik.zaldetec.com.remote20.controller.ControllerInterface
import selrovik.zaldetec.com.remote20.controller.RobotController
import selrovik.zaldetec.com.remote20.databinding.RobotHomeLayoutBinding
import selrovik.zaldetec.com.remote20.ktx.hideOrShowWithAnimation
import selrovik.zaldetec.com.remote20.maps.MapFragment
import selrovik.zaldetec.com.remote20.maps.TrackerActivity2

class RobotFragment : Fragment(), OnRobotActionClickInterface, GoogleMap.OnMapClickListener,IMowerMethodInterface{
        /**
         * Ignores the tap unless the status code is 2, 6, 7 or 8, the same set that picks the
         * second shortcut list in setupShortcut, and a position exists. The tapped latLng is not
         * used: the tracker opens centred on the robot.
         */
        override fun onMapClick(latLng: LatLng) {
                val status = mStatus ?: return
                if (status.getStatus() != 2 &&
                    status.getStatus() != 6 &&
                    status.getStatus() != 7 &&
                    status.getStatus() != 8
                ) {
                        return
                }
                val currentLatLng = mPosition?.let {
                        LatLng(it.latitude, it.longitude)
                }
                if (currentLatLng != null) {
                        // mower is set by newInstance and by the mower observer. onViewCreated
                        // finishes the activity when it is null.
                        val imei = mower!!.imeiAddress
                        TrackerActivity2.startActivity(context!!,imei,currentLatLng,TrackerActivity2.TRACKER_MODE)
                }
        }

        override fun onNewMethodFired(methodId: Int) {
                // With no network, no command runs. An indefinite snackbar with an OK action is
                // shown instead, and only if the view still exists.
                if(!mReceiver.isNetworkAvailable(context!!))
                {
                        val message  =  getString(R.string.connection_unavailable) + " " + getString(R.string.cannot_complete_action_message)
                        view?.let { Snackbar.make(it,message,Snackbar.LENGTH_INDEFINITE)}?.apply {
                                setAction(android.R.string.ok){dismiss()}
                        }?.show()
                        return
                }
                // method ids are the ones listed by the shortcut adapters in setupShortcut
                when(methodId)
                {
                        // Ids 0 and 2 open a command dialog at once. Ids 1, 3 and 10 first show a
                        // setup dialog, whose listener opens the command dialog only when it gets
                        // a non-null result. Ids that match no branch do nothing.
                        0->{
                                MqttCommandDialog.charge<Any>()
                                        .show(childFragmentManager,null)

                        }
                        2->{
                                MqttCommandDialog.work<Any>()
                                        .show(childFragmentManager,null)
                        }
                        1->{
                                val setupFragment = ChargeUntilFragmentSetup()
                                setupFragment.listener = (object: ChargeUntilFragmentSetup.OnChargeUntil{
                                        override fun onChargeUntil(chargeUntil: ChargeUntil?) {
                                                chargeUntil?.let {
                                                        MqttCommandDialog.chargeUntilInstance(it)
                                                                .show(childFragmentManager,null)
                                                }
                                        }

                                })
                                setupFragment.show(childFragmentManager,"ChargeUntilFragmentSetup")


                        }
                        3->{
                                val setupFragment = WorkUntilFragmentSetup()
                                setupFragment.listener = (object: WorkUntilFragmentSetup.OnWorkUntil{
                                        override fun onWorkUntil(workUntil: WorkUntil?) {
                                                workUntil?.let {
                                                        MqttCommandDialog.workUntilInstance(it)
                                                                .show(childFragmentManager,null)
                                                }
                                        }
                                })

                                setupFragment.show(childFragmentManager,"WorkUntilFragmentSetup")


                        }
                        4->{
                                val summary = mPosition
                                // A null position fails this check too, because the comparison is
                                // against true.
                                if(summary?.validPosition!=true)
                                {
                                        if (context !=null) {
                                                Toast.makeText(context,R.string.position_error,Toast.LENGTH_SHORT).show()
                                        }
                                        return
                                }
                                // As in MowerShortcutFragment: the tracker opens in its keep-out editor (EDIT_MODE)
                                TrackerActivity2.startActivity(context!!,mower!!.imeiAddress,LatLng(summary.latitude,summary.longitude),TrackerActivity2.EDIT_MODE)
                        }
                        10->{
                                val setupFragment = ProfileFragmentSetup()
                                setupFragment.listener = (object: ProfileFragmentSetup.OnProfileChange{
                                        override fun onProfileChanged(profile: SetProfileModel?) {
                                                profile?.let {
                                                        MqttCommandDialog.profileInstance(it)
                                                                .show(childFragmentManager, null)
                                                }
                                        }

                                        })

                                setupFragment.show(childFragmentManager,"ProfileFragmentSetup")


                                }

                }
        }

        override fun onRobotActionClicked() {
        }

        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // Required so that onOptionsItemSelected is called for the settings item.
                setHasOptionsMenu(true)

        }

        /**
         * Scoped to this fragment. LazyThreadSafetyMode.NONE means no synchronisation, so it must
         * be accessed from one thread.
         */
        val viewModel: RobotController by lazy(LazyThreadSafetyMode.NONE) { getViewModel<RobotController>() }
        lateinit var binding: RobotHomeLayoutBinding
        /**
         * Handler() binds to the Looper of the thread that constructs the fragment, and ripple
         * steps run there.
         */
        internal var uiHandler: Handler = Handler()
        /**
         * Set only through newInstance. The remote-display click handler dereferences it with !!.
         */
        internal var listener: ControllerInterface.OnSwitchChannel? = null
        override fun onOptionsItemSelected(item: MenuItem): Boolean {
                val hasHistory = resources.getBoolean(R.bool.has_history)
               if (item.itemId ==R.id.action_settings)
               {
                       // The menu is built from the mower and the network, enabled, stolen and
                       // expired flags as they are at the moment of the tap.
                       BottomSheetMenu(ActionMenuProvider.provideMenuForIoT(
                               this,mower!!,mainViewModel.networkAvailable,mConnectEnabled,mStolen,mExpired,hasHistory
                       ),getString(R.string.robot_menu))
                               .show(
                                       childFragmentManager,
                                       BottomSheetMenu::class.java.canonicalName
                               )
                       return true
               }
                return super.onOptionsItemSelected(item)
        }
        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View? {
                // Inflate the layout for this fragment
                return inflater.inflate(R.layout.robot_home_layout, container, false)

        }
        val connectViewModel: ConnectViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<ConnectViewModel>()}
        val mainViewModel: MainActivityViewmodel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<MainActivityViewmodel>() }


        fun stopAnimation()
        {
                uiHandler.removeCallbacks(null)
                // removeCallbacksAndMessages(null) clears everything queued on uiHandler, which
                // ends any ripple chain still running.
                uiHandler.removeCallbacksAndMessages(null)
        }

        fun startAnimation() {
                rippleAnimation(0)
        }
        // plays five ripples, 400 ms apart
        private fun rippleAnimation(index: Int) {
                // Indices 0 to 4 each fire a ripple and schedule the next step. The last ripple
                // fires at 1600 ms and index 5 stops the chain at 2000 ms.
                if(index==5)
                {
                        stopAnimation()
                }
                else {
                        // If the view is gone the ripple is skipped, but the chain still continues
                        // to index 5.
                        view?.findViewById<RippleView>(R.id.mowerImageAnimation)?.newRipple()
                        uiHandler.postDelayed({ rippleAnimation(index + 1) }, 400)
                }
        }


        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                // Pull-to-refresh stays off until enabled emits true and showUi turns it on.
                view.findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isEnabled = false
                // Binds the view already inflated in onCreateView. binding must be set before
                // subscribe() runs in onResume.
                binding =  DataBindingUtil.bind<RobotHomeLayoutBinding>(view)!!
                if(mower==null && activity!=null)
                {
                        activity?.finish()
                        return
                }
                binding.mower = mower
        }
        /**
         * Called from onResume. Every observer is tied to viewLifecycleOwner.
         */
        fun subscribe()
        {
                connectViewModel.robotStatus.observe(viewLifecycleOwner, Observer {
                        mStatus = it
                        binding.connectStatus.status=mStatus
                        mapPresenter.update()
                        setupShortcut(it)
                        // A null status asks the ViewModel to wake the robot. The shortcuts keep
                        // their previous adapter, because setupShortcut returns early on null.
                        if(it==null)
                        {
                                connectViewModel.wakeup()
                        }

                })
                mainViewModel.mower.observe(viewLifecycleOwner, Observer {
                        mower = MowerBindingModel(it)
                        binding.mower = mower
                        mower?.let {
                                val hasRemoteDisplay = resources.getBoolean(R.bool.has_remote_display)
                                // Needs both the mower's own remote-display support and the app
                                // resource flag. stopAnimation runs before startAnimation so two
                                // ripple chains never overlap.
                                if((it.hasRemoteDisplay()||it.supportRemoteDisplay())&&hasRemoteDisplay)
                                {
                                        binding.mowerImage.setOnClickListener{
                                                ShowSwitchDialog(listener!!)
                                        }
                                        stopAnimation()
                                        startAnimation()
                                }
                        }
                })
                connectViewModel.robotPosition.observe(viewLifecycleOwner, Observer {
                        mPosition = it
                        mapPresenter.update()
                })
                connectViewModel.stolen.observe(viewLifecycleOwner, Observer { mStolen = it })
                connectViewModel.expired.observe(viewLifecycleOwner, Observer { mExpired = it })
                connectViewModel.enabled.observe(viewLifecycleOwner, Observer {
                        LOG("connect enabled: "+it+" - "+this)
                        mConnectEnabled =it
                        if(it)
                        {
                                showUi()
                        }
                        else
                        {
                                hideUi()
                        }
                })
                val swipeLayout = view?.findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
                // Refresh waits 2000 ms, requests a status refresh, then clears the spinner if the
                // view still exists.
                swipeLayout?.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                        Handler().postDelayed(Runnable {
                                connectViewModel.refreshStatus()

                                view?.findViewById<SwipeRefreshLayout>(R.id.swipe_layout)?.let{

                                        it.isRefreshing=false

                                }
                        },2000)
                })
        }

        override fun onResume() {
                super.onResume()
                // The receiver is registered here and unregistered in onPause, so the network
                // checks in onNewMethodFired use a live registration. The loading animation shows
                // until a valid position arrives.
                mReceiver.registerToContext(context!!)
                mapPresenter.showLoading()
                subscribe()

        }
        override fun onPause() {
                // Hiding the UI here makes the next resume start hidden until enabled emits true
                // again.
                mReceiver.unregisterFromContext(context!!)
                stopAnimation()
                // The observers are added again by subscribe in onResume.
                connectViewModel.robotStatus.removeObservers(viewLifecycleOwner)
                mainViewModel.mower.removeObservers(viewLifecycleOwner)
                connectViewModel.robotPosition.removeObservers(viewLifecycleOwner)
                connectViewModel.stolen.removeObservers(viewLifecycleOwner)
                connectViewModel.expired.removeObservers(viewLifecycleOwner)
                connectViewModel.enabled.removeObservers(viewLifecycleOwner)
                hideUi()
                super.onPause()
        }
        /**
         * Inner class, so it reads the fragment's view, mStatus and mPosition. The click listener
         * is attached once, at construction, and only if the fragment at mapId is a MapFragment.
         */
        inner class MapPresenter(
                val mapClickListener: GoogleMap.OnMapClickListener,
                val mng: FragmentManager,
                val mapId:Int
        ) {
                fun setMapClickListener(){

                        mng.findFragmentById(mapId)?.apply {
                                if(this is MapFragment)
                                {
                                        this.setMapClickListener(mapClickListener)
                                }
                        }
                }
                init {
                        setMapClickListener()
                }
                fun showLoading()
                {
                        view?.findViewById<LottieAnimationView>(R.id.main_animation)?.apply{
                                show()
                                playAnimation()
                        }
                }
                fun hideLoading()
                {
                        view?.findViewById<LottieAnimationView>(R.id.main_animation)?.apply{
                                hideOrShowWithAnimation(2000,true)

                        }
                }

                /**
                 * A valid position moves the map and hides the loader. Anything else shows the
                 * loader. The move is animated only when _statusCode is 1. Example: valid position
                 * with a null status moves the map without animation.
                 */
                fun update()
                {
                        val status = mStatus
                        val summary = mPosition
                        if( summary?.validPosition ==true)
                        {
                                val withAnimation = status?.let { it._statusCode==1 }?:false
                                mng.findFragmentById(mapId)?.apply {
                                        if(this is MapFragment)
                                        {
                                                this.setLocation(summary.let{ LatLng(it.latitude,it.longitude)},withAnimation)
                                        }
                                }
                                hideLoading()
                        }
                        else{
                                showLoading()
                        }
                }
        }
        internal lateinit var presenter : RobotPresenter
        /**
         * Built on first use, which in the shown code is showLoading in onResume.
         */
        private val mapPresenter by lazy {
                MapPresenter(this,childFragmentManager,R.id.map)
        }
        private var mStatus : RobotEntities.Status? = null
        private var mPosition : RobotEntities.Position? = null
        internal var mower: MowerBindingModel? = null
        /**
         * mStolen, mExpired and mConnectEnabled are filled by observers and only read when the
         * settings menu is built.
         */
        internal var mStolen: Boolean=false
        internal var mExpired: Boolean=false
        private var mConnectEnabled:Boolean = false
        /**
         * Turns off refresh and hides connect_frag at once. The shortcut and status areas animate
         * out over 1000 ms. Every lookup is null-safe, so a missing view is skipped.
         */
        fun hideUi()
        {

                view?.findViewById<SwipeRefreshLayout>(R.id.swipe_layout)?.isEnabled=false
                view?.findViewById<View>(R.id.connect_frag)?.let {
                        it.hide()
                }
                view?.findViewById<View>(R.id.shortcut_frag)?.let {

                        it.hideOrShowWithAnimation(1000,true)
                }
                view?.findViewById<LinearLayout>(R.id.status_content)?.let {
                        it.hideOrShowWithAnimation(1000,true)
                }


        }
        /**
         * Reverses hideUi with the same 1000 ms animations.
         */
        fun showUi()
        {
                view?.findViewById<SwipeRefreshLayout>(R.id.swipe_layout)?.isEnabled=true
                view?.findViewById<View>(R.id.connect_frag)?.let {
                        it.show()
                }
                view?.findViewById<View>(R.id.shortcut_frag)?.let {
                        it.hideOrShowWithAnimation(1000,false)
                }
                view?.findViewById<LinearLayout>(R.id.status_content)?.let {
                        it.hideOrShowWithAnimation(1000,false)
                }


        }

        override fun onDestroy() {
                Log.d("RobotFragment","destroy")
                super.onDestroy()
        }
        private val mReceiver: NetworkBroadcastReceiver  = NetworkBroadcastReceiver()
        private fun setupShortcut(status: RobotEntities.Status?) {
                // The status code picks the icon and label arrays and the method ids. Any other
                // code gives a null adapter, which empties the list.
                status?: return
                // shortcut ids are the method ids handled in onNewMethodFired
                val adapter  = when (status.getStatus())
                {
                        1->{
                                ShortcutAdapter(context!!,
                                    R.array.robot_charge_shortcut_icons,
                                    R.array.robot_charge_shortcut_labels,
                                    intArrayOf(10, 1, 2, 3),
                                    this

                            )
                        }
                        2,
                        6,
                        7,
                        8->{
                                ShortcutAdapter(context!!,
                                        R.array.robot_work_shortcut_icons,
                                        R.array.robot_work_shortcut_labels,
                                        intArrayOf(10, 0, 1, 4),
                                        this)
                        }
                        else->{
                                null
                        }

                }
                view?.findViewById<RecyclerView>(R.id.shortcut)?.adapter=adapter
                view?.findViewById<RecyclerView>(R.id.shortcut)?.layoutManager= LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
                // The shortcut area is hidden when no adapter applies or when networkAvailable is
                // false.
                view?.findViewById<View>(R.id.shortcut_frag)?.hideOrShowWithAnimation(500,adapter==null||mainViewModel.networkAvailable==false)

        }

        companion object {

                private var TAG = "RobotFragment"
                /**
                 * Writes to standard output with the TAG prefix rather than to Log.
                 */
                fun LOG(message:String)
                {
                        println("$TAG - $message")
                }
                /**
                 * listener and mower are set as fields on the new instance. The arguments bundle
                 * stays empty.
                 */
                fun newInstance(mower: MowerBindingModel,listener: ControllerInterface.OnSwitchChannel) =
                        RobotFragment().apply {
                                arguments = Bundle()
                                this.listener = listener
                                this.mower = mower
                        }


        }
}
