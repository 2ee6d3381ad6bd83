/*
 * Drives a robot over the shared mClient connection. Most operations build one Backend or Pdb
 * command, send it with command(), and turn the reply byte into a Boolean or Int. Commands read
 * through resultRep count 1 as success, while those read through okRep count 0xFF as success.
 * Program id, revision, readiness, config support and protocol support are forwarded to baseImpl.
 * mPassword is updated by login and loginWith, and downloadAmicoData stores the controller it
 * starts in mSyslogController.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.am4000

import android.os.SystemClock

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb4.Pdb
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig

import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import kotlin.math.abs

import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController
import selrovik.zaldetec.com.remote20.drive.DriveProtocolImpl
import it.valsavik.ambrogiolibrary.communication.ClientService

/**
 * baseImpl answers the queries this class forwards rather than sending its own commands for.
 */
class BackendV4Impl(
    override var mClient: Client?,
    override var mConfigVersion: Int,
    override var mListener: RemoteController.Master?,
    override var mPassword: Short,
    val baseImpl: Robot4000
) :
    DriveProtocolImpl, Robot4000 {

    /**
     * Holds the SyslogController from the latest downloadAmicoData call; it is null until that
     * call runs.
     */
    var mSyslogController: SyslogController? = null

    /**
     * Always returns false, and no command is sent.
     */
    override fun readConfiguration(): Boolean {
        return false
    }

    fun detect() {
    }

    override fun setGeofence(radius: Int): Boolean {
        // up to 10 attempts, one second apart
        var t = 10
        do {

            // A null client or no reply gives null and counts as a failed attempt. The
            // radius is cut to a Short.
            val operationStatus: Byte? =
                mClient?.command(Backend.SetGeofence(radius.toShort()))?.resultRep
            // A reply with any resultRep other than 1 also counts as a failed attempt.
            operationStatus?.let {
                if (it == 1.toByte()) {
                    return true
                }
            }


            // This sleep also runs after the tenth failure, so a full failure blocks the caller
            // for about ten seconds before it returns false.
            SystemClock.sleep(1000)
        } while (--t > 0)
        return false
    }


    override fun runApplication() {
        baseImpl.runApplication()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getProgramId() = baseImpl.getProgramId()

    override fun getRevision() = baseImpl.getRevision()


    /**
     * A null password returns false and sends nothing; otherwise login does the work.
     */
    override fun loginWith(password: String?): Boolean {

        return if (password != null) {
            mPassword = password.toShort()
            login(password)
        } else
            false
    }

    override fun login(password: String): Boolean {
        // password must be a decimal number in Short range (-32768..32767); toShort throws
        // NumberFormatException for input such as "40000" or "abc".
        mPassword = password.toShort()
        val opStatus: Byte? =
            mClient?.command(Backend.Login(password.toShort()))?.resultRep
        // Success only when resultRep is 1; a null client or reply falls through to false.
        opStatus?.let {
            return (it == 1.toByte())
        }
        return false
    }

    override fun changePassword(oldPassword: String?, newPassword: String?): Boolean {
        TODO("not implemented")
    }

    override fun destroy() {
        TODO("not implemented")
    }

    /**
     * Splits the epoch-millisecond datetime into local calendar fields, sends each one as a byte,
     * and succeeds only on an okRep of 0xFF.
     */
    override fun setDatetime(password: String?, datetime: Long): Boolean {

        val targetDate: Calendar = GregorianCalendar()
        targetDate.setTime(Date(datetime));
        println(
            "Date: " +
                    targetDate.get(Calendar.YEAR) + " - " +
                    targetDate.get(Calendar.MONTH) + " - " +
                    targetDate.get(Calendar.DAY_OF_MONTH) + " - " +
                    targetDate.get(Calendar.HOUR_OF_DAY) + " - " +
                    targetDate.get(Calendar.MINUTE) + " - " +
                    targetDate.get(Calendar.SECOND)
        );
        // The year goes out as its offset from 2000.
        val _year = (targetDate.get(Calendar.YEAR) - 2000).toByte()
        // Calendar months are 0-based, so adding 1 sends 1..12.
        val _month: Byte = (targetDate.get(Calendar.MONTH) + 1).toByte()
        val _day = targetDate.get(Calendar.DAY_OF_MONTH).toByte()
        val _hour = targetDate.get(Calendar.HOUR_OF_DAY).toByte()
        val _min = targetDate.get(Calendar.MINUTE).toByte()
        val _sec = targetDate.get(Calendar.SECOND).toByte()

        val opStatus: Byte? = mClient?.command(
            Backend.SetDatetime(
                _year,
                _month,
                _day,
                _hour,
                _min,
                _sec
            )
        )?.okRep

        opStatus?.let {
            return ((it == 0xff.toByte()))
        }

        return false
    }


    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getDateTime(): Int {
        val message: Backend.GetDatetime = mClient?.command(Backend.GetDatetime())
                ?: return -1

        val _year = message.yearRep.toInt() + 2000;
        // Turns the 1-based month from the reply back into Calendar's 0-based month.
        val _month = message.monthRep.toInt() - 1;
        val _day = message.dayRep;
        val _hour = message.hourRep;
        val _min = message.minuteRep;
        val _sec = message.secondRep;

        // The calendar starts at the current time, so fields that are not set here, such as
        // milliseconds, keep the phone's current values.
        val recvCalendar = GregorianCalendar().apply {
            set(GregorianCalendar.YEAR, _year)
            set(GregorianCalendar.MONTH, _month)
            set(GregorianCalendar.DATE, _day.toInt())
            set(GregorianCalendar.HOUR_OF_DAY, _hour.toInt())
            set(GregorianCalendar.MINUTE, _min.toInt())
            set(GregorianCalendar.SECOND, _sec.toInt())
        }
        val now = Date()
        val diff = abs(recvCalendar.timeInMillis - now.time)

        // The limit is 5 * 60 * 1000 = 300000 ms; a robot clock 6 minutes off gives a diff of
        // 360000 and returns 0.
        if ((_year == 0 && _month == 1 && _day.toInt() == 1) || diff >= 5 * 60 * 1000)
            return 0

        return -1

    }


    override fun setDate(datetime: Int): Boolean {
        TODO("not implemented")
    }

    override fun writeConfiguration(rawConfig: GenericConfig.Robot4000Generic<*>): Boolean {
        TODO("not implemented")
    }

    override fun isSupportedConfig(): Boolean = baseImpl.isSupportedConfig()

    override fun isReady(): Boolean = baseImpl.isReady()

    override fun isProtocolSupported(): Boolean {
        return baseImpl.isProtocolSupported()
    }

    override fun pollStatus() {
    }


    /**
     * Switches the client to BOOT_SERVICE, then reads the misc settings, changes one flag bit and
     * writes the whole settings block back, so every other flag keeps the value that was read.
     */
    override fun setAuto(auto: Boolean): Boolean {
        mClient!!.setService(ClientService.BOOT_SERVICE)
        val message: Pdb.GetMiscSettings =
            mClient?.command(Pdb.GetMiscSettings()) as Pdb.GetMiscSettings

        // the top bit of the flags disables automatic mode
        val miscSettings = message.settings_miscRep
        if (auto)
            // Auto clears bit 31 with 0x7FFFFFFF; manual sets it, so flags 0x00000005 become
            // 0x80000005.
            miscSettings.flagsArg = miscSettings.flagsArg!! and 0x7FFFFFFF
        else
            miscSettings.flagsArg = miscSettings.flagsArg!! or 0x80000000.toInt()


        val result =
            (mClient?.command(Pdb.SetMiscSettings(miscSettings)) as Pdb.SetMiscSettings).resultRep

        result?.let {
            return (result == 1.toByte())
        }
        return false
    }

    /**
     * The command takes dd first, then hh and mm, which is not the order of this method's
     * parameters.
     */
    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean {
        val message: Backend.Chargeuntil =
            mClient?.command(Backend.Chargeuntil(dd, hh, mm)) as Backend.Chargeuntil

        val result = message.okRep
        result?.let {
            return (result == 0xff.toByte())
        }

        return false
    }

    /**
     * area is sent first, ahead of hh and mm.
     */
    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {

        val message: Backend.Workuntil =
            mClient?.command(Backend.Workuntil(area, hh, mm), 1) as Backend.Workuntil
        val result = message.okRep
        result?.let {
            return (it == 0xff.toByte())
        }

        return false
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun workNow(): Boolean {
        val message: Backend.Play = mClient?.command(Backend.Play(), 1) as Backend.Play
        val result = message.okRep
        result?.let {
            return it == 0xff.toByte()
        }
        return false
    }

    /**
     * Sends the same Home command as home(), but this method checks okRep instead of ignoring the
     * reply.
     */
    override fun chargeNow(): Boolean {
        val message: Backend.Home = mClient?.command(Backend.Home(), 1) as Backend.Home
        val result = message.okRep
        result?.let {
            return it == 0xff.toByte()
        }
        return false
    }

    /**
     * Hours and minutes are cut to bytes; values in 0..23 and 0..59 fit unchanged.
     */
    override fun closedArea(hh: Int, mm: Int): Boolean {
        val message: Backend.Closedarea =
            (mClient?.command(Backend.Closedarea(hh.toByte(), mm.toByte()), 1) as Backend.Closedarea)
        val result = message.okRep
        result?.let {
            return it == 0xff.toByte()
        }
        return false
    }

    override fun startWithSpiral(): Boolean {
        val message: Backend.Spiral = (mClient?.command(Backend.Spiral(), 1) as Backend.Spiral)
        val result = message.okRep
        result?.let {
            return it == 0xff.toByte()
        }
        return false
    }

    /**
     * profile is cut to a byte, so 257 is sent as 1.
     */
    override fun setProfile(profile: Int): Boolean {
        val message: Backend.SetProfile =
            mClient?.command(Backend.SetProfile(profile.toByte()), 1) as Backend.SetProfile
        val result = message.okRep
        result?.let {
            return it == 0xff.toByte()
        }
        return false
    }

    /**
     * The reply is ignored, and any exception is printed instead of being passed on.
     */
    override fun home() {
        try {
            mClient?.command(Backend.Home(), 1)
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    override fun play() {
        try {
            mClient?.command(Backend.Play(), 1)
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    /**
     * Only the sign of dir matters: a positive dir sends 0xFF (byte -1), a negative dir sends 1,
     * and zero sends 0.
     */
    override fun turn(dir: Int) {
        // the robot expects the opposite sign of the requested direction
        val modTurn = if (dir > 0) 0xFF else if (dir < 0) 1 else 0
        try {
            mClient?.command(Backend.Turn(modTurn.toByte()), 1)

        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    /**
     * Any code other than 'P', 'C' or 'S' does nothing, and the result of startWithSpiral is
     * dropped.
     */
    override fun command(commandCode: Char) {
        when (commandCode) {
            'P' -> {
                this.play()
            }
            'C' -> {
                this.home()
            }
            'S' -> {
                this.startWithSpiral()
            }
        }
    }

    /**
     * Returns true when the low eight bits of okRep are all set (0xFF). A null client or reply
     * gives false, and so does any exception, including a missing okRep.
     */
    override fun getClients(): Boolean {

        try {
            val message: Backend.Listclients = mClient?.command(Backend.Listclients()) ?: return false



            println(" ClientList Reply -> ${message.okRep}");

            return (message.okRep!!.toInt() and 0xFF == 0xFF);
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Raises the client timeout to 8 for this one call, and finally restores the previous value
     * even if the command throws. The IMEI goes out as UTF-8 bytes. The result is the reply's
     * status code, or 0 for a null client, a null reply or an exception.
     */
    override fun deleteClient(imei: String): Int {
        val client = mClient ?: return 0
        val safeTimeout = client.timeout
        return try {
            client.timeout = 8.toDouble()



            val message =
                client.command(Backend.Removeclient(ByteBuffer.wrap(imei.toByteArray(Charsets.UTF_8))))



            (message?.status_codeRep ?: 0).toInt()
        } catch (e: Exception) {
            e.printStackTrace();
            0
        } finally {
            client.timeout = safeTimeout
        }

    }

    /**
     * Starts amicoHistory on a new SyslogController built from aWeekAgo() and today(), and returns
     * true as soon as it is started.
     */
    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        val m1 = aWeekAgo()
        val now = today()
        val instance = SyslogController(mClient!!, m1, now)
        instance.amicoHistory(listener)
        mSyslogController = instance
        return true
    }


    /**
     * A null client or reply yields null, which never equals 0xFF, so it returns false.
     */
    override fun offMower(): Boolean {
        return (mClient?.command(Backend.Shutdown())?.okRep == 0xFF.toByte())
    }
}
