/*
 * Sends Robot4000 commands through the backend object that matches the protocol version the robot
 * reports, and keeps the program id, revision, PDB version and configuration it reads along the
 * way. getProgramId reads the boot version, isProtocolSupported asks for the protocol version and
 * picks mImpl through implementController, and isReady builds the robot model from the client and
 * mProgramId and caches its configuration. Until mImpl is set, the delegating methods return false
 * or 0 or do nothing. mClient, mRobot and mConfig are shared by all of these steps.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.am4000

import android.util.Log

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Boot
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb3.Pdb
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v1.Backend
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.PdbStruct
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.PdbStruct as PdbStruct4
import it.valsavik.ambrogiolibrary.ktx.changePassword
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.modelli.Robot4000 as Robot4000Model
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v3.Config3
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.Config4
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.RobotConfig

import selrovik.zaldetec.com.remote20.arch.room.entities.Mower
import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController
import selrovik.zaldetec.com.remote20.bindingmodels.Robot4000Info
import selrovik.zaldetec.com.remote20.ktx.robot4000.setAutoManual
import it.valsavik.ambrogiolibrary.communication.ClientService

/**
 * The constructor values are handed to whichever backend implementController creates, so later
 * changes to them do not reach a backend that already exists.
 */
class Controller(
    override var mClient: Client?,
    override var mConfigVersion: Int,
    var mSupportedProtocolVersion: Int,
    override var mListener: RemoteController.Master?,
    override var mPassword: Short
) : Robot4000{
    /**
     * This stays null until isProtocolSupported gets a version reply and calls
     * implementController.
     */
    internal var mImpl: Robot4000? = null

    internal var mProgramId: Int = 0
    internal var mRevision: Int = 0
    /**
     * A value of -1 means the version has not been read or the read failed, and isSupportedConfig
     * rejects any negative value.
     */
    internal var mCurrentPdbVersion: Int = -1
    internal var mProtocolVersion: Int? = null
    /**
     * isReady sets this from the detected motherboard. Its type, Config3 or Config4, decides what
     * getInfo, geoFenceData, getAutoMode and setAuto do.
     */
    internal var mConfig: GenericConfig.Robot4000Generic<*>? = null
    /**
     * This model is built from nulls and is replaced in isReady, and setClient passes a non-null
     * client on to it.
     */
    var mRobot = Robot4000Model(null, null, null)

    override fun setClient(client: Client?) {
        super.setClient(client)
        if (client != null) {
            mRobot.setClient(client)
        }
    }

    override fun getProgramId(): Int
        {
            // Both are reset first, so a failed read leaves 0 instead of an older value.
            mProgramId = 0
            mRevision = 0

            var raiseException = false
            mClient?.run {
                // The client's current service is saved and swapped for the boot service, and the
                // finally block puts it back even when the command throws.
                val oldService = this.service
                try {
                    this.service = ClientService.BOOT_SERVICE
                    val version =
                        command(Boot.Version(), 5)
                    if (version != null) {
                        // The top byte becomes the program id and the low 16 bits become the
                        // revision. For example, 0x12345678 gives program id 0x12 and revision
                        // 0x5678, and bits 16 to 23 are not used.
                        mProgramId = version.idRep.toInt() shr 24 and 0xFF
                        mRevision = version.idRep.toInt() and 0xFFFF
                    } else raiseException = true
                } catch (e: Exception) {
                    e.printStackTrace()
                    raiseException = true
                } finally {
                    this.service = oldService
                }
            }

            // A null reply and any exception all end here as
            // InstantiationException. With no client the getter returns 0 without throwing.
            if (raiseException) {
                throw InstantiationException()
            }

            return mProgramId
        }

    override fun getRevision(): Int
        = mRevision

    override fun loginWith(password: String?): Boolean {
        return if (password != null) {
            // toShort throws NumberFormatException for text that is not a short number, such as
            // "abc" or "70000". login then sets mPassword again.
            mPassword = password.toShort()
            login(password)
        } else false
    }

    override fun login(password: String): Boolean {
        var result: Byte? = null
        mPassword = password.toShort()

        var cmd = mClient?.command(Backend.Login(password.toShort()))
        cmd?.run {
            result = this.resultRep
        }

        val RESULT_CODE_OK = 1.toByte()

        // Only reply code 1 counts as success. No client or no reply
        // gives false.
        return result != null && result == RESULT_CODE_OK
    }

    override fun changePassword(oldPassword: String?, newPassword: String?): Boolean {
        // oldPassword is only checked for null, and newPassword must parse as a Short. For
        // example, "1234" goes on to the robot model, while "abc" gives false.
        return if (oldPassword != null && newPassword?.toShortOrNull() != null)
            mRobot.changePassword(newPassword)
        else false
    }

    override fun destroy() {
        TODO("not implemented")
    }

    override fun setDatetime(password: String?, datetime: Long): Boolean {
        return mImpl?.setDatetime(password, datetime) ?: false
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun getDateTime(): Int {
        return mImpl?.getDateTime() ?: 0
    }

    override fun writeConfiguration(rawConfig: GenericConfig.Robot4000Generic<*>): Boolean {
        TODO("not implemented")
    }

    override fun isSupportedConfig(): Boolean {

        try {
            // With no client the reply is null and mCurrentPdbVersion keeps its previous value.
            val version =
                mClient?.command(Pdb.GetVersion())
            if (version != null) {
                mCurrentPdbVersion = version.versionRep.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mCurrentPdbVersion = -1
        }

        // The result is true only when 0 <= PDB version <= mConfigVersion. With mConfigVersion 4,
        // a PDB version of 3 gives true, while 5 or -1 gives false.
        return mConfigVersion.toShort() >= mCurrentPdbVersion && mCurrentPdbVersion >= 0
    }

    override fun isReady(): Boolean {
        // The model uses mProgramId, so getProgramId should run first, otherwise it is built with
        // 0. The method returns true whatever detect finds.
        mRobot = Robot4000Model.Robot4000Builder.builder().withClient(mClient).withProgramId(mProgramId).build()
        mRobot.detect()
        mConfig = mRobot.getMotherboard()?.configurationData

        return true
    }

    override fun isProtocolSupported(): Boolean {
        // This throws NullPointerException with no client, and the client is left on the boot
        // service afterwards.
        mClient!!.service = ClientService.BOOT_SERVICE

        var version =
            mClient!!.command(Backend.GetVersion())
        Log.d("QUATTROZERO: ", version?.versionRep.toString() + "  " + mSupportedProtocolVersion.toShort())
        mProtocolVersion = version?.versionRep?.toInt()

        if (mProtocolVersion == null) return false
        // The backend is chosen before the support check. A reply of 4 with a supported version of
        // 3 still installs BackendV4Impl but returns false.
        implementController(mProtocolVersion!!.toShort().toInt())

        return (mProtocolVersion!!.toShort() <= mSupportedProtocolVersion.toShort())
    }

    override fun setAuto(auto: Boolean): Boolean {
        val result = mImpl?.setAuto(auto) ?: false
        // The cached Config4 flag is updated only after the backend reports success, so
        // getAutoMode reflects the new mode.
        if (result && mConfig is Config4) (mConfig as Config4).setAutoManual(auto)
        return result
    }

    override fun chargeUntil(hh: Byte, mm: Byte, dd: Byte): Boolean {
        return mImpl?.chargeUntil(hh, mm, dd) ?: false
    }

    override fun workUntil(hh: Byte, mm: Byte, area: Byte): Boolean {
        return mImpl?.workUntil(hh, mm, area) ?: false
    }

    override fun runApplication() {}

    override fun pollStatus() {}

    override fun workNow(): Boolean {
        // play returns no result, so the method is false only when there is no backend.
        mImpl?.run { play() } ?: return false
        return true
    }

    override fun chargeNow(): Boolean {
        return mImpl?.chargeNow() ?: false
    }

    override fun closedArea(hh: Int, mm: Int): Boolean {
        return mImpl?.closedArea(hh, mm) ?: false
    }

    override fun startWithSpiral(): Boolean {
        return mImpl?.startWithSpiral() ?: false
    }

    override fun setProfile(profile: Int): Boolean {
        return mImpl?.setProfile(profile) ?: false
    }

    override fun home() {
        mImpl?.home()
    }

    override fun play() {
        mImpl?.play()
    }


    override fun turn(dir: Int) {
        mImpl?.turn(dir)
    }

    override fun command(commandCode: Char) {
        mImpl?.command(commandCode)
    }

    override fun getClients(): Boolean {
        return try {
            // Any exception from the backend is printed and turned into false.
            mImpl?.getClients() ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }

    override fun deleteClient(imei: String): Int {
        return mImpl?.deleteClient(imei) ?: 0
    }

    override fun setGeofence(radiud: Int): Boolean {
        return mImpl?.setGeofence(radiud) ?: false
    }

    override fun readConfiguration(): Boolean {
        return true
    }

    // Just some helper methods
    fun getInfo(mower: Mower): Robot4000Info? {
        // The settings are cast to the PDB struct that matches the config type. The !! operators
        // throw if the factory or statistics sections are missing, and any other config type gives
        // null.
        return when (this.mConfig) {
            is Config3 -> {
                (this.mConfig!!.settings as PdbStruct.PdbV3).run {
                    val factoryArg = this.factoryArg!!
                    val miscArg = this.statisticsArg!!.miscArg
                    Robot4000Info.createFromPdb3(mower, factoryArg, miscArg)
                }
            }
            is Config4 -> {
                (this.mConfig!!.settings as PdbStruct4.Pdb).run {
                    val factoryArg = this.factoryArg!!
                    val miscArg = this.statisticsArg!!.miscArg
                    Robot4000Info.createFromPdb4(mower, factoryArg, miscArg)
                }
            } else -> null
        }
    }

    /**
     * Based on the current protocol version, we can
     * choose the instance of [Robot4000] implementor
     */
    fun implementController(version: Int) {
        // A version of 3 or 4 gets its own backend, and every other value, such as 0 or 5, falls
        // back to BackendV2Impl. Each backend receives this controller as its last argument.
        when (version) {
            3 -> {
                mImpl = BackendV3Impl(
                    mClient,
                    mConfigVersion,
                    mListener,
                    mPassword,
                    this
                )
            }
            4 -> {
                mImpl = BackendV4Impl(
                    mClient,
                    mConfigVersion,
                    mListener,
                    mPassword,
                    this
                )
            }
            else -> {
                mImpl = BackendV2Impl(
                    mClient,
                    mConfigVersion,
                    mListener,
                    mPassword,
                    this
                )
            }
        }
    }

    fun getDevices(): Array<DeviceInfo> {
        // The list comes from the model built in isReady, so it reflects the last detect.
        return mRobot.mowerInfo.slaves.toTypedArray()
    }

    fun geoFenceData(): Int? {
        return when (this.mConfig) {
            is Config4 -> (this.mConfig!!.settings as PdbStruct4.Pdb).settingsArg.miscArg.geofence_radiusArg.toInt()
            else -> null
        }
    }

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean {
        // The result is true even when there is no backend to run the download.
        mImpl?.downloadAmicoData(listener)
        return true
    }

    override fun offMower(): Boolean {
        return mImpl?.offMower() ?: false
    }

    override fun getRobotCfg(): RobotConfig? {
        // A config is treated as Config4 when it reports version 4, and any other version gives
        // null.
        return if (mConfig?.version == 0x04.toShort()) (mConfig as Config4).mRobotConfig else null
    }

    fun getAutoMode(): Boolean
            = if (mConfig is Config4) {
                (mConfig!!.settings as PdbStruct4.Pdb).settingsArg.miscArg.flagsArg and 0x8000_0000.toInt() == 0
            } else false

    override fun setDate(datetime: Int): Boolean {
        return false
    }
}
