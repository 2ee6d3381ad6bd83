/*
 * Shows a horizontal row of shortcut buttons chosen from a robot's status code, and opens a
 * command menu when one of those shortcuts fires. onViewCreated observes the view model's mower
 * and status. Each status reaches setupShortcut either once per emission or, when remote display
 * is supported, through a property-change callback on the emitted object. setupShortcut builds a
 * ShortcutAdapter whose ids come back through onNewMethodFired, which passes the last applied
 * status and the id to the subclass's showMenu.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment
import selrovik.zaldetec.com.remote20.arch.ui.iot.IMowerMethodInterface
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.Robot4000StatusViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.BaseRobotStatus
import selrovik.zaldetec.com.remote20.bindingmodels.Robot4000Status
import selrovik.zaldetec.com.remote20.databinding.MowerShortcutLayoutBinding

abstract class RobotShortcutFragment<T : Robot4000StatusViewModel>:BindingViewmodelFragment<T,MowerShortcutLayoutBinding>(),IMowerMethodInterface{
    internal var mMower: Mower? = null
    internal var mUiHandler: Handler = Handler()
    /**
     * The status code last applied by setupShortcut. It stays null until the first status is
     * handled, and it is passed as the parent status to showMenu.
     */
    internal var lastStatus:Int?=null
    /**
     * The status object that currently holds statusCallback, so it can be detached when a newer
     * object arrives or the view is destroyed.
     */
    private var observedStatus: Robot4000Status? = null
    private val statusCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            setupShortcut(sender!! as BaseRobotStatus)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created here so it is bound to the looper of the thread running onCreate, which is
        // the main thread.
        mUiHandler = Handler()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel!!.liveMower.observe(viewLifecycleOwner, object :Observer<Mower>{
            override fun onChanged(t: Mower?) {
                // The mower is used only as a guard in onNewMethodFired; no shortcut opens a menu
                // until one has arrived.
                mMower = t
            }

        })
        viewModel!!.robotStatus.observe(viewLifecycleOwner, object : Observer<Robot4000Status> {
            override fun onChanged(t: Robot4000Status?) {
                // With remote display, the latest emitted status object carries the callback,
                // and the row follows its property changes. Otherwise the emitted status (or,
                // when none, a freshly built one) is used once per emission.
                if((viewModel as Robot4000StatusViewModel).isRemoteDisplaySupported()){
                    // Detaching from the previous object first leaves only one status object
                    // driving setupShortcut. The callback fires only on later property changes,
                    // not on this emission itself.
                    observedStatus?.removeOnPropertyChangedCallback(statusCallback)
                    observedStatus = t
                    t?.addOnPropertyChangedCallback(statusCallback)
                }else{
                    setupShortcut(t ?: Robot4000Status(context!!))
                }

            }
        })

    }

    override fun onDestroyView() {
        // Without detaching, the last status object would keep calling setupShortcut after the
        // binding's view is gone.
        observedStatus?.removeOnPropertyChangedCallback(statusCallback)
        observedStatus = null
        super.onDestroyView()
    }

    protected fun setupShortcut(status: BaseRobotStatus) {
        // Skips rebuilding when the code matches the last applied one. For example, statuses 4, 4,
        // 3 build the row for the first 4, skip the second 4 and rebuild for 3.
        if(lastStatus != null && lastStatus == status.status){
            lastStatus = status.status
            return
        }
        // Returning here leaves lastStatus unchanged, so the same status is built again on the
        // next call.
        val context = context?:return
        val isAutmode = viewModel!!.isAutomodeSupported()
        // the shortcut set depends on the robot status code
        val adapter: ShortcutAdapter? = when(status.status){
            // Status 4 offers ids 0 and 2, plus 14 when auto mode is supported. The icon and label
            // arrays are picked to match the ids position by position.
            4 -> {
                ShortcutAdapter(context,
                        if (isAutmode) R.array.robot4000_auto_work_shortcut_icons else R.array.robot4000_work_shortcut_icons,
                        if (isAutmode) R.array.robot4000_auto_work_shortcut_labels else R.array.robot4000_work_shortcut_labels,
                        if (isAutmode) intArrayOf(0, 2, 14) else intArrayOf(0, 2),
                        this)
            }
            // Statuses 2, 3, 5 and 9 share one set that leads with id 10. With auto mode the ids
            // are 10, 0, 2 and 14.
            2, 3, 5, 9 -> {
                ShortcutAdapter(context,
                        if (isAutmode) R.array.robot4000_auto_pause_status_icons else R.array.robot4000_pause_status_icons,
                        if (isAutmode) R.array.robot4000_auto_pause_shortcut_labels else R.array.robot4000_pause_shortcut_labels,
                        if (isAutmode) intArrayOf(10, 0, 2, 14) else intArrayOf(10, 0, 2),
                        this)
            }
            else ->{
                // A null adapter empties the row for every other status code.
                null
            }

        }
        // The view update is deferred to the handler's looper. lastStatus is already set before
        // the posted block runs.
        mUiHandler.post {
            binding.shortcut.also {
                it.adapter = adapter
                if (adapter != null) {
                    // The layout manager is replaced only when there are items to show; clearing
                    // keeps the previous one.
                    it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
            }
        }


        lastStatus = status.status
    }

    override fun getLayoutResId(): Int {
        return R.layout.mower_shortcut_layout
    }

    override fun onNewMethodFired(methodId: Int) {
        if (mMower == null) {
            return
        }
        // only the method ids offered by the shortcut sets open the menu
        when(methodId){
            // These ids are exactly the ones the two shortcut sets offer. For example, after
            // status 3 was applied, id 10 calls showMenu(3, 10).
            0,
            2,
            14,
            10->{
                showMenu(lastStatus!!, methodId)
                return
            }
            else->{
                return
            }
        }
    }
    protected abstract fun showMenu(parentStatus:Int,status: Int)

    companion object {
            private val TAG = RobotShortcutFragment::class.java.canonicalName
            fun getTAG(): String? {
                return TAG
            }
    }
}
