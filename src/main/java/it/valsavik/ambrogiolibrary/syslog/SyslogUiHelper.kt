package it.valsavik.ambrogiolibrary.syslog

import android.content.Context

import androidx.lifecycle.LiveData

import com.valdalor.syslogreport.model.Syslog
import com.valdalor.syslogreport.model.SyslogDoc

import java.io.File
import java.io.FileNotFoundException

interface SyslogUiHelper {

    /**
     * The Fragment/Activity hosting this UI
     */
    val owner: SyslogUiHelperOwner
    /**
     * whether the user can click an event to
     * view the detailed syslog record
     */
    val showEventDetail : Boolean

    /**
     * return the Color to display the status on the screen
     */
    fun getColor(event: SyslogEvent) : Int

    /**
     * show the formatted status as text
     */
    fun getState(event: SyslogEvent) : String

    /**
     * Parses the stored records, publishes the result through syslogDoc and then notifies the
     * owner.
     */
    fun parse()

    /**
     * Drops the records, the parsed syslog and the saved file reference.
     */
    fun clear()

    /**
     * return the latest (if any) parsed syslog
     */
    val syslogDoc : LiveData<Syslog.Syslog?>

    /**
     * return the REFERENCE of the latest saved file
     */
    val lastSavedFile: File?

    /**
     * save the logs parsed and last selected config
     */
    @Throws(FileNotFoundException::class)
    fun saveAndBuildDoc(
        context: Context,
        config: Any,
        programId: Int = 0,
        revision: Int = 0,
        devices: List<Syslog.DeviceInfo>? = listOf(),
        robotCfg: Syslog.RobotCfg? = null
    ) : Pair<File, SyslogDoc>

    /**
     * Callbacks to the host: a row was clicked, parsing finished, or an error message arrived.
     */
    interface SyslogUiHelperOwner {
        fun onSyslogHelperClick(event: SyslogEvent)
        fun onSyslogHelperDone()
        fun onSyslogHelperError( message: String )
    }
}
