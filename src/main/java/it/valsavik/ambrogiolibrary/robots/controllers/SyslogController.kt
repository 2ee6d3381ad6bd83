/*
 * Reads syslog records from the robot through a Client. all, report and amicoHistory pick the mode
 * numbers and call read, which runs on a new thread: it queries the backend version, switches the
 * client service and sends a SyslogServer.Read request for the stored date range. The records do
 * not come back in that reply. They arrive as notifications in onNewNotification, because the
 * constructor subscribes to syslogTable. Records are collected until an end-of-stream notification
 * (code 7), which starts the next mode or hands the list to the listener once. A new request
 * clears the list and replaces the listener of any request still running.
 */
package it.valsavik.ambrogiolibrary.robots.controllers

import android.os.SystemClock
import android.util.Log

import it.valsavik.ambrogiolibrary.SyslogNtfTable
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.protocol.NotificationRepository.NotificationListener
import it.valsavik.ambrogiolibrary.communication.protocol.NotificationRepository.NotificationTable
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj.ProtocolNotification
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.SyslogServer
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend

import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import it.valsavik.ambrogiolibrary.communication.ClientService

/**
 * The defaults are evaluated at each construction: with no arguments the range runs from 30 days
 * before now up to now.
 */
class SyslogController @JvmOverloads constructor(private val mClient: Client,startTime : Long = Date().time - ONE_MONTH_SECONDS_MS,endTime:Long = Date().time) : NotificationListener {
    interface OnSyslogController{
        fun onCompleted(records : List<ProtocolNotification>)
        fun onError(message:String)
    }

    @Retention(AnnotationRetention.SOURCE)
    internal annotation class SysLogMode


    companion object {

        /**
         * A single table instance shared by every controller and passed to the client's
         * subscription.
         */
        val syslogTable: NotificationTable = SyslogNtfTable()
        /**
         * 30 days in milliseconds: 30 × 86,400,000.
         */
        private const val ONE_MONTH_SECONDS_MS: Long = 2592000000
        /**
         * 7 days in milliseconds: 7 × 86,400,000.
         */
        const val ONE_WEEK_SECONDS_MS: Long = 604800000
    }
    private var mListener :OnSyslogController? = null
    private val mNotifications : MutableList<ProtocolNotification> = mutableListOf()

    @SysLogMode
    private var mMode :IntArray? = null
    private var mModeIndex :Int = 0
    private var mStartTime : Long = 0
    private var mEndTime : Long = 0

    private var count : Int = 0
    private var notManagedCount : Int = 0


    private fun setStartTime(startTime: Long){
        // A non-positive start is measured back from the already resolved end, e.g. an end of
        // 3,000,000,000 with start 0 gives 407,999,998.
        mStartTime = if( startTime<=0) mEndTime - ONE_MONTH_SECONDS_MS else startTime
    }

    private fun setEndTime(endTime: Long){
        mEndTime = if(endTime<=0) Date().time else endTime
    }

    init {
        mClient.addSubscription(this,syslogTable)
        count = 0
        notManagedCount = 0
        // The end must be set first, because setStartTime reads mEndTime.
        setEndTime(endTime)
        setStartTime(startTime)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    private fun getBackendVersion():Int {
        var version: Int
        // The service is switched to BOOT_SERVICE here, and read restores the caller's service in
        // its finally block.
        mClient.setService(ClientService.BOOT_SERVICE)
        val commandObj = Backend.GetVersion()
        val rep = mClient.command(commandObj, 5)

        // This exception is caught in read and reported through onError.
        if(rep == null)throw IllegalArgumentException("Backend Version - No Reply")
        version = rep.versionRep.toInt()

        return version
    }

    fun setDateRange(startTime: Long,endTime:Long){
        setEndTime(endTime)
        setStartTime(startTime)
    }

    private fun read(mode:Int) {
        // The task runs on its own thread, so onError is called from that thread, not from the
        // caller's.
        val task = Runnable {
            // Saved here and restored in finally, so the 2-second timeout and the syslog service
            // apply only to this read.
            val timeout = mClient.timeout
            val service = mClient.service
            try {
                val version = getBackendVersion()
                SystemClock.sleep(2000)
                mClient.timeout = 2.0

                // A backend version of 3 or higher selects service 0x81; any lower version selects
                // 0x70.
                mClient.setService((if (version >= 3) 0x81 else 0x70.toByte()).toByte())
                val obj = SyslogServer.Read(0, normalizeDate(mStartTime), normalizeDate(mEndTime), mode.toByte())
                val rep: SyslogServer.Read? = mClient.command(obj, 5)

                // Only an okRep of 0xFF counts as accepted. Then only a log line is written, and
                // the records follow as notifications.
                if (rep == null || rep.okRep != 0xFF.toByte()) {
                    mListener?.onError("Failed to read mode: $mode")
                }else{
                    Log.d("SysController"," Start Reading " + Date().time + "\nMode " + mode + "\nIndex" + mModeIndex)
                }
            } catch (e: InstantiationException) {
                e.printStackTrace()
                mListener?.onError(e.localizedMessage)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                mListener?.onError(e.localizedMessage)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                mListener?.onError(e.localizedMessage)
            }finally {
                mClient.timeout = timeout
                mClient.service = service
            }

        }
        val thread = Thread(task)
        thread.start()
    }


    private fun normalizeDate(time: Long): Short{

        // Local midnight on 1 January 2000 in the default time zone; GregorianCalendar months
        // start at 0.
        val mZeroTime = GregorianCalendar(2000, 0, 1, 0, 0, 0).timeInMillis

        /* calculating DST offset */
        val timezone = TimeZone.getDefault()
        // The result is whole days since that zero time, truncated, e.g. 10.5 days in standard
        // time → 907,200 s / 86,400 → 10. Days past 32,767 wrap when converted to Short.
        var normalized = time - mZeroTime

        if (timezone.inDaylightTime(Date(time)))
            normalized += timezone.dstSavings.toLong()

        normalized /= 1000
        return (normalized / 86400).toShort()
    }


    fun all(listener : OnSyslogController) {
        this.mListener = listener
        mMode = intArrayOf(0)
        mNotifications.clear()
        mModeIndex = 0
        // Post-increment leaves mModeIndex at 1, so the end-of-stream step finds no further mode
        // in this one-element array.
        read(mMode!![mModeIndex++])
    }

    fun report(listener : OnSyslogController){
        mListener = listener
        mNotifications.clear()

        mMode = intArrayOf(4)
        mModeIndex = 0
        read(mMode!![mModeIndex++])
    }

    fun amicoHistory(listener : OnSyslogController){
        mListener = listener
        mNotifications.clear()
        // mMode and mModeIndex are left unchanged here, so the end-of-stream step decides using
        // whatever an earlier call stored.
        read(3)
    }

    override fun onNewNotification(notification: ProtocolNotification?) {
        // Null notifications are counted separately and otherwise ignored.
        if (notification == null) {
            notManagedCount++
            println("Notification not Managed")
            return
        }

        // count includes codes 7 and 8. Any other code is stored as a record, and code 8 is
        // dropped.
        count++

        if (notification.code != 7 && notification.code != 8) {
            mNotifications.add(notification)
        }else {
            if (notification.code == 7 ) {
                val eof: SyslogServer.EndOfStream = notification as SyslogServer.EndOfStream
                println("RecordsCount " + mNotifications.size + "\n" + eof.records_countArg + " at " + Date().time)
                // With mMode = [a, b] and mModeIndex 1, the first end-of-stream reads b and sets
                // the index to 2; the second completes.
                if(mMode != null && mModeIndex < mMode!!.size) {
                    read(mMode!![mModeIndex++])
                } else {
                    if (mListener != null) {
                        println("SYSLOG: " + count + ", " + notManagedCount + ", " + (count + notManagedCount))
                        // The listener receives mNotifications itself, which the next request
                        // clears.
                        mListener?.onCompleted(mNotifications)
                        // Clearing the listener stops a later end-of-stream from reporting the
                        // same list again.
                        mListener = null
                    }
                }
            }
        }
    }

    /**
     * This returns the live list and not a copy, so it changes as notifications arrive.
     */
    fun getNotifications(): List<ProtocolNotification> {
        return mNotifications
    }
}
