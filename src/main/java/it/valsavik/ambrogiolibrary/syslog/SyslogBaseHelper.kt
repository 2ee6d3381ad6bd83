/*
 * Turns the notification records from a syslog read into a parsed Syslog and publishes it through
 * LiveData. SyslogController callbacks drive it: onCompleted replaces the records and calls parse,
 * which posts the result and then tells the owner it is done. onError only forwards the message.
 * saveAndBuildDoc later joins the last parsed Syslog with a robot config into a report, writes it,
 * queues its upload and remembers the file.
 */
package it.valsavik.ambrogiolibrary.syslog

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.valdalor.syslogreport.SyslogShareUtil
import com.valdalor.syslogreport.UploaderJobScheduler
import com.valdalor.syslogreport.model.Syslog
import com.valdalor.syslogreport.model.SyslogDoc

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj
import it.valsavik.ambrogiolibrary.database.model.syslog.SyslogNotificationParser
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.helpers.PdbToJsonConverter

import java.io.File
import java.io.FileNotFoundException

abstract class SyslogBaseHelper(override val owner: SyslogUiHelper.SyslogUiHelperOwner) :
    SyslogUiHelper, SyslogController.OnSyslogController
{

    // Result of the latest parse; null until records are parsed, and again after clear or a new
    // onCompleted.
    private var lastSyslog: Syslog.Syslog? = null
    private var currentFile:File? = null
    private val docLiveData = MutableLiveData<Syslog.Syslog?>()
    override val syslogDoc: LiveData<Syslog.Syslog?> get() = docLiveData
    private val records: MutableList<ProtocolObj.ProtocolNotification> = mutableListOf()

    init {
        // lastSyslog is still null here, so observers start from a null document; postValue
        // delivers it later on the main thread.
        docLiveData.postValue(lastSyslog)
    }

    override val lastSavedFile: File? get() = currentFile

    override fun onError(message: String) {
        owner.onSyslogHelperError(message)
    }

    override fun onCompleted(records: List<ProtocolObj.ProtocolNotification>) {
        // Reset first so that a read with no records leaves no old result for saveAndBuildDoc.
        lastSyslog = null
        this.records.clear()
        this.records.addAll(records)
        parse()
    }

    override fun clear() {
        currentFile = null
        lastSyslog = null
        records.clear()
        docLiveData.postValue(null)
    }

    override fun parse() {
        // With no records, neither lastSyslog nor the LiveData changes, but the owner is still
        // told the helper is done.
        if( records.isNotEmpty() ) {
            lastSyslog =
                SyslogNotificationParser().parseAsEvent(records)
            docLiveData.postValue(lastSyslog)
        }
        owner.onSyslogHelperDone()
    }

    @Throws(FileNotFoundException::class)
    override fun saveAndBuildDoc(
        context: Context, config: Any,
        programId: Int,
        revision: Int,
        devices: List<Syslog.DeviceInfo>?,
        robotCfg: Syslog.RobotCfg?
    ): Pair<File, SyslogDoc> {
        // config must be a Robot4000Generic or the cast throws ClassCastException; lastSyslog is
        // null if nothing was parsed.
        val doc = PdbToJsonConverter.toJSon(
            config as GenericConfig.Robot4000Generic<*>,
            revision, programId, devices ?: emptyList(), robotCfg,
            lastSyslog
        )
        val file = SyslogShareUtil.shareDoc(context, doc)
        // The report file goes to the warranty server too, when WorkManager runs the upload.
        WorkManager.getInstance(context).enqueue(
            OneTimeWorkRequest.Builder(UploaderJobScheduler::class.java)
                .setInputData(Data.Builder().putString(UploaderJobScheduler.FILE_URI, file.absolutePath).build())
                .build()
        )
        // Set only after writing and queuing succeed, so a thrown FileNotFoundException keeps the
        // previous file.
        currentFile = file
        return file to doc
    }
}
