/*
 * Shows a bottom-sheet dialog with two swipeable pages about a robot: one page shows the mower's
 * model, version and Bluetooth address plus the robot's serial, dates and working totals, and the
 * other lists its devices. The caller builds the sheet with newInstance, which stores the data in
 * plain properties. onViewCreated passes these properties to a PagerAdapter, which builds each
 * page fragment through that fragment's own newInstance. The device page gives a DeviceAdapter to
 * a RecyclerView, and DeviceHolder fills each row. robotDateToString turns the robot's seconds
 * counts into localized dates for the first page.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rd.PageIndicatorView
import it.valsavik.ambrogiolibrary.ktx.getDeviceName
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import java.text.DateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.Robot4000Info

class RobotInfoBottomSheet : BottomSheetDialogFragment() {
    /**
     * Filled by newInstance before the sheet is shown. A null value here, or in mMower, leaves the
     * matching text views with their layout defaults.
     */
    var mRobotInfo: Robot4000Info? = null
    var mMower: MowerBindingModel? = null
    var mDevices: Array<DeviceInfo> = arrayOf()

    /**
     * Created in onViewCreated, so reading it before the view exists throws.
     */
    lateinit var adapter: PagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.robot_info_viewpager_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data properties are read here, so they must be set before the view is created.
        adapter = PagerAdapter(childFragmentManager, mRobotInfo, mMower, mDevices)

        val pager = view.findViewById<ViewPager>(R.id.info_pager)
        pager.adapter = adapter
        // The indicator is bound to the same pager, so it shows one dot for each of the adapter's
        // two pages.
        view.findViewById<PageIndicatorView>(R.id.pager_indicator).setViewPager(view.findViewById(R.id.info_pager))
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme


    /**
     * Builds both page fragments once, when the adapter is constructed, and returns the same
     * instance for a position each time. Position 0 is the robot page and position 1 is the device
     * page.
     */
    class PagerAdapter(fm: FragmentManager, robotInfo: Robot4000Info?, mower: MowerBindingModel?, devices: Array<DeviceInfo> = arrayOf()) :
        FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return 2
        }

        val fragments = listOf<Fragment>(
            RobotInfoFragment.newInstance(robotInfo, mower),
            DeviceInfoFragment.newInstance(devices)
        )
    }


    class RobotInfoFragment : Fragment() {
        var mRobotInfo: Robot4000Info? = null
        var mMower: MowerBindingModel? = null

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.robot4000_info_layout, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            mMower?.let {
                view.findViewById<TextView>(R.id.model).text = it.model
                // The version is put into a template, so any value type is shown as text.
                view.findViewById<TextView>(R.id.software_version).text = "${it.version}"
                view.findViewById<TextView>(R.id.bluetooth_address).text = it.btAddress
            }
            // autocheck and firstCharge are seconds counts, and robotDateToString turns them into
            // dates. A count of zero shows the dash placeholder.
            mRobotInfo?.let { robotInfo ->
                view.findViewById<TextView>(R.id.serial).text = robotInfo.serial
                view.findViewById<TextView>(R.id.autocheck).text =
                    robotDateToString(robotInfo.autocheck)
                view.findViewById<TextView>(R.id.first_recharge).text =
                    robotDateToString(robotInfo.firstCharge)
                view.findViewById<TextView>(R.id.last_working_time).text =
                    robotInfo.workingTimeToString()
                view.findViewById<TextView>(R.id.total_working_time).text =
                    robotInfo.totalWorkingTimeToString()
                view.findViewById<TextView>(R.id.total_working_cycle).text =
                    robotInfo.totalWorkingCyclesToString()
            }
        }


        companion object {
            /**
             * Stores the data in properties that onViewCreated reads later. Either argument may be
             * null.
             */
            fun newInstance(robotInfo: Robot4000Info?, mower: MowerBindingModel?): RobotInfoFragment {
                return RobotInfoFragment().apply {
                    mRobotInfo = robotInfo
                    mMower = mower
                }
            }
        }
    }

    class DeviceInfoFragment : Fragment() {
        /**
         * This is set only by newInstance. A fragment created any other way shows an empty
         * device list.
         */
        var adapter: DeviceAdapter = DeviceAdapter(arrayOf())

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return inflater.inflate(R.layout.devices_info_layout, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The same RecyclerView is looked up three times. It gets an adapter, a vertical
            // linear layout manager and a fixed-size flag.
            requireView().findViewById<RecyclerView>(R.id.devices_list).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.devices_list).layoutManager =
                LinearLayoutManager(
                    context!!
                )
            requireView().findViewById<RecyclerView>(R.id.devices_list).setHasFixedSize(true)
        }

        companion object {
            fun newInstance(devices:Array<DeviceInfo> = arrayOf()): DeviceInfoFragment {
                return DeviceInfoFragment().apply {
                    adapter = DeviceAdapter(devices)
                }
            }
        }
    }

    /**
     * Shows one row for each entry of the array, in array order.
     */
    class DeviceAdapter(val devices: Array<DeviceInfo>) :
        RecyclerView.Adapter<DeviceHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder =
            DeviceHolder.create(parent)

        override fun getItemCount(): Int = devices.size

        override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
            // The index comes from the holder's adapter position, not from the position parameter.
            val device = devices[holder.adapterPosition]
            holder.bind(device)
        }
    }

    class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(info: DeviceInfo) {
            val context = itemView.context
            // The displayed name comes from canId through the getDeviceName view extension.
            itemView.findViewById<TextView>(R.id.device_name).text = itemView.getDeviceName(info.canId)
            // A revision of zero is treated as no device data. The revision text is set to not
            // available and the serial view shows the dashes.
            if (info.revision != 0){
                itemView.findViewById<TextView>(R.id.device_revision).text = "r${info.revision}"
                val serial = info.serial.trim('\u0000')
                if (serial.isEmpty())
                    itemView.findViewById<TextView>(R.id.device_serial).text = "SN: -------"
                else
                    itemView.findViewById<TextView>(R.id.device_serial).text = "SN: $serial"
            } else {
                itemView.findViewById<TextView>(R.id.device_revision).text =  context.getString(R.string.not_available)
                itemView.findViewById<TextView>(R.id.device_serial).text = "SN: -------"
            }
        }

        /**
         * Named companion called by DeviceAdapter.onCreateViewHolder. It inflates without
         * attaching, so the RecyclerView adds the row itself.
         */
        companion object creator {
            fun create(parent: ViewGroup): DeviceHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.device_info_item_layout, parent, false)
                return DeviceHolder(view)
            }
        }
    }

    companion object {

        /**
         * The mower is required here. Robot info may be null, which leaves the robot fields of the
         * first page unfilled.
         */
        fun newInstance(mower: MowerBindingModel, info: Robot4000Info?, devices:Array<DeviceInfo>) =
            RobotInfoBottomSheet().apply {
                mRobotInfo = info
                mMower = mower
                mDevices = devices
            }

        /**
         * cdt counts seconds from midnight on 1 Jan 2000 in the default time zone. For example,
         * 86400 gives midnight on 2 Jan 2000, shown as a medium date in the default locale. Zero
         * returns the placeholder, so that exact midnight itself cannot be shown, and negative
         * counts give dates before 2000.
         */
        fun robotDateToString(cdt: Int): String {
            if (cdt == 0) return "--/--/----"

            val calendar = GregorianCalendar(2000, 0, 1)
            // Epoch seconds of the base midnight. The Long keeps the sum with an Int count from
            // overflowing.
            var time = calendar.timeInMillis / 1000
            time += cdt
            val timezone: TimeZone = TimeZone.getDefault()
            // aggiungere sapendo che sono secondi
            val date = time * 1000 - if (timezone.inDaylightTime(Date(time * 1000))) timezone.dstSavings else 0
            val locale: Locale = Locale.getDefault()
            val df = DateFormat.getDateInstance(DateFormat.MEDIUM, locale)

            // The base calendar is reused to carry the final instant into the formatter.
            calendar.timeInMillis = date
            return df.format(calendar.time)
        }
    }

}
