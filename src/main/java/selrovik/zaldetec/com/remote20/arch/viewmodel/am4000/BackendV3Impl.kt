/*
 * Drives a Robot4000 mower through the v3 backend command set: each action builds a Backend or Pdb
 * command, sends it through mClient and reads one reply byte to decide success. Most actions count
 * a reply of 0xff as success, while login and setAuto expect 1, and a missing client or reply
 * gives false. Program id, revision and readiness queries are answered by baseImpl instead of the
 * wire. mPassword is shared state, overwritten by loginWith and login before the robot replies.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.am4000

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb3.Pdb
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v3.Backend
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig

import java.nio.ByteBuffer
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController
import selrovik.zaldetec.com.remote20.drive.DriveProtocolImpl
import it.valsavik.ambrogiolibrary.communication.ClientService

/**
 * The constructor values are var overrides, so the client, listener and password can be swapped
 * after construction; baseImpl supplies whatever this class does not ask the robot.
 */
@Suppress("DEPRECATION")
internal class BackendV3Impl(
        override var mClient: Client?,
        override var mConfigVersion: Int,
        override var mListener: RemoteController.Master?,
        override var mPassword: Short,
        val baseImpl: Robot4000
) : DriveProtocolImpl, Robot4000 {

    fun detect() {

    }

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        TODO("not implemented")
    }

    override fun offMower(): Boolean {
        val okRep = mClient?.command(Backend.Shutdown())?.okRep
        // Success is an okRep of 0xff; a missing client or no reply gives false.
        return okRep == 0xff.toByte()
    }

    override fun setGeofence(radiud: Int): Boolean {
        TODO("not implemented")
    }

    override fun runApplication() {
        baseImpl.runApplication()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getProgramId(): Int
        = baseImpl.programId

    override fun getRevision(): Int
        = baseImpl.revision

    /**
     * A null password returns false without touching the client; otherwise the parsed value is
     * stored and login parses and sends it again.
     */
    override fun loginWith(password: String?): Boolean {
       return password?.let {
            // Text that is not a whole number in -32768..32767 makes the login return
            // false.
            mPassword = password.toShortOrNull() ?: return false
            login(password)
        } ?: false

    }

    /**
     * mPassword is stored before sending, so it changes even when the robot rejects the login;
     * success is a resultRep of 1, and text that is not a short makes toShort throw
     * NumberFormatException.
     */
    override fun login(password: String): Boolean {
        mPassword = password.toShort()
        val logrep = mClient?.command(Backend.Login(password.toShort()))
        val res = logrep?.resultRep
        return res == 1.toByte()
    }

    override fun changePassword(oldPassword: String?, newPassword: String?): Boolean {
        TODO("not implemented")
    }

    override fun destroy() {
        TODO("not implemented")
    }

    override fun setDatetime(password: String?, datetime: Long): Boolean {
        val c = GregorianCalendar()
        c.time = Date(datetime)
        println("Date: ${c.get(Calendar.YEAR)} - ${c.get(Calendar.MONTH)} - ${c.get(Calendar.DAY_OF_MONTH)} - ${c.get(Calendar.HOUR_OF_DAY)} - ${c.get(Calendar.MINUTE)} - ${c.get(Calendar.SECOND)}")
        // The year goes out as an offset from 2000 and the month from Calendar's 0-based to
        // 1-based; e.g. 15 March 2024 14:05:09 is sent as 24, 3, 15, 14, 5, 9.
        val year = c.get(Calendar.YEAR) - 2000
        val mese = c.get(Calendar.MONTH) + 1 // number from 1
        val giorno = c.get(Calendar.DAY_OF_MONTH).toByte()
        val ora = c.get(Calendar.HOUR_OF_DAY).toByte()
        val minuti = c.get(Calendar.MINUTE).toByte()
        val seconds = c.get(Calendar.SECOND).toByte()

        val res = mClient?.command(Backend.SetDatetime(year.toByte(), mese.toByte(), giorno, ora, minuti, seconds))?.okRep
        return res == 0xff.toByte()
    }

    // 0 when the mower clock looks unset or is off by five minutes or more, -1 otherwise
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getDateTime(): Int
        {
            // The reply fields are turned back into a local calendar by the inverse of
            // setDatetime: 2000 is added to the year and 1 taken from the month.
            val p = mClient?.command(Backend.GetDatetime())
            if (p != null) {
                val year: Int = p.yearRep.toInt() + 2000
                val month: Int = p.monthRep.toInt() - 1
                val day: Byte = p.dayRep
                val hour: Byte = p.hourRep
                val minute: Byte = p.minuteRep
                val second: Byte = p.secondRep
                val calendario = GregorianCalendar()
                calendario.set(Calendar.YEAR, year)
                calendario.set(Calendar.MONTH, month)
                calendario.set(Calendar.DAY_OF_MONTH, day.toInt())
                calendario.set(Calendar.HOUR_OF_DAY, hour.toInt())
                calendario.set(Calendar.MINUTE, minute.toInt())
                calendario.set(Calendar.SECOND, second.toInt())
                val mowerTime = calendario.timeInMillis
                val date = Date().time
                val diff = Math.abs(mowerTime - date)
                // E.g. a mower at 10:00:00 against a phone at 10:04:59 gives a diff of 299000 ms,
                // below 300000, so the method falls through to -1.
                if (year == 0 && month == 1 && day.toInt() == 1 || diff >= 5 * 60 * 1000L) {
                    return 0
                }
            }
            // No client or no reply also reaches -1, the same value as a clock in sync.
            return -1
        }

    override fun setDate(datetime: Int): Boolean {
        TODO("not implemented")
    }

    override fun writeConfiguration(rawConfig: GenericConfig.Robot4000Generic<*>): Boolean {
        TODO("not implemented")
    }

    override fun readConfiguration(): Boolean {
        return false
    }

    override fun isSupportedConfig(): Boolean
        = baseImpl.isSupportedConfig
    override fun isReady(): Boolean
        = baseImpl.isReady
    override fun isProtocolSupported(): Boolean
        = baseImpl.isProtocolSupported

    override fun setAuto(auto: Boolean): Boolean {
            val client = mClient ?: return false
            // The client is moved to BOOT_SERVICE before the Pdb commands and is not moved back
            // afterwards.
            client.setService(ClientService.BOOT_SERVICE)
            val miscRep = client.command(Pdb.GetMiscSettings())?.settings_misc_v3Rep ?: return false
            // Only bit 31 of flagsArg changes and the whole record is written back, so other flags
            // keep their values; e.g. 0x00000005 becomes 0x80000005 for auto and returns to
            // 0x00000005 otherwise.
            miscRep.flagsArg = if (auto) miscRep.flagsArg or -0x80000000 else miscRep.flagsArg and 0x7FFFFFFF
            val rep = client.command(Pdb.SetMiscSettings(miscRep))?.resultRep
            return rep == 0x01.toByte()
    }

    override fun pollStatus() {
    }

    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean {
        // The command takes the day before hour and minute, the reverse of this method's parameter
        // order.
        val okRep = (mClient?.command(Backend.Chargeuntil(dd, hh, mm)) as Backend.Chargeuntil).okRep
        return okRep == 0xff.toByte()
    }

    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {
        val okrep = mClient?.command(Backend.Workuntil(area, hh, mm), 1)?.okRep
        return okrep == 0xff.toByte()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun workNow(): Boolean {
        val okrep = mClient?.command(Backend.Play(), 1)?.okRep
        return okrep == 0xff.toByte()
    }

    override fun chargeNow(): Boolean {
        val okrep = mClient?.command(Backend.Home(), 1)?.okRep
        return okrep == 0xff.toByte()
    }

    override fun closedArea(hh: Int, mm: Int): Boolean {
        val okrep = mClient?.command(Backend.Closedarea(hh.toByte(), mm.toByte()), 1)?.okRep
        return okrep == 0xff.toByte()
    }

    override fun startWithSpiral(): Boolean {
        val okrep = mClient?.command(Backend.Spiral(), 1)?.okRep
        return okrep == 0xff.toByte()
    }

    override fun setProfile(profile: Int): Boolean {
        val okrep = mClient?.command(Backend.SetProfile(profile.toByte()), 1)?.okRep
        return okrep == 0xff.toByte()
    }

    /**
     * Unlike chargeNow, home and play ignore the reply and only print any exception, so callers
     * get no result.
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

    override fun turn(dir: Int) {
        // the robot expects the opposite sign of the requested direction
        val _dir : Byte = when{
            dir > 0 -> 0xFF.toByte()
            dir < 0 -> 1
            else -> 0
        }
        try {
            mClient?.command(Backend.Turn(_dir), 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun command(commandCode: Char) {
        // Any other code does nothing, and the Boolean from startWithSpiral is discarded.
        when (commandCode) {
            'S' -> startWithSpiral()
            'P' -> play()
            'C' -> home()
        }
    }

    override fun getClients(): Boolean {
        try {
            // Any reply counts as success; its okRep is only printed, not checked.
            val okRep = mClient?.command(Backend.Listclients()) ?: return false
            println(" ClientList Reply -> ${okRep.okRep}")
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun deleteClient(imei: String): Int {
        val cli = this.mClient ?: return 0
        val tmp = cli.timeout
        var okRep: Backend.Removeclient? = null
        try {
            // The timeout is raised to 8.0 for this command alone, and the finally block restores
            // the earlier value even when the command throws.
            cli.timeout = 8.0
            // The IMEI text is sent as its UTF-8 bytes, the default charset of Kotlin's
            // toByteArray.
            val buf = ByteBuffer.wrap(imei.toByteArray())
            okRep = cli.command(Backend.Removeclient(buf))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cli.timeout = tmp
        }
        // Returns 0 when there is no client, no reply, or an exception.
        return (okRep?.status_codeRep ?: 0.toByte()).toInt()
    }
}
