/*
 * Drives one mower model through detection, firmware update, board reset, service-date and
 * factory-serial writes, talking to it through a main Am50F4 programmer plus a list of per-device
 * programmers. The constructor creates the main programmer and an empty device list, and creates
 * the syslog controller and backend helper only when a client is given; the nested builder then
 * fills the device list according to the program id. Detection reads the main board, checks that
 * its config version is supported, asks each device for its info over the Backend protocol and
 * fills mowerInfo and mBoards. When syslog is enabled, detection ends through this object's own
 * onCompleted/onError syslog callbacks rather than by a direct notification.
 */
package it.valsavik.ambrogiolibrary.robots.modelli

import android.os.SystemClock
import android.util.Log
import android.util.Pair

import it.valsavik.ambrogiolibrary.KillableRunnable
import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb3.Pdb
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import it.valsavik.ambrogiolibrary.robots.GpsInfo
import it.valsavik.ambrogiolibrary.robots.MowerData
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.helper.BackendHelper
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower
import it.valsavik.ambrogiolibrary.robots.programmers.Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am50F4
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am50F4ConnectProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am50M4Board
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnResetBoardActionListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.ServiceDateListener

import java.lang.ref.WeakReference

import kotlin.jvm.JvmStatic
import kotlin.text.Charsets
import it.valsavik.ambrogiolibrary.communication.ClientService

/**
 * Serves as its own syslog listener, so a syslog report started during detection finishes the
 * detection in onCompleted or onError.
 */
class RobotAM50FM4 constructor(
        firmwareManager: FirmwareManager?,
        client: Client?,
        listener: OnDetectListener?
) : BaseRobot<Am50F4, Am50M4Board>(
        firmwareManager,
        client,
        listener
 ), SyslogController.OnSyslogController, BackendMower {

    /**
     * Only created when a client is given; every method that dereferences it with !! throws
     * NullPointerException otherwise.
     */
    private var mSyslogController: SyslogController? = null
    /**
     * Held weakly, so if the listener has been collected by the time resetMotherboard runs, the
     * result is dropped without a callback.
     */
    protected var mResetListener: WeakReference<OnResetBoardActionListener>? = null
    /**
     * Null without a client, in which case the backend-based reads return null or do nothing.
     */
    protected var mBackendHelper: BackendHelper? = null
    /**
     * Set by readRobotConfig and stays null until then or whenever the backend helper has no
     * implementation.
     */
    override var robotConfig: RobotConfig? = null
    override val mowerInfo: MowerData = MowerData()
    /**
     * Time and date both start as empty arrays.
     */
    override var time: ByteArray = mutableListOf<Byte>().toByteArray()
    override var date: ByteArray = mutableListOf<Byte>().toByteArray()

    init {
        // Runs before the builder adds device programmers, since setupProgrammers replaces the
        // device list with an empty one.
        setupProgrammers()
        if (client != null)
            mSyslogController = SyslogController(client)
        if (client != null) {
            mBackendHelper = BackendHelper(client)
        }
    }

    /**
     * Null until a motherboard has been detected.
     */
    override fun getConfigurationData(): GenericConfig.Robot4000Generic<*>? =
        motherboard?.configurationData

    /**
     * No duplicate check; the builder's setup guards against adding the list twice.
     */
    fun addDeviceProgrammer(programmer: Programmer<*>) {
        mDevicesProgrammers.add(programmer)
    }

    /**
     * Any device programmers added before this call are discarded.
     */
    override fun setupProgrammers() {
        mMainProgrammer = Am50F4(mClient, mFirmwareManager, this)
        mDevicesProgrammers = ArrayList()
    }

    /**
     * Requires mMotherboard to be set; when the board has no configuration data, the previous
     * mConfigMap is kept.
     */
    override fun decodeConfig() {
        if (mMotherboard!!.configurationData != null) mConfigMap = ConfigManager.convertToConfigMap(
                mMotherboard!!.configVersion, mMotherboard!!.configurationData.toConfigMap())
    }

    /**
     * Flashes and boots the main board first, then each device that has a target device, then sets
     * the boot service, polls, resets and waits. The outcome is failed when the main board did not
     * boot or the thread was interrupted, completed-with-errors when a non-optional device failed,
     * and completed otherwise.
     */
    override fun buildUpdateRunnable(
            listener: OnUpdateListener, firmware: Firmware_DAO, programId: Int
    ): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {
                // Once a required device fails this stays false, because the update below is only
                // applied while it is still true.
                var allUpdated = true
                // The board list is rebuilt from scratch on every update.
                mBoards.clear()
                // The interrupt check comes first, so an interrupt before start skips flashing
                // entirely.
                val booted =
                        !isInterrupted && mMainProgrammer!!.updateWithAndBoot(firmware, programId)
                if (booted) {
                    mMotherboard = mMainProgrammer!!.boardData as Am50M4Board
                    mBoards.add(mMainProgrammer!!.getBoardData())
                    var i = 0
                    // Interruption stops the loop between devices; the remaining devices are
                    // skipped and the run ends in onUpdateFailed.
                    while (i < mDevicesProgrammers.size && !isInterrupted) {
                        val programmer = mDevicesProgrammers[i]
                        // Programmers without a target device are neither updated nor added to
                        // mBoards.
                        if (programmer.targerDevice != null) {
                            Log.d("R50Fm4Up", programmer.targerDevice)
                            val updated = programmer.updateWith(firmware.getDeviceFirmware(programmer.targerDevice, programId))
                            // optional boards do not affect the overall result
                            if (allUpdated && !programmer.boardData.optional)
                                allUpdated = updated
                            mBoards.add(programmer.getBoardData())
                        }
                        i += 1
                    }
                    // Runs whenever the main board booted, even if device updates failed, so the
                    // robot is reset in every such case.
                    mMainProgrammer!!.setBootService()
                    mMainProgrammer!!.poll(10)
                    mMainProgrammer!!.reset(10)
                    // Blocks this worker thread for 6000 ms before the result is reported.
                    SystemClock.sleep(6000)
                }
                // An interruption after the main board was flashed is still reported as a failure.
                if (isInterrupted || !booted) {
                    listener.onUpdateFailed()
                } else {
                    if (allUpdated) listener.onUpdateCompleted(this@RobotAM50FM4) else listener.onUpdateCompletedWithErrors(
                            this@RobotAM50FM4)
                }
            }
        }
    }

    /**
     * On success, stores the board, replaces or adds it in the board list and decodes its config;
     * on failure, returns false and leaves mMotherboard untouched.
     */
    fun detectMainBoard(): Boolean {
        return if (mMainProgrammer!!.autodetect()) {
            mMotherboard = mMainProgrammer!!.boardData as Am50M4Board
            addOrReplace(mMotherboard)
            decodeConfig()
            true
        } else false
    }

    /**
     * Appends a DeviceInfo only when the reply has the expected type, otherwise nothing is
     * appended and no error is raised. The low 16 bits of versionRep become the revision and bits
     * 16 to 23 the hardware revision; for example, 0x00030102 gives revision 258 and hardware
     * revision 3. The serial is decoded as UTF-8 from the whole backing array of serialRep.
     */
    private fun queryDeviceInfo(canId: Short) {
        val cmd = mClient!!.command(Backend.GetDeviceInfo(canId), 2)
        if (cmd is Backend.GetDeviceInfo)
            mowerInfo.slaves.add(DeviceInfo(canId.toInt(),String(cmd.serialRep.array(), Charsets.UTF_8),cmd.versionRep.toInt() and 0xFFFF,cmd.versionRep.toInt() shr 16 and 0xFF))
    }
    /**
     * Ignores whether detection succeeded and reads boardData anyway. A config version is accepted
     * when it is 0 or below, or not above the last supported one; for example, version 5 with last
     * supported 4 makes require throw IllegalArgumentException.
     */
    protected fun queryMotherboard() {
        detectMainBoard()
        val motherboard =
                mMainProgrammer!!.boardData as Am50M4Board
        val config = motherboard.configVersion
        val posConfig =
                config <= 0 || config <= ConfigManager.lastSupportedConfig(mProgramId)
        require(posConfig) { "Configuration < $config >not Managed by App" }
    }
    /**
     * Clears the slave list, then queries each device; an exception from one device is printed and
     * the loop moves on to the next.
     */
    protected fun querySlaves() {
        mowerInfo.slaves.clear()
        for (i in 0 until mDevicesProgrammers.size) {
            val programmer = mDevicesProgrammers[i]
            try {
                queryDeviceInfo(programmer.deviceCanId.toShort())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * When enabled, needs both dates set; the report result comes back to onCompleted or onError.
     */
    protected fun querySyslog() {
        if (mSyslogEnabled) {
            mSyslogController!!.setDateRange(
                    mDateFrom!!.time, mDateTo!!.time
            )
            mSyslogController!!.report(this)
        }
    }

    /**
     * Synchronous detection that throws on an unsupported config through queryMotherboard. It
     * never calls notifyDetectCompleted itself, so completion is signalled only through the syslog
     * callbacks.
     */
    override fun detect() {
        queryMotherboard()
        querySlaves()
        querySyslog()
        readRobotConfig()
        // These values come from the base class and reflect the main board detected above.
        mowerInfo.programId = programId
        mowerInfo.sw = revision
        mowerInfo.bt_address = motherboardSerial
        // Empty string when the config has no non-empty factory serial.
        mowerInfo.serial = factorySerial ?: ""
    }
    /**
     * Unlike detect, an unsupported config is reported with notifyUnsupportedBoard instead of an
     * exception, and an interrupt before the device loop ends the run without any notification.
     */
    override fun buildDetectRunnable(): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {
                detectMainBoard()
                readRobotConfig()
                val motherboard =
                        mMainProgrammer!!.boardData as Am50M4Board
                val config = motherboard.configVersion
                val posConfig =
                        config <= 0 || config <= ConfigManager.lastSupportedConfig(mProgramId)
                if (posConfig) {
                    if (!isInterrupted) {
                        Log.d(
                                "RobotAM50F4",
                                "Report $mReportEnabled - $mSyslogEnabled"
                        )
                        mowerInfo.slaves.clear()
                        for (i in 0 until mDevicesProgrammers.size) {
                            if (isInterrupted) break
                            val programmer = mDevicesProgrammers[i]
                            try {
                                val canId = programmer.deviceCanId.toShort()
                                val before = mowerInfo.slaves.size
                                queryDeviceInfo(canId)
                                // The entry appended by queryDeviceInfo for this CAN id is used.
                                // If none was appended, revision 0 marks the board as not found.
                                val info = if (mowerInfo.slaves.size > before) mowerInfo.slaves[mowerInfo.slaves.size-1] else DeviceInfo(canId.toInt(), "", 0, 0)
                                // Destructuring takes the third and fourth components, which
                                // queryDeviceInfo fills with the revision and hardware revision.
                                val (_, _, revision, hwRevision) = info
                                val boardData = programmer.boardData
                                boardData.revision = revision
                                boardData.hardwareRevision = hwRevision
                                // A revision of 0, including the placeholder entry above, flags
                                // the board as not found.
                                boardData.isNotFound = (revision == 0)
                                boardData.setDetecting(false)
                                // Every device queried without an exception is appended to
                                // mBoards, including ones marked not found.
                                mBoards.add(boardData)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        // Only slaves recorded by this detection are logged.
                        for (i in 0 until mowerInfo.slaves.size){
                            val buffer = String.format("CanID: %d, R: %d", mowerInfo.slaves[i].canId, mowerInfo.slaves[i].revision)
                            Log.d("DEVICE_INFO", buffer)
                        }
                        mowerInfo.programId = programId
                        mowerInfo.sw = revision
                        mowerInfo.bt_address = motherboardSerial
                        mowerInfo.serial = factorySerial ?: ""
                        // With syslog enabled, detection completes later in onCompleted or
                        // onError, not here.
                        if (mSyslogEnabled) {
                            mSyslogController!!.setDateRange(
                                    mDateFrom!!.time, mDateTo!!.time
                            )
                            mSyslogController!!.report(this@RobotAM50FM4)
                        } else {
                            notifyDetectCompleted()
                        }
                    }
                } else {
                    notifyUnsupportedBoard()
                }
            }
        }
    }

    /**
     * Results go to the caller's listener, not to this robot, so detection state is untouched;
     * needs a client-created syslog controller.
     */
    override fun downloadSyslog(
            listener: SyslogController.OnSyslogController,
            dateFromMS: Long,
            dateToMS: Long
    ) {
        mSyslogController!!.setDateRange(dateFromMS, dateToMS)
        mSyslogController!!.report(listener)
    }

    /**
     * Same range handling as downloadSyslog, but it requests the amico history instead of the
     * syslog report.
     */
    override fun downloadAmicoData(
            listener: SyslogController.OnSyslogController,
            dateFromMS: Long,
            dateToMS: Long
    ) {
        mSyslogController!!.setDateRange(dateFromMS, dateToMS)
        mSyslogController!!.amicoHistory(listener)
    }

    /**
     * The records are not used here; the callback only marks detection as finished.
     */
    override fun onCompleted(records: List<ProtocolObj.ProtocolNotification>) {
        notifyDetectCompleted()
    }

    /**
     * The message is dropped and board exception code 1 is reported.
     */
    override fun onError(message: String) {
        notifyBoardException(1)
    }

    override fun buildServiceDateRunnable(
            year: Int,
            month: Int,
            day: Int,
            listener: ServiceDateListener
    ): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {
                // Success depends only on the boolean returned by setServiceDateWithVersion.
                if (this@RobotAM50FM4.setServiceDateWithVersion(mClient!!, year, month, day)) listener.onServiceDateSuccess(
                        year, month, day
                ) else listener.onServiceDateFailed()
            }
        }
    }

    override fun buildResetPasswordRunnable(
            client: Client, listener: OnResetBoardActionListener
    ): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {
                // Reads the configuration fresh from the board; a failed read reports
                // onResetFailed without trying the reset.
                val res = readConfiguration()
                if (res != null) {
                    if (res.resetPassword(client)) listener.onResetPasswordCompleted(
                            this@RobotAM50FM4
                    ) else listener.onResetFailed(this@RobotAM50FM4)
                } else listener.onResetFailed(this@RobotAM50FM4)
            }
        }
    }

    /**
     * A single instance is shared by every buildResetBoardRunnable call and reads the listener
     * when it runs, so the most recently registered listener receives the result.
     */
    protected var resetMotherboard: KillableRunnable = object : KillableRunnable() {
        override fun run() {
            if (mMainProgrammer!!.eraseMotherboard()) {
                if (mResetListener!!.get() != null) mResetListener!!.get()!!
                    .onResetMotherboardCompleted(this@RobotAM50FM4)
            } else {
                if (mResetListener!!.get() != null) mResetListener!!.get()!!
                    .onResetFailed(this@RobotAM50FM4)
            }
        }
    }

    override fun buildResetBoardRunnable(listener: OnResetBoardActionListener): KillableRunnable {
        // Replaces any previously registered reset listener.
        mResetListener = WeakReference(listener)
        return resetMotherboard
    }

    override fun buildFastDetectRunnable(): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {
                // A failed detection ends the run silently, with no notification.
                if (detectMainBoard()) {
                    if (!isInterrupted) notifyDetectCompleted()
                } else return
            }
        }
    }

    /**
     * Stores and appends the board on a successful fast detection; a utility program id reports
     * board exception 4 and stops there. Every other case, including a failed detection, ends in
     * notifyDetectCompleted.
     */
    fun fastDetect() {
        if (mMainProgrammer!!.fastAutodetect()) {
            mMotherboard = mMainProgrammer!!.boardData as Am50M4Board
            mBoards.add(mMotherboard)
            if (ProgramID.contain(
                            ProgramID.UTILITY_IDS, mMotherboard!!.programId.toByte()
                    )
            ) {
                notifyBoardException(4)
                return
            }
        }
        notifyDetectCompleted()
    }

    fun readConfiguration(): GenericConfig.Robot4000Generic<*>? {
        // Returns null when the read fails; on success it returns the configuration now held by
        // the board data.
        if (mMainProgrammer!!.readConfiguration()) {
            return (mMainProgrammer!!.boardData as Am50M4Board).configurationData
        }
        return null
    }

    override fun isVirgin(): Boolean {
        // Requires a detected motherboard; true only for program ids in the test list.
        return ProgramID.AM50F4_TEST_IDs.contains(
                mMotherboard!!.programId.toByte()
        )
    }

    /**
     * Returns false only when day, month and year are all "0" and the factory serial is missing or
     * empty. For example, 0/0/0 with serial "" gives false, while year "2" gives true; with no
     * config map or no day key it returns true.
     */
    override fun hasWorked(): Boolean {
        if (mConfigMap != null && mConfigMap!!["stat_first_charge.day"] != null) {
            val day = mConfigMap!!["stat_first_charge.day"]
            val month = mConfigMap!!["stat_first_charge.month"]
            val year = mConfigMap!!["stat_first_charge.year"]
            val serial = mConfigMap!!["factory_serial"]
            return if (day!!.contentEquals("0")) {
                if (month!!.contentEquals("0")) {
                    !(year!!.contentEquals("0") && (serial == null || serial.isEmpty()))
                } else true
            } else true
        } else {
            return true
        }
    }

    override val factorySerial: String? get() {
        // Null when there is no config map or the serial is missing or empty.
        if (mConfigMap == null) return null
        val buffer = mConfigMap!!["factory_serial"]
        return if (!buffer.isNullOrEmpty()) mConfigMap!!["factory_serial"] else null
    }

    override val syslogRecords: List<ProtocolObj.ProtocolNotification> get() {
        // Empty list when no syslog controller exists.
        return mSyslogController?.getNotifications() ?: listOf()
    }

    /**
     * Waits 1 s, switches the client to the boot service, polls and reads the version, reads the
     * factory record, overwrites its robot serial and writes it back. Exactly one listener
     * callback is made per run.
     */
    fun setFactorySerialRunnable(
            client: Client, serial: String, listener: OnFactorySerialListener
    ): Runnable {
        return Runnable {
            try {
                SystemClock.sleep(1000)
                mClient!!.setService(ClientService.BOOT_SERVICE)
                mMainProgrammer!!.poll(10)
                mMainProgrammer!!.version(10)
                // A reply of another type throws ClassCastException, which is caught below and
                // reported as an error.
                val cmd = client.command(
                        Pdb.GetFactory()
                ) as Pdb.GetFactory
                // The serial field has a fixed size: with capacity 16, "ABC" is written as 3 bytes
                // followed by 13 zeros, and a 20-byte serial is cut to its first 16 bytes.
                val cPos = cmd.factory_v3Rep.robot_serialArg.capacity()
                // Resets the position to 0 so the new serial overwrites the field from its start.
                cmd.factory_v3Rep.robot_serialArg.clear()
                // Encoded as UTF-8, so multi-byte characters count as several bytes toward the
                // capacity.
                val bytes = serial.toByteArray()
                for (i in 0 until Math.min(cPos, bytes.size)) {
                    cmd.factory_v3Rep.robot_serialArg.put(bytes[i])
                }
                while (cmd.factory_v3Rep.robot_serialArg.position() < cPos) {
                    cmd.factory_v3Rep.robot_serialArg.put(0.toByte())
                }
                val resCmd = client.command(
                        Pdb.SetFactory(cmd.factory_v3Rep), 5
                )
                if (resCmd is Pdb.SetFactory) {
                    // Only a result byte of 1 counts as success; any other reply falls through to
                    // onFactorySerialError.
                    if (resCmd.resultRep != null && resCmd.resultRep == 1.toByte()) {
                        listener.onFactorySerialUpdated()
                        return@Runnable
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            listener.onFactorySerialError()
        }
    }

    /**
     * Changes only the in-memory config map, tagged with its config version or 0, and requires
     * mConfigMap to be non-null.
     */
    fun updateConfigWithSerial(serial: String) {
        val configVersion = configMap?.configVersion ?: 0
        mConfigMap!!["factory_serial"] = Pair(configVersion, serial)
    }

    /**
     * The getter ignores the backing field that the setter writes and always asks the backend
     * helper.
     */
    override var gpsInfo: GpsInfo? = null
        set(gpsInfo) {
        field = gpsInfo
    }

        get() {
        // Stays null when the helper, its implementation or its GPS info is missing.
        var gpsInfo: GpsInfo? = null
        if (mBackendHelper != null && mBackendHelper!!.getImpl() != null && mBackendHelper!!.getImpl()!!.gpsInfo!=null) {
            gpsInfo = mBackendHelper!!.getImpl()!!.gpsInfo
        }
        return gpsInfo
    }

    override fun readRobotConfig(): RobotConfig? {
        // Overwrites robotConfig with null whenever the backend implementation is unavailable.
        robotConfig = mBackendHelper?.getImpl()?.readRobotConfig()
        return robotConfig
    }

    override fun readGpsInfo() {
        // Does nothing without a backend implementation.
        if (mBackendHelper != null && mBackendHelper!!.getImpl() != null) {
            mBackendHelper!!.getImpl()!!.readGpsInfo()
        }
    }

    override fun readConfigutation() {
        // Does nothing without a backend implementation.
        if (mBackendHelper != null && mBackendHelper!!.getImpl() != null) {
            mBackendHelper!!.getImpl()!!.readConfigutation()
        }
    }

    override fun getMotherboardType(): String {
        return "am50fm4"
    }

    /**
     * Callbacks for setFactorySerialRunnable: updated on a result byte of 1, error on anything
     * else.
     */
    interface OnFactorySerialListener {
        fun onFactorySerialUpdated()
        fun onFactorySerialError()
    }

    /** RobotL60Builder for configure new Robot  */
    class RobotL60Builder private constructor() {
        var firmwareManager: FirmwareManager? = null
        var client: Client? = null
        var listener: OnDetectListener? = null
        var programId = 0
        /**
         * Set by build or fromRobot; once set, build returns it without running setup again.
         */
        private var robot: RobotAM50FM4? = null
        /**
         * CAN id given to the connect programmer that setup adds.
         */
        val Can0: Short = 0
        fun withFirmwareManager(firmwareManager: FirmwareManager?): RobotL60Builder {
            this.firmwareManager = firmwareManager
            return this
        }

        fun withClient(client: Client?): RobotL60Builder {
            this.client = client
            return this
        }

        fun withListener(listener: OnDetectListener?): RobotL60Builder {
            this.listener = listener
            return this
        }

        fun withProgramId(programId: Int): RobotL60Builder {
            this.programId = programId
            return this
        }

        fun fromRobot(robot: BaseRobot<*, *>): RobotL60Builder {
            // Throws ClassCastException if the robot is of another model.
            this.robot = robot as RobotAM50FM4
            return this
        }

        /**
         * A new robot is set up with the current programId, so withProgramId must be called before
         * build for its devices to be added.
         */
        fun build(): RobotAM50FM4 {
            if (robot == null) {
                robot = RobotAM50FM4(firmwareManager, client, listener)
                setup(robot!!)
            }
            return robot!!
        }

        /**
         * Requires a robot and a detected motherboard. setup adds nothing when device programmers
         * already exist, so changing the id afterwards does not change the device list.
         */
        fun configureWithProgramId(programId: Byte) {
            this.programId = programId.toInt()
            robot!!.motherboard!!.programId = programId.toInt()
            setup(robot!!)
        }

        /* Return basic Programmer list for a robot without display, CAN0  */
        private fun NoDisplayBasicProgrammer(robot: RobotAM50FM4): List<Programmer<*>> {
            // A single connect programmer using the robot's client and firmware manager.
            val programmers = mutableListOf<Programmer<*>>()
            programmers.add(
                    Am50F4ConnectProgrammer(
                            robot.mClient,
                            robot.mFirmwareManager,
                            robot,
                            Can0
                    )
            )
            return programmers
        }

        /* Adds the device programmers matching the configured program id */
        fun setup(robot: RobotAM50FM4): RobotAM50FM4 {
            if (robot.mDevicesProgrammers.size != 0) return robot //programmers are already loaded
            var programmers: List<Programmer<*>>? = null
            // Only the low byte is compared; for example, programId 0x1C1 gives 0xC1 and matches
            // the first case.
            val pid = programId.and(0xff).toByte()
            // Any other program id leaves the device list empty.
            when (pid) {
                0xC1.toByte(), 0x1D.toByte(), 0x3E.toByte() -> {
                    programmers = NoDisplayBasicProgrammer(robot)
                }
            }
            if (programmers != null) for (programmer in programmers) {
                robot.addDeviceProgrammer(programmer)
            }
            return robot
        }

        companion object {
            /**
             * Return new Builder Instance
             * @return RobotL60Builder
             */
            @JvmStatic
            fun builder(): RobotL60Builder {
                // Each call returns a fresh builder with no robot attached.
                return RobotL60Builder()
            }
        }
    }
}
