/*
 * Drives a robot over the v2 Backend protocol by wrapping each request in a Backend message,
 * sending it through mClient and reading fields of the reply. Support, readiness, lifecycle,
 * program id and revision queries are forwarded unchanged to baseImpl. Most commands report
 * success when the reply's okRep equals 0xFF, while login checks resultRep against 1. login and
 * loginWith keep the parsed password in mPassword. Date and time cross the wire as single bytes,
 * with a two-digit year offset from 2000 and months counted from 1.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.am4000

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v2.Backend
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController
import selrovik.zaldetec.com.remote20.drive.DriveProtocolImpl

class BackendV2Impl(
    override var mClient: Client?,
    override var mConfigVersion: Int,
    override var mListener: RemoteController.Master?,
    override var mPassword: Short,
    val baseImpl: Robot4000
) : DriveProtocolImpl, Robot4000 {

    override fun isSupportedConfig() = baseImpl.isSupportedConfig()

    override fun isReady() = baseImpl.isReady()

    override fun destroy() {
        baseImpl.destroy()
    }

    override fun isProtocolSupported(): Boolean = baseImpl.isProtocolSupported()

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getProgramId(): Int {
        return baseImpl.getProgramId()
    }

    override fun runApplication() {
        baseImpl.runApplication()
    }

    override fun setGeofence(radiud: Int): Boolean {
        TODO("not implemented")
    }

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        TODO("not implemented")
    }

    override fun getRevision(): Int {
        return baseImpl.getRevision()
    }

    /**
     * toShort throws NumberFormatException before anything is sent when the text is not a whole
     * number in -32768..32767. mPassword is stored before the reply arrives, so it stays set even
     * when the login fails.
     */
    override fun login(password: String): Boolean {
        mPassword = password.toShort()
        val response = mClient?.command(Backend.Login(password.toShort()))
        return response?.resultRep == 1.toByte()
    }

    override fun changePassword(oldPassword: String?, newPassword: String?): Boolean {
        TODO("not implemented")
    }

    override fun setDate(datetime: Int): Boolean {
        TODO("not implemented")
    }

    override fun writeConfiguration(rawConfig: GenericConfig.Robot4000Generic<*>): Boolean {
        TODO("not implemented")
    }

    /**
     * The day goes to Chargeuntil before the hour and minute. The reply is cast without a null
     * check, so a null client or a missing reply throws rather than returning false. The same
     * holds for the other cast commands below.
     */
    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean {
        return (mClient?.command(Backend.Chargeuntil(dd, hh, mm), 1) as Backend.Chargeuntil).okRep == 0xFF.toByte()
    }

    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {
        return (mClient?.command(Backend.Workuntil(area, hh, mm), 1) as Backend.Workuntil).okRep == 0xFF.toByte()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun workNow(): Boolean {
        return (mClient?.command(Backend.Play(), 1) as Backend.Play).okRep == 0xFF.toByte()
    }

    override fun chargeNow(): Boolean {
        return (mClient?.command(Backend.Home(), 1) as Backend.Home).okRep == 0xFF.toByte()
    }

    override fun getClients(): Boolean {
        throw UnsupportedOperationException("Functionality not supported!")
    }

    override fun turn(dir: Int) {
        // the robot expects the opposite sign of the requested direction
        val typeShort =
            if (dir > 0) -1
            else if (dir < 0) 1
            else 0
        try {
            // Example: dir 3 gives -1, and -1 and 0xFF is 255, which toByte sends as the byte
            // 0xFF. dir -3 sends 0x01. Any exception from the send is printed and dropped.
            mClient?.command(Backend.Turn((typeShort and 0xFF).toByte()), 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setProfile(profile: Int): Boolean {
        return (mClient?.command(Backend.SetProfile(profile.toByte()), 1) as Backend.SetProfile).okRep == 0xFF.toByte()
    }

    override fun setAuto(auto: Boolean): Boolean {
        return false
    }

    override fun deleteClient(imei: String): Int {
        return 0
    }

    override fun closedArea(hh: Int, mm: Int): Boolean {
        return (mClient?.command(Backend.Closedarea(hh.toByte(), mm.toByte()), 1) as Backend.Closedarea).okRep == 0xFF.toByte()
    }

    override fun startWithSpiral(): Boolean {
        return (mClient?.command(Backend.Spiral(), 1) as Backend.Spiral).okRep == 0xFF.toByte()
    }

    override fun readConfiguration(): Boolean {
        return false
    }

    override fun offMower(): Boolean {
        // A null client or no reply gives false.
        return mClient?.command(Backend.Shutdown())?.okRep == 0xFF.toByte()
    }

    /**
     * Rebuilds the robot clock from the reply, adding 2000 to the year and subtracting 1 from the
     * month because Calendar months start at 0. It then compares the result with the phone clock.
     * It returns 0 when the two differ by 300000 ms or more, and -1 otherwise, including when the
     * client is null or there is no reply.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getDateTime(): Int {
        mClient?.command(Backend.GetDatetime())?.apply {
            val yearS: Int = (yearRep + 2000).toInt()
            val monthS: Int = (monthRep - 1).toInt()
            val dayS: Byte = dayRep
            val hourS: Byte = hourRep
            val minuteS: Byte = minuteRep
            val secondS: Byte = secondRep
            // Fields not set below, such as milliseconds, keep the current time's values from
            // GregorianCalendar().
            val resultServed = GregorianCalendar()
            resultServed.set(GregorianCalendar.YEAR, yearS)
            resultServed.set(GregorianCalendar.MONTH, monthS)
            resultServed.set(GregorianCalendar.DAY_OF_MONTH, dayS.toInt())
            resultServed.set(GregorianCalendar.HOUR_OF_DAY, hourS.toInt())
            resultServed.set(GregorianCalendar.MINUTE, minuteS.toInt())
            resultServed.set(GregorianCalendar.SECOND, secondS.toInt())
            val dt = Date()
            val resultOur = GregorianCalendar()
            resultOur.time = dt
            // more than five minutes apart from the phone clock
            val diff = Math.abs(resultServed.timeInMillis - resultOur.timeInMillis)
            if ((yearS == 0 && monthS == 1 && dayS == 1.toByte()) || diff >= 300000L)
                return 0
        }
        return -1
    }

    /**
     * Applies the reverse of getDateTime's conversion, so January (Calendar month 0) is sent as 1.
     * A null client or reply gives false, and exceptions are printed and also give false.
     */
    override fun setDatetime(password: String?, datetime: Long): Boolean {
        val calendar = GregorianCalendar()
        calendar.time = Date(datetime)
        val year = (calendar.get(Calendar.YEAR) - 2000).toByte()
        val month = (calendar.get(Calendar.MONTH) + 1).toByte()
        val day = (calendar.get(Calendar.DAY_OF_MONTH)).toByte()
        val hour = (calendar.get(Calendar.HOUR_OF_DAY)).toByte()
        val minute = (calendar.get(Calendar.MINUTE)).toByte()
        val second = (calendar.get(Calendar.SECOND)).toByte()
        return try {
            mClient?.command(
                Backend.SetDatetime(
                    year,
                    month,
                    day,
                    hour,
                    minute,
                    second
                ), 5
            )?.okRep  == 0xFF.toByte()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * home and play send the same messages as chargeNow and workNow, but they ignore the reply and
     * print any exception.
     */
    override fun home() {
        try {
            mClient?.command(Backend.Home(), 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun play() {
        try {
            mClient?.command(Backend.Play(), 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The result of startWithSpiral is discarded, and any character other than C, P or S does
     * nothing.
     */
    override fun command(commandCode: Char) {
        when (commandCode) {
            'C' -> {
                home()
            }
            'P' -> {
                play()
            }
            'S' -> {
                startWithSpiral()
            }
        }
    }

    override fun pollStatus() {
    }

    /**
     * A null password returns false without sending anything.
     */
    override fun loginWith(password: String?): Boolean {
        if (password != null) {
            mPassword = password.toShort()
            return login(password)
        }
        return false
    }
}
