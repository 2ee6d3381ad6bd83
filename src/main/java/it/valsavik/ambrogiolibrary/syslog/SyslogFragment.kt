package it.valsavik.ambrogiolibrary.syslog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valdalor.syslogreport.SyslogShareUtil

import it.valsavik.ambrogiolibrary.R
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.helpers.asRobotCfg
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.helpers.asSyslogDevices

import java.util.Date

/**
 * The robot's syslog of the last week, read over Bluetooth once, as a timeline (newest first). An
 * event with measures opens its detail; the share button saves the report and sends it by e-mail.
 * The activity hosting res/navigation/syslog_graph hands in the robot, connected and detected.
 */
class SyslogFragment : Fragment(), SyslogUiHelper.SyslogUiHelperOwner {

    /** The activity hosting the syslog graph. */
    interface Host {
        val syslogRobot: BackendMower
    }

    private val robot: BackendMower get() = (activity as Host).syslogRobot

    /** Whether the robot has sent its log (or failed to). */
    private var read = false

    private val helper: SyslogBaseHelper = object : SyslogBaseHelper(this) {
        override val showEventDetail = true

        override fun getColor(event: SyslogEvent): Int = ContextCompat.getColor(requireContext(),
            if (event.isError) R.color.status_error else R.color.status_working)

        override fun getState(event: SyslogEvent): String =
            if (event.isError) getString(R.string.syslog_error, event.status, event.errorDetail)
            else getString(R.string.syslog_state, event.status)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val now = Date().time
        robot.downloadSyslog(helper, now - SyslogController.ONE_WEEK_SECONDS_MS, now)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.syslog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SyslogTimelineAdapter(helper)
        view.findViewById<RecyclerView>(R.id.timeline).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        helper.syslogDoc.observe(viewLifecycleOwner, Observer { syslog ->
            // Newest first: each event lasts until the one above it starts
            adapter.updateData(syslog?.events.orEmpty().reversed().map { SyslogEvent(it) })
        })
        view.findViewById<View>(R.id.share_btn).setOnClickListener { share() }
        if (read) showRead()
    }

    private fun share() {
        val context = requireContext()
        val config = robot.getConfigurationData() ?: return
        val mower = robot.mowerInfo
        val (file, doc) = helper.saveAndBuildDoc(context, config, mower?.programId ?: 0, mower?.sw ?: 0,
            mower?.slaves?.asSyslogDevices(), robot.robotConfig?.asRobotCfg())
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        SyslogShareUtil.shareFilesByEmail(activity as AppCompatActivity, uri,
            getString(R.string.syslog_report_subject, doc.factory.robot_serial), file.name)
    }

    /** The adapter opens the event's detail. */
    override fun onSyslogHelperClick(event: SyslogEvent) {
    }

    // The helper tells these from the thread that read the log
    override fun onSyslogHelperDone() {
        activity?.runOnUiThread { showRead() }
    }

    override fun onSyslogHelperError(message: String) {
        activity?.runOnUiThread {
            showRead()
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }

    private fun showRead() {
        read = true
        view?.findViewById<View>(R.id.progress)?.visibility = View.GONE
        view?.findViewById<View>(R.id.share_btn)?.isEnabled = true
    }
}
