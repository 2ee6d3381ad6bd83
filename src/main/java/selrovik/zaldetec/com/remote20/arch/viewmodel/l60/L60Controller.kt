/*
 * Drives an L60 robot over a Client. Each operation first sets the client's service to
 * REMOTE_SERVICE or BOOT_SERVICE, sends one RemoteL60 or Boot request, and reads the reply's rep
 * fields. Most setters report success only when the reply's result byte equals 1, and most calls
 * print and swallow exceptions, returning false or a fallback. mPassword, set in the constructor
 * and by login or loginWith, is sent with the status, start, date, lock and grass-set requests.
 * getProgramId must run before getRevision, and getGrassSensibility before the grass min, max and
 * step getters, because those getters only return cached fields.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.l60

import android.util.Log

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.ClientService
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.common.protocols.Boot
import it.valsavik.ambrogiolibrary.communication.protocol.l60.RemoteL60

import java.nio.ByteBuffer

import selrovik.zaldetec.com.remote20.arch.ui.base.toByte
import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController

/*
*   Controller for L60 Mower Robot
* */
class L60Controller(override var mClient: Client?, override var mConfigVersion: Int, var mSupportedProtocolVersion: Int, override var mListener: RemoteController.Master?, override var mPassword: Short) : L60 {
    /**
     * Program id taken from the top byte of the boot version reply. It is 0 until getProgramId
     * succeeds.
     */
    internal var mProgramId = 0
    /**
     * Revision taken from the low 16 bits of the boot version reply.
     */
    internal var mRevision = 0

    /**
     * The client starts in remote mode, so RemoteL60 requests can be sent right after
     * construction.
     */
    init {
        this.mClient?.service = ClientService.REMOTE_SERVICE
    }

    override fun runApplication() {
        // The current service is saved so that the finally block can put it back after the boot
        // command.
        val old = this.mClient?.service
        this.mClient?.service = ClientService.BOOT_SERVICE
        try
        {
            this.mClient?.let {
                it.command(Boot.Run(), 2)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }finally {
             // The previous service is restored whether Boot.Run succeeds or throws.
             this.mClient?.service = old!!
        }

    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getProgramId(): Int {
        // Both are cleared first, so a missing reply returns 0 and getRevision
        // reports 0.
        this.mProgramId = 0
        this.mRevision = 0
        // The service stays at BOOT_SERVICE afterwards; each RemoteL60 call sets REMOTE_SERVICE again before it
        // sends.
        this.mClient?.service = ClientService.BOOT_SERVICE
        (this.mClient?.let {
            it.command(Boot.Version(), 10)
        })?.let {
            val ver = it
            // Example: an idRep of 0x0A010203 gives a program id of 0x0A (10) and a revision of
            // 0x0203 (515). Bits 16 to 23 are used by neither value.
            this.mProgramId = ver.idRep.toInt().ushr(0x0000000018).and(0x000000FF)
            this.mRevision = ver.idRep.toInt().and(0x0000FFFF)
        }
        return this.mProgramId
    }

    override fun getRevision(): Int {
        return this.mRevision
    }


    /**
     * A null password returns false and leaves mPassword untouched. Otherwise mPassword is
     * replaced before the login result is known, so a rejected login still changes it.
     */
    override fun loginWith(password: String?): Boolean {
        password?.let {
            this.mPassword = it.toShort()
            return login(it)
        }

        return false
    }

    /**
     * The password must parse as a Short. A value such as "70000" or "abc" throws
     * NumberFormatException, which is not caught here.
     */
    override fun login(password: String): Boolean {
        this.mClient?.service = ClientService.REMOTE_SERVICE
        this.mPassword = password.toShort()
        var result = false
        this.mClient?.let {
            it.command(RemoteL60.Login(password.toShort()))
        }?.let {
            val res = it.resultRep
            // Success is a result byte equal to 1. A null reply gives false.
            result = res != null && res.toByte() == 1.toByte()
        }
        return result
    }

    /**
     * A poll with command 0 only asks for status.
     */
    override fun pollStatus() {
        pollStatus(0)
    }

    /**
     * The shorts sent come only from the arguments, and mPassword is left unchanged. A null client
     * or reply makes the cast throw, and the catch turns that into false.
     */
    override fun changePassword(oldPassword: String?, newPassword: String?): Boolean {
        try {
            this.mClient?.service = ClientService.REMOTE_SERVICE
            val res = (this.mClient?.let {
                it.command(RemoteL60.ChangePassword(oldPassword?.toShort(), newPassword?.toShort()))
            }) as RemoteL60.ChangePassword

            val result = res.resultRep
            return result != null && result == 1.toByte()
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
       return false
    }

    override fun destroy() {
        TODO("not implemented")
    }

    /**
     * The password argument is not used. Only the low 32 bits of datetime are kept, so 0x100000005
     * is sent as 5.
     */
    override fun setDatetime(password: String?, datetime: Long): Boolean {
        return setDate(datetime.toInt())
    }

    override fun setDate(datetime: Int): Boolean {
        try {
            this.mClient?.service = ClientService.REMOTE_SERVICE

            (this.mClient?.let {
                it.command(RemoteL60.DatetimeSet(this.mPassword, datetime))
            } as RemoteL60.DatetimeSet).let {
                // A null resultRep compares as null == true, which gives false.
                return it.resultRep?.equals(1.toByte()) == true
            }
       }catch (e:java.lang.Exception){
           e.printStackTrace()
       }
        return false
    }

    /**
     * A null client throws from the !! and is not caught. The reply version and the supported
     * version are both compared as Short: version 3 against supported 4 gives true. A null reply
     * leaves mProtocolVersion null and gives false.
     */
    override fun isProtocolSupported(): Boolean {

        this.mClient?.service = ClientService.REMOTE_SERVICE
        val version = this.mClient!!.command(RemoteL60.GetVersion())
        Log.d("L60: ", version?.versionRep?.toShort().toString()+"  "+this.mSupportedProtocolVersion.toShort())
        this.mProtocolVersion = version?.versionRep?.toInt()
        return this.mProtocolVersion != null && this.mProtocolVersion!!.toShort() <= this.mSupportedProtocolVersion.toShort()
     }

    @Throws(IllegalAccessException::class)
    override fun enableLockSecurity(password: String, enable: Boolean): Boolean {
        try {
            this.mClient?.service = ClientService.REMOTE_SERVICE

            (( this.mClient?.let {
                it.command(RemoteL60.SecurityLockSet(this.mPassword, enable.toByte()))
            }) as RemoteL60.SecurityLockSet).let {
                return it.resultRep?.equals(1.toByte()) == true
            }
        }
        catch(e:InstantiationException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Any non-zero enabledRep counts as enabled. A failed request also returns false, so the
     * caller cannot tell it from a disabled lock.
     */
    override fun isLockSecurityEnabled(): Boolean {
        try {
            this.mClient?.service = ClientService.REMOTE_SERVICE

            return (( this.mClient?.let {
                it.command(RemoteL60.SecurityLockGet())
            }) as RemoteL60.SecurityLockGet).enabledRep.toInt() != 0
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }

    /**
     * The arguments are narrowed without range checks. A delayTime of 70000 is sent as the Short
     * 4464, and a workmode of 300 is sent as the Byte 44.
     */
    override fun onStart(workmode: Int, delayTime: Int, duration: Int): Boolean {
        try {
            this.mClient?.service = ClientService.REMOTE_SERVICE

            ((this.mClient?.let {
                it.command(RemoteL60.Start(this.mPassword, delayTime.toShort(),duration.toShort(), workmode.toByte()))
            }) as RemoteL60.Start).let {
                return it.resultRep?.equals(1.toByte()) == true
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        return false
    }


    /**
     * On success, max, min and step are cached for the three getters below. On failure, all three
     * are reset to 0 and -1000 is returned instead of a reading.
     */
    override fun getGrassSensibility(): Int {
        var value:Int
        try {
            this.mClient?.service = ClientService.REMOTE_SERVICE

            (this.mClient?.let {
                it.command(RemoteL60.GrassSensibilityGet())
            } as RemoteL60.GrassSensibilityGet).let {
                grassMax = it.maxRep.toInt()
                grassMin = it.minRep.toInt()
                grassStep = it.stepRep.toInt()
                value = it.valueRep.toInt()
                return value
            }
        }catch (e:Exception){
            e.printStackTrace()
            grassMax = 0
            grassMin = 0
            grassStep = 0
            value = -1000
        }
        return value
    }

    /**
     * The sensibility is narrowed to a Byte, so 200 is sent as -56.
     */
    override fun setGrassSensibility(sensibility: Int): Boolean {
        try {
            this.mClient?.service = ClientService.REMOTE_SERVICE

            (this.mClient?.let {
                it.command(RemoteL60.GrassSensibilitySet(this.mPassword, sensibility.toByte()))
            } as RemoteL60.GrassSensibilitySet).let {
                return it.resultRep?.equals(1.toByte()) == true
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }

    override fun grassSensibilityStep(): Int {
        return grassStep
    }


    override fun grassSensibilityMin(): Int {
        return grassMin
    }


    override fun grassSensibilityMax(): Int {
        return grassMax
    }


    /**
     * Turning is a status poll whose command byte is the direction.
     */
    override fun turn(dir: Int) {
        pollStatus(dir)
    }

    override fun command(commandCode: Char) {
        // The char's code is sent as the command byte. For example, 'A' becomes 65.
        pollStatus(commandCode.toInt())
    }


    /**
     * This method and the four below return true without contacting the robot.
     */
    override fun isSupportedConfig(): Boolean {
        return true
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun readConfiguration(): Boolean {
        return true
    }

    override fun writeConfiguration(rawConfig: ByteArray): Boolean {
        return true
    }

    override fun setAutosetup(auto: Boolean): Boolean {
        return true
    }

    internal var config: ByteArray? = null
    /**
     * These three fields are filled only by getGrassSensibility, and read 0 before it runs.
     */
    internal var grassMin = 0
    internal var grassMax = 0
    internal var grassStep = 0
    /**
     * Null until isProtocolSupported gets a reply.
     */
    internal var mProtocolVersion:Int? = null

    /**
     * A reply whose flags have bit 0x80 set triggers onDateInvalid instead of a status report. Any
     * exception, including a null reply or a null field hitting !!, leads to onRobotStatus(null).
     */
    fun pollStatus(command:Int) {
       try
        {
            this.mClient?.service = ClientService.REMOTE_SERVICE
            val status:RemoteL60.Status = (this.mClient?.let {
                 it.command(RemoteL60.Status(this.mPassword,command.toByte()), 2)
             }) as RemoteL60.Status

            if (status.flags.toInt().and(0x80) != 0)
                this.mListener?.onDateInvalid()
            else {
                // 13 bytes is exactly the fields below: 4 for datetime, 1 for battery percentage,
                // and 2 each for voltage, flags, code and blade speed. Adding a field without
                // enlarging this throws BufferOverflowException.
                val data  = ByteBuffer.allocate(13)

                data.putInt(status.datetime!!)
                data.put(status.battery_percentage!!)
                data.putShort(status.battery_voltage!!)
                data.putShort(status.flags!!)

                data.putShort(status.code!!)
                data.putShort(status.blade_rmp!!)

                // The buffer is in ByteBuffer's default big-endian order, so the listener must
                // read the fields in the same order and byte order.
                this.mListener?.onRobotStatus(data.array())
            }
        }catch (e:Exception) {
            e.printStackTrace()
            this.mListener?.onRobotStatus(null)
        }



    }
}
