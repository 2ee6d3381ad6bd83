/*
 * Models a robot mower with an AM4000/V4 motherboard. A nested builder uses the low byte of a
 * program id to choose which device programmers sit beside the main Am4000 programmer: display,
 * connect, inductive, brushless and receiver programmers, each on CAN index 0 or 1. Detection,
 * update, reset, service-date and factory-serial work is packaged as runnables, which talk to the
 * boards through the client and the programmers and report through a listener or the base class
 * notify methods. Detection fills mowerInfo with motors, slave device infos, ids and serials, and
 * fills the board list. When syslog is enabled, detection ends only when the syslog controller
 * calls onCompleted or onError on this robot. Backend reads (robot config, GPS) and syslog
 * downloads go through helpers that are created only when a client is given at construction.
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
import it.valsavik.ambrogiolibrary.robots.MotorRepository
import it.valsavik.ambrogiolibrary.robots.MowerData
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.helper.BackendHelper
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower
import it.valsavik.ambrogiolibrary.robots.programmers.Programmer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000BrushlessCanProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000ConnectProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000DisplayProgrammers
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000InductiveProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.am4000.Am4000RxC1CanProgrammer
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Board
import it.valsavik.ambrogiolibrary.robots.programmers.board.DrvBrushlessBoard
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.RobotConfig
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnResetBoardActionListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.OnUpdateListener
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.ServiceDateListener
import java.lang.ref.WeakReference
import it.valsavik.ambrogiolibrary.communication.ClientService

/**
 * The constructor only prepares the main programmer and an empty device programmer list. Device
 * programmers are added later by Robot4000Builder.setup, which needs a program id.
 */
class Robot4000(
    firmwareManager: FirmwareManager?,
    client: Client?,
    listener: OnDetectListener?
) : BaseRobot<Am4000, Am4000Board>(firmwareManager, client, listener), SyslogController.OnSyslogController, BackendMower {

    /**
     * The constructor is private, so instances come from the companion builder(). Call the with*
     * setters before build(), because build() creates the robot and runs setup once.
     */
    class Robot4000Builder private constructor() {
        /**
         * CAN index that most device programmers receive. Can1 is used only for the display on the
         * L250 and L40 layouts.
         */
        var Can0: Short = 0
            private set

        val Can1: Short = 1

        /**
         * Only the low byte is used when setup picks a programmer layout, so 0x1F9 and 0xF9 select
         * the same list.
         */
        var programId = 0

        var firmwareManager: FirmwareManager? = null

        var client: Client? = null

        var listener: OnDetectListener? = null

        /**
         * Set either by fromRobot or by the first build(). While it is non-null, build() returns
         * it without running setup again.
         */
        private var robot: Robot4000? = null

        fun withFirmwareManager(firmwareManager: FirmwareManager?): Robot4000Builder {
            this.firmwareManager = firmwareManager
            return this
        }

        fun withClient(client: Client?): Robot4000Builder {
            this.client = client
            return this
        }

        fun withListener(listener: OnDetectListener?): Robot4000Builder {
            this.listener = listener
            return this
        }

        fun withProgramId(programId: Int): Robot4000Builder {
            this.programId = programId
            return this
        }

        /**
         * An argument of another BaseRobot subclass makes the cast throw ClassCastException. Null
         * leaves the builder free to create a new robot in build().
         */
        fun fromRobot(robot: BaseRobot<*, *>?): Robot4000Builder {
            this.robot = robot as Robot4000?
            return this
        }

        /**
         * A robot passed through fromRobot is returned as is, so it keeps whatever programmers it
         * already had.
         */
        fun build(): Robot4000 {
            if (robot == null) {
                robot = Robot4000(firmwareManager, client, listener)
                setup(robot)
            }
            return robot!!
        }

        /**
         * Requires that build() or fromRobot has already set the robot, and that the robot has a
         * motherboard. Otherwise the !! operators throw. setup adds programmers only when the list
         * is still empty, so on a robot that already has programmers this call only updates the
         * stored program ids.
         */
        fun configureWithProgramId(programId: Byte) {
            this.programId = programId.toInt()
            val motherboard = robot!!.motherboard!!
            motherboard.setProgramId(programId)
            setup(robot)
        }

        /**
         * Maps the display variant to one of six display programmer classes (1 to 6), all built
         * with the robot's client, firmware manager and the given CAN index.
         */
        private fun getDisplay(
            brand: Int,
            canIndex: Short,
            robot: Robot4000
        ): Am4000DisplayProgrammers.Am4000DisplayProgrammer {
            if (brand == 1) return Am4000DisplayProgrammers.Am4000AmbrogioDisplayProgrammer(
                robot.mClient,
                robot.mFirmwareManager,
                robot,
                canIndex
            ) else if (brand == 2) return Am4000DisplayProgrammers.Am4000StigaDisplayProgrammer(
                robot.mClient,
                robot.mFirmwareManager,
                robot,
                canIndex
            ) else if (brand == 3) return Am4000DisplayProgrammers.Am4000TechDisplayProgrammer(
                robot.mClient,
                robot.mFirmwareManager,
                robot,
                canIndex
            ) else if (brand == 4) return Am4000DisplayProgrammers.Am4000WiperDisplayProgrammer(
                robot.mClient,
                robot.mFirmwareManager,
                robot,
                canIndex
            ) else if (brand == 5) return Am4000DisplayProgrammers.Am4000WolfDisplayProgrammer(
                robot.mClient,
                robot.mFirmwareManager,
                robot,
                canIndex
            ) else if (brand == 6) return Am4000DisplayProgrammers.Am4000KubotaDisplayProgrammer(
                robot.mClient,
                robot.mFirmwareManager,
                robot,
                canIndex
            )
            // Any variant outside 1 to 6 ends here. Every variant that setup passes is in that
            // range.
            throw IllegalArgumentException("Unknown Display variant -> $brand")
        }

        /**
         * The display goes on Can1.
         */
        private fun L250BasicProgrammers(displayVariant: Int, robot: Robot4000): List<Programmer<*>> {
            val can1 = Can1
            val deviceProgrammers = ArrayList<Programmer<*>>()
            deviceProgrammers.add(getDisplay(displayVariant, can1, robot))
            return deviceProgrammers
        }

        /**
         * Layout for program ids without a display: only the connect programmer, on Can0.
         */
        private fun NoDisplayBasicProgrammer(robot: Robot4000): List<Programmer<*>> {
            val can0 = Can0
            val deviceProgrammers = ArrayList<Programmer<*>>()
            deviceProgrammers.add(
                Am4000ConnectProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    can0
                )
            )
            return deviceProgrammers
        }

        /**
         * Display on Can1 and connect on Can0, for two programmers in all.
         */
        private fun L250EliteProgrammers(
            displayVariant: Int,
            robot: Robot4000
        ): List<Programmer<*>> {
            val deviceProgrammers = ArrayList<Programmer<*>>()
            deviceProgrammers.add(getDisplay(displayVariant, Can1, robot))
            deviceProgrammers.add(
                Am4000ConnectProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    Can0
                )
            )
            return deviceProgrammers
        }

        /**
         * Same as the L250 elite layout, plus an inductive programmer on Can0.
         */
        private fun L40EliteProgrammers(displayVariant: Int, robot: Robot4000): List<Programmer<*>> {
            val deviceProgrammers = ArrayList<Programmer<*>>()
            deviceProgrammers.add(getDisplay(displayVariant, Can1, robot))
            deviceProgrammers.add(
                Am4000ConnectProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    Can0
                )
            )
            deviceProgrammers.add(
                Am4000InductiveProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    Can0
                )
            )
            return deviceProgrammers
        }

        /**
         * Both the display and the connect programmer use Can0 here, unlike the L250 and L40
         * layouts.
         */
        private fun L350Programmers(displayVariant: Int, robot: Robot4000): List<Programmer<*>> {
            val can0 = Can0
            val deviceProgrammers = ArrayList<Programmer<*>>()
            deviceProgrammers.add(getDisplay(displayVariant, can0, robot))
            deviceProgrammers.add(
                Am4000ConnectProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    can0
                )
            )
            return deviceProgrammers
        }

        /**
         * Five programmers, all on Can0: display, connect, brushless, and two receiver programmers
         * that differ only in their last constructor argument (105 and 106).
         */
        private fun L400Programmers(displayVariant: Int, robot: Robot4000): List<Programmer<*>> {
            val can0 = Can0
            val deviceProgrammers = ArrayList<Programmer<*>>()
            deviceProgrammers.add(getDisplay(displayVariant, can0, robot))
            deviceProgrammers.add(
                Am4000ConnectProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    can0
                )
            )
            deviceProgrammers.add(
                Am4000BrushlessCanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    can0
                )
            )
            deviceProgrammers.add(
                Am4000RxC1CanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    can0,
                    105
                )
            )
            deviceProgrammers.add(
                Am4000RxC1CanProgrammer(
                    robot.mClient,
                    robot.mFirmwareManager,
                    robot,
                    can0,
                    106
                )
            )
            return deviceProgrammers
        }

        /**
         * Idempotent on a robot that already has programmers: it returns early. When the
         * programmer list is empty, it appends the layout chosen by the program id.
         */
        fun setup(robot: Robot4000?): Robot4000 {
            if (robot!!.mDevicesProgrammers.size != 0) return robot //already build
            var programmersList: List<Programmer<*>?>?
            val pid = (programId and 0xFF).toByte()
            // The first number passed to each layout function is the display variant that
            // getDisplay maps to a programmer class.
            programmersList = when (pid.toInt() and 0xFF) {
                0x2C, 0xE0, 0xE1 -> L40EliteProgrammers(3, robot)

                0x14, 0x15, 0x16, 0x18, 0x20, 0x21, 0x22, 0x23, 0x24, 0x25, 0x26, 0x27, 0x28, 0x29, 0x2A, 0x2B, 0x2E, 0x33, 0x42, 0x4B, 0xBC, 0xBD, 0xCF, 0xE3, 0xE6, 0xFA -> NoDisplayBasicProgrammer(
                    robot
                )

                0x9E -> L350Programmers(3, robot)
                0x9F, 0xA3 -> L400Programmers(1, robot)
                0x7D, 0x7E, 0x8D -> L250EliteProgrammers(1, robot)
                0x2D, 0xE4 -> L40EliteProgrammers(4, robot)
                0x89, 0x8A, 0x8F -> L250EliteProgrammers(3, robot)
                0x7F -> L250BasicProgrammers(2, robot)
                0xB9, 0xBB -> L400Programmers(3, robot)
                0xEE, 0xEF, 0xF0, 0xF1, 0xF2 -> L250EliteProgrammers(4, robot)
                0xF3 -> L350Programmers(4, robot)
                0xF4, 0xF5 -> L400Programmers(4, robot)
                0x43, 0xF6 -> L250EliteProgrammers(5, robot)
                0xF9 -> L400Programmers(6, robot)
                0xF8 -> L350Programmers(6, robot)
                0xF7 -> L250EliteProgrammers(6, robot)
                0x86, 0x8E -> L250EliteProgrammers(2, robot)
                0x93 -> L350Programmers(1, robot)
                0x88, 0xBE, 0xFE -> L40EliteProgrammers(1, robot)
                else -> null
            }
            // Programmers are added in list order. The update and detect loops later visit them in
            // that same order.
            if (programmersList != null) {
                for (p in programmersList) {
                    robot.addDeviceProgrammer(p)
                }
            }
            return robot
        }

        companion object {
            @JvmStatic
            fun builder(): Robot4000Builder {
                return Robot4000Builder()
            }
        }
    }

    /**
     * Callback pair for setFactorySerialRunnable. Each run of that runnable calls exactly one of
     * the two methods.
     */
    interface OnFactorySerialListener {
        fun onFactorySerialError()

        fun onFactorySerialUpdated()
    }

    /**
     * Filled by detect() and the detect runnable. queryMotors and querySlaves clear its motors and
     * slaves lists before refilling them.
     */
    override val mowerInfo: MowerData = MowerData()

    override var robotConfig: RobotConfig? = null

    /**
     * The getter reads the value from the backend implementation on each access and never uses a
     * stored value. It returns null when there is no BackendHelper or the helper has no
     * implementation.
     */
    override var gpsInfo: GpsInfo? = null
        get() {
            return if (mBackendHelper != null && mBackendHelper!!.getImpl() != null) {
                mBackendHelper!!.getImpl()!!.gpsInfo
            } else null
        }

    override var time = ByteArray(0)

    override var date = ByteArray(0)

    /**
     * Overwrites the cached robotConfig on every call. It becomes null whenever no backend
     * implementation is available, even if an earlier read succeeded.
     */
    override fun readRobotConfig(): RobotConfig? {
        robotConfig =
            if (mBackendHelper != null && mBackendHelper!!.getImpl() != null) mBackendHelper!!.getImpl()!!
                .readRobotConfig() else null
        return robotConfig
    }

    /**
     * Does nothing without a backend implementation. Results are then read through the gpsInfo
     * getter.
     */
    override fun readGpsInfo() {
        if (mBackendHelper != null && mBackendHelper!!.getImpl() != null) mBackendHelper!!.getImpl()!!
            .readGpsInfo()
    }

    override fun readConfigutation() {
        if (mBackendHelper != null && mBackendHelper!!.getImpl() != null) mBackendHelper!!.getImpl()!!
            .readConfigutation()
    }

    /**
     * Set only by fixMotorNeeded. The update runnable reads it once at the start of run, to decide
     * whether fixMotor runs after the update.
     */
    private var _fixMotor = false

    fun addDeviceProgrammer(p: Programmer<*>?) {
        mDevicesProgrammers.add(p)
    }

    fun fixMotorNeeded() {
        _fixMotor = true
    }

    /**
     * Called from init. The new empty list is what makes Robot4000Builder.setup treat the robot as
     * not yet built.
     */
    override fun setupProgrammers() {
        mMainProgrammer = Am4000(mClient, mFirmwareManager, this)
        mDevicesProgrammers = ArrayList()
    }

    /**
     * Leaves mConfigMap unchanged when the motherboard has no configuration data. A map from an
     * earlier board can therefore survive.
     */
    override fun decodeConfig() {
        if (mMotherboard!!.configurationData != null) {
            mConfigMap = ConfigManager.convertToConfigMap(
                mMotherboard!!.configVersion,
                mMotherboard!!.configurationData.toConfigMap()
            )
        }
    }

    override fun getMotherboardType(): String {
        return "AM4000/V4"
    }

    /**
     * Runs the full firmware update: first the main board, then each device programmer with a
     * target device, then a reboot. It reports exactly one of three outcomes: completed, completed
     * with errors, or failed.
     */
    override fun buildUpdateRunnable(
        listener: OnUpdateListener,
        firmware: Firmware_DAO, programId: Int
    ): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {
                var completed = false
                val fix = _fixMotor
                var ref: Boolean

                // Boards are re-collected from scratch, so after the update mBoards holds only the
                // boards touched by this run.
                mBoards.clear()
                //Eseguo l'update continuando con il boot e la partenza dei servizi
                ref = if (!isInterrupted) mMainProgrammer!!.updateWithAndBoot(firmware, programId) else false
                if (ref) {

                    //Set the new board
                    mMotherboard = mMainProgrammer!!.boardData as Am4000Board
                    mBoards.add(mMainProgrammer!!.boardData)

                    //Aggiorno i DevicesProgrammers
                    completed = true
                    var i = 0
                    while (i < mDevicesProgrammers.size) {
                        if (isInterrupted) break
                        val p = mDevicesProgrammers[i]
                        if (p.targerDevice != null) {
                            Log.d("R4000Up", p.targerDevice)
                            // Each device gets the firmware entry that matches its target device
                            // and the same program id as the main board.
                            val result = p.updateWith(firmware.getDeviceFirmware(p.targerDevice, programId))
                            if (completed) completed =
                                if (!p.boardData.optional) result else completed
                            // The board is listed whatever the result, so a failed device still
                            // appears in mBoards.
                            mBoards.add(p.boardData)
                        }
                        i++
                    }

                    //Set the boot service
                    mMainProgrammer!!.setBootService()
                    mMainProgrammer!!.poll(10)
                    mMainProgrammer!!.reset(10)
                    SystemClock.sleep(6000)
                }
                // An interrupt at any point, including during the device loop, ends in
                // onUpdateFailed, even if some boards were already written.
                if (!isInterrupted && ref) {
                    //Sistemo la modifica del motore
                    if (fix) {
                        // The motor fix runs only after a successful main update, followed by
                        // another reset and a 6-second wait.
                        fixMotor()
                        mMainProgrammer!!.reset(10)
                        SystemClock.sleep(6000)
                    }
                    if (completed) listener.onUpdateCompleted(this@Robot4000) else listener.onUpdateCompletedWithErrors(this@Robot4000)
                } else {
                    listener.onUpdateFailed()
                }
            }
        }
    }

    /**
     * If exactly one of the first two motors reports code 0x1001, both motor ids are written with
     * that code. Equal codes, or fewer than two motors with a reply, lead to no write. Any
     * exception skips the rest of the body, including the poll and reset, and is only printed.
     */
    private fun fixMotor() {
        try {
            queryMotors()
            // queryMotors may find fewer than two motors, because motors without a reply, a known
            // code or a serial are skipped.
            if (!mowerInfo.motors.isEmpty() && mowerInfo.motors.size > 1) {
                val motor0Code: Short = mowerInfo.motors[0].motorCode
                val motor1Code: Short = mowerInfo.motors[1].motorCode
                if (motor0Code == 0x1001.toShort() || motor1Code == 0x1001.toShort()) {
                    if (motor0Code != motor1Code) {
                        mClient.command(
                            Backend.SetMotorCode(
                                motorIds[0].toShort(),
                                0x1001.toShort()
                            )
                        )
                        mClient.command(
                            Backend.SetMotorCode(
                                motorIds[1].toShort(),
                                0x1001.toShort()
                            )
                        )
                    }
                }
            }
            mMainProgrammer!!.poll(10)
            mMainProgrammer!!.reset(10)
            SystemClock.sleep(3000)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * On success the board is stored with addOrReplace rather than add, so repeated detections
     * keep one motherboard entry. Its configuration is decoded into mConfigMap.
     */
    fun detectMainBoard(): Boolean {
        if (mMainProgrammer!!.autodetect()) {
            mMotherboard = mMainProgrammer!!.boardData as Am4000Board
            addOrReplace(mMotherboard)
            decodeConfig()
            return true
        }
        return false
    }

    /**
     * Appends to mowerInfo.slaves only when the reply is a GetDeviceInfo. With no reply or another
     * type, nothing is added. Callers compare the list size before and after to tell these cases
     * apart.
     */
    private fun queryDeviceInfo(canId: Short) {
        val protocolCommand = mClient.command(
            Backend.GetDeviceInfo(canId),
            2
        )
        if (protocolCommand is Backend.GetDeviceInfo) {
            val deviceInfoCmd = protocolCommand
            // The serial is built from the whole backing array of serialRep, decoded by Kotlin's
            // String(ByteArray) as UTF-8. versionRep is split into its low 16 bits and bits 16 to
            // 23. For example, 0x00030205 gives 0x0205 = 517 and 3.
            mowerInfo.slaves.add(
                DeviceInfo(
                    canId.toInt(),
                    String(deviceInfoCmd.serialRep.array()),
                    deviceInfoCmd.versionRep.toInt() and 0xFFFF,
                    deviceInfoCmd.versionRep.toInt() shr 16 and 0xFF
                )
            )
        }
    }

    /**
     * Queries each id in motorIds in order. A motor is added only when the reply is a
     * GetMotorInfo, its code is known to MotorRepository and it carries a serial. Skipped motors
     * leave no placeholder.
     */
    private fun queryMotorType() {
        val repository: MotorRepository = MotorRepository()
        for (i in motorIds) {
            val protocolCommand = mClient.command(
                Backend.GetMotorInfo(i.toShort()),
                5
            )
            if (protocolCommand is Backend.GetMotorInfo) {
                val motorByCode = repository.getMotorByCode(protocolCommand.codeRep)
                if (motorByCode != null) {
                    // A copy is used so that setting id and serial does not change the
                    // repository's own entry. The last two arguments are replaced by null and -1
                    // before they are filled in below.
                    val motorType = motorByCode.copy(
                        motorByCode.motorCode,
                        motorByCode.name,
                        motorByCode.description,
                        null,
                        -1
                    )
                    motorType.id = i
                    if (protocolCommand.serialRep != null) {
                        motorType.serial = String(protocolCommand.serialRep.array())
                        mowerInfo.motors.add(motorType)
                    }
                }
            }
        }
    }

    /**
     * Synchronous counterpart of the detect runnable. queryMotherboard throws
     * IllegalArgumentException for an unsupported config version, and that exception stops the
     * later steps here.
     */
    override fun detect() {
        queryMotherboard()
        queryMotors()
        querySlaves()
        querySyslog()
        readRobotConfig()
        mowerInfo.programId = programId
        mowerInfo.sw = revision
        mowerInfo.bt_address = motherboardSerial
        mowerInfo.serial = factorySerial ?: ""
    }

    /**
     * Detection on a worker thread. An unsupported configuration ends it through
     * notifyUnsupportedBoard. Otherwise it ends through notifyDetectCompleted, either directly or,
     * when syslog is enabled, from onCompleted once the syslog report finishes.
     */
    override fun buildDetectRunnable(): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {

                // The return value is ignored. The config check below reads boardData from the
                // main programmer either way.
                detectMainBoard()
                readRobotConfig()

                //Check Config Version
                val boardData = mMainProgrammer!!.boardData as Am4000Board
                // A config version of 0 skips the check. For example, version 7 against a last
                // supported version of 5 for this program id gives the unsupported-board
                // notification and stops detection.
                if (boardData.configVersion > 0) {
                    if (boardData.configVersion > ConfigManager.lastSupportedConfig(mProgramId)) {
                        //La versione di programma prevede una configurazione non ancora implementata nell'app
                        notifyUnsupportedBoard()
                        return
                    }
                }
                if (!isInterrupted) {
                    Log.d(
                        "Robot4000",
                        "Report " + mReportEnabled + " - " + mSyslogEnabled
                    )
                    try {
                        // Motor query errors are only printed, so detection continues with
                        // whatever motors were added.
                        mowerInfo.motors.clear()
                        queryMotorType()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    mowerInfo.slaves.clear()
                    // Each device is queried on its CAN id and its board entry is updated. A
                    // brushless programmer instead queries every id it reports and updates the
                    // matching per-motor board. An exception affects only the device in progress.
                    for (i in mDevicesProgrammers.indices) {
                        if (isInterrupted) break
                        val p = mDevicesProgrammers[i]
                        try {
                            if (p is Am4000BrushlessCanProgrammer) {
                                val motorIds = p.deviceIds
                                if (motorIds != null) for (id in motorIds) {
                                    val before = mowerInfo.slaves.size
                                    queryDeviceInfo(id.toShort())
                                    // Reads the entry just appended by queryDeviceInfo. Without a
                                    // reply nothing is appended and the revision is taken as 0.
                                    val slaveData =
                                        if (mowerInfo.slaves.size > before) mowerInfo.slaves[mowerInfo.slaves.size - 1] else null
                                    val revision = slaveData?.revision ?: 0
                                    val deviceBoard =
                                        p.getMotorData(id) as DrvBrushlessBoard
                                    deviceBoard.revision = revision
                                    deviceBoard.isNotFound = if (revision == 0) true else false
                                    deviceBoard.isDetecting = false
                                    mBoards.add(deviceBoard)
                                }
                            } else {
                                val canId: Short = p.deviceCanId.toShort()
                                val before = mowerInfo.slaves.size
                                queryDeviceInfo(canId)
                                val slaveData =
                                    if (mowerInfo.slaves.size > before) mowerInfo.slaves[mowerInfo.slaves.size - 1] else null
                                val revision = slaveData?.revision ?: 0
                                // A missing reply gives revision 0, which marks the board as not
                                // found, and hardware revision 0.
                                val hardwareRevision: Int = slaveData?.hwRevision ?: 0
                                val deviceBoard = p.boardData
                                deviceBoard.revision = revision
                                deviceBoard.hardwareRevision = hardwareRevision
                                deviceBoard.isNotFound = if (revision == 0) true else false
                                deviceBoard.isDetecting = false
                                mBoards.add(deviceBoard)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    for (i in mowerInfo.slaves.indices) {
                        val s = String.format(
                            "CanID: %d, R: %d",
                            mowerInfo.slaves[i].canId,
                            mowerInfo.slaves[i].revision
                        )
                        Log.d("DEVICE_INFO", s)
                    }
                    mowerInfo.programId = programId
                    mowerInfo.sw = revision
                    mowerInfo.bt_address = motherboardSerial ?: ""
                    mowerInfo.serial = factorySerial ?: ""
                    // With syslog enabled, the detect completion is left to onCompleted. It
                    // requires mSyslogController and both dates to be non-null, or the !!
                    // operators throw.
                    if (mSyslogEnabled) {
                        mSyslogController!!.setDateRange(mDateFrom!!.time, mDateTo!!.time)
                        mSyslogController!!.report(this@Robot4000)
                    } else notifyDetectCompleted()
                }
            }
        }
    }

    /**
     * Created in init only when a client is given. Every method that uses it with !! requires
     * that.
     */
    private var mSyslogController: SyslogController? = null
    /**
     * Reports to the given listener rather than to this robot, so onCompleted and onError below
     * are not called for this download.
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
     * Same date-range setup as downloadSyslog, but it requests the history through amicoHistory.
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
     * Reached when this robot is the syslog listener (querySyslog and the detect runnable). The
     * records are not used here; they stay available through syslogRecords.
     */
    override fun onCompleted(records: List<ProtocolObj.ProtocolNotification>) {
        notifyDetectCompleted()
    }

    /**
     * The message is dropped, and the failure is reported as board exception code 1.
     */
    override fun onError(message: String) {
        notifyBoardException(1)
    }

    /**
     * Exceptions are only printed, so after a failure motors may hold a partial list.
     */
    protected fun queryMotors() {
        try {
            mowerInfo.motors.clear()
            queryMotorType()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Same device walk as in the detect runnable, but it only fills mowerInfo.slaves. It does not
     * update boards and does not check for interrupts.
     */
    protected fun querySlaves() {
        mowerInfo.slaves.clear()
        for (i in mDevicesProgrammers.indices) {
            val p = mDevicesProgrammers[i]
            try {
                if (p is Am4000BrushlessCanProgrammer) {
                    val motorIds = p.deviceIds
                    if (motorIds != null) {
                        for (id in motorIds) queryDeviceInfo(id.toShort())
                    }
                } else {
                    val canId: Short = p.deviceCanId.toShort()
                    queryDeviceInfo(canId)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Detects the main board and throws instead of notifying when the config version is newer than
     * the one supported for mProgramId. A version of 0 is accepted.
     */
    protected fun queryMotherboard() {
        detectMainBoard()
        //Check Config Version
        val boardData = mMainProgrammer!!.boardData as Am4000Board
        val configVersion = boardData.configVersion
        if (configVersion > 0) {
            if (configVersion > ConfigManager.lastSupportedConfig(mProgramId)) {
                //La versione di programma prevede una configurazione non ancora implementata nell'app
                throw IllegalArgumentException("Configuration < $configVersion >not Managed by App")
            }
        }
    }

    /**
     * Starts the syslog report with this robot as listener, so the outcome arrives in onCompleted
     * or onError.
     */
    protected fun querySyslog() {
        if (mSyslogEnabled) {
            mSyslogController!!.setDateRange(mDateFrom!!.time, mDateTo!!.time)
            mSyslogController!!.report(this)
        }
    }

    /**
     * Reports success or failure from the single result of setServiceDateWithVersion, echoing the
     * requested date back on success.
     */
    override fun buildServiceDateRunnable(
        year: Int,
        month: Int,
        day: Int,
        listener: ServiceDateListener
    ): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {
                val success = this@Robot4000.setServiceDateWithVersion(
                    mClient,
                    year,
                    month,
                    day
                )
                if (success) listener.onServiceDateSuccess(
                    year,
                    month,
                    day
                ) else listener.onServiceDateFailed()
            }
        }
    }

    /**
     * Reads the configuration fresh from the board instead of using the cached motherboard data. A
     * failed read returns null, and the !! then throws inside run.
     */
    override fun buildResetPasswordRunnable(
        client: Client,
        listener: OnResetBoardActionListener
    ): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {
                val config = readConfiguration()
                if (config!!.resetPassword(client)) listener.onResetPasswordCompleted(this@Robot4000) else listener.onResetFailed(
                    this@Robot4000
                )
            }
        }
    }

    /**
     * Weak, so the runnable does not keep the listener alive. A collected listener means the reset
     * result is not reported.
     */
    protected var mResetListener: WeakReference<OnResetBoardActionListener>? = null
    /**
     * A single shared instance. It reads whichever listener the latest buildResetBoardRunnable
     * call stored, and it needs that call first, because the !! throws on a null reference.
     */
    protected var resetMotherboard: KillableRunnable = object : KillableRunnable() {
        override fun run() {
            val success = mMainProgrammer!!.eraseMotherboard()
            if (success) {
                if (mResetListener!!.get() != null) mResetListener!!.get()!!
                    .onResetMotherboardCompleted(this@Robot4000)
            } else {
                if (mResetListener!!.get() != null) mResetListener!!.get()!!
                    .onResetFailed(this@Robot4000)
            }
        }
    }

    /**
     * Every call returns the same runnable and replaces the listener for all earlier callers.
     */
    override fun buildResetBoardRunnable(listener: OnResetBoardActionListener): KillableRunnable {
        mResetListener = WeakReference(listener)
        return resetMotherboard
    }

    /**
     * A failed detection returns without any notification, so the caller gets no callback in that
     * case.
     */
    override fun buildFastDetectRunnable(): KillableRunnable {
        return object : KillableRunnable() {
            override fun run() {

                val success = detectMainBoard()
                if (!success) return
                if (!isInterrupted) {
                    notifyDetectCompleted()
                }
            }
        }
    }

    /**
     * Unlike detectMainBoard, this uses fastAutodetect, appends the board with add, and does not
     * decode the config. A utility program id ends with board exception code 4. Every other
     * outcome, including a failed detection, ends in notifyDetectCompleted.
     */
    fun fastDetect() {
        val detected = mMainProgrammer!!.fastAutodetect()
        if (detected) {
            mMotherboard = mMainProgrammer!!.boardData as Am4000Board
            mBoards.add(mMotherboard)
            if (ProgramID.contain(
                    ProgramID.UTILITY_IDS,
                    mMotherboard!!.getProgramId().toByte()
                )
            ) {
                notifyBoardException(4)
                return
            }
        }
        notifyDetectCompleted()
    }

    /**
     * Returns the data cached on the motherboard from the last detection, or null before any board
     * is known.
     */
    override fun getConfigurationData(): GenericConfig.Robot4000Generic<*>? {
        val motherboard = motherboard ?: return null
        return motherboard.configurationData
    }

    /**
     * Asks the main programmer to read the configuration from the board again. It returns null
     * when the read fails.
     */
    fun readConfiguration(): GenericConfig.Robot4000Generic<*>? {
        val success = mMainProgrammer!!.readConfiguration()
        return if (success) {
            val boardData = mMainProgrammer!!.boardData as Am4000Board
            boardData.configurationData
        } else null
    }

    /**
     * Requires a detected motherboard. A program id in the test id set counts as virgin.
     */
    override fun isVirgin(): Boolean {
        return ProgramID.contain(
            ProgramID.AM4000_TEST_IDs,
            mMotherboard!!.getProgramId().toByte()
        )
    }

    /**
     * Returns true when there is no config map or no first-charge day. It returns false only when
     * day, month and year are all "0" and the factory serial is missing or empty. For example,
     * "0", "0", "0" with serial "" gives false, and with serial "X" gives true. A missing month or
     * year does not equal "0", so it also gives true.
     */
    override fun hasWorked(): Boolean {
        //verificare se attualmente l'attributo serve qualcosa

        if (mConfigMap == null || mConfigMap["stat_first_charge.day"] == null) return true
        val day = mConfigMap["stat_first_charge.day"]
        val month = mConfigMap["stat_first_charge.month"]
        val year = mConfigMap["stat_first_charge.year"]
        val factorySerial = mConfigMap["factory_serial"]
        val hasBeenCharged = !(day.contentEquals(
            "0"
        ) && month.contentEquals(
            "0"
        ) && year.contentEquals(
            "0"
        ) && factorySerial.isNullOrEmpty()
                )

        return hasBeenCharged
    }

    /**
     * An empty stored value is reported as null, the same as a missing key or a missing map.
     */
    override val factorySerial: String? get() {
        if (mConfigMap == null) return null
        val value = mConfigMap["factory_serial"]
        return if (value.isNullOrEmpty()) null else mConfigMap["factory_serial"]
    }

    /**
     * Falls back to an empty list both when there is no controller and when the controller has no
     * notifications.
     */
    override val syslogRecords: List<ProtocolObj.ProtocolNotification> get() {
        return if (mSyslogController != null) {
            val list = mSyslogController!!.getNotifications()
            return list ?: emptyList()
        } else emptyList()
    }

    protected var mBackendHelper: BackendHelper? = null
    /**
     * Switches mClient to the boot service and wakes the board. It then reads the factory block,
     * overwrites its robot serial and writes the block back through the client passed in. Success
     * is reported only when the reply is a SetFactory with result 1.
     */
    fun setFactorySerialRunnable(
        client: Client,
        serial: String,
        listener: OnFactorySerialListener
    ): Runnable {
        return Runnable {
            try {
                SystemClock.sleep(1000)

                //Service mode
                mClient.service = ClientService.BOOT_SERVICE
                mMainProgrammer!!.poll(10)
                mMainProgrammer!!.version(10)
                // A reply of another type makes the cast throw ClassCastException. The catch below
                // turns this into onFactorySerialError.
                val command = client.command(Pdb.GetFactory()) as Pdb.GetFactory
                // The serial buffer's capacity bounds how many bytes can be written. clear()
                // rewinds it so that writing starts at index 0.
                val nBytes = command.factory_v3Rep.robot_serialArg.capacity()
                command.factory_v3Rep.robot_serialArg.clear()
                val bytes = serial.toByteArray()
                // The serial is cut to the buffer's capacity. clear() only resets position and
                // limit, so bytes past the serial are set to zero: with capacity 16 and
                // serial "ABC", bytes 3–15 are sent as zero.
                for (b in 0 until nBytes) {
                    if (b >= bytes.size) break
                    command.factory_v3Rep.robot_serialArg.put(bytes[b])
                }
                while (command.factory_v3Rep.robot_serialArg.hasRemaining())
                    command.factory_v3Rep.robot_serialArg.put(0.toByte())
                val setFactoryCommand =
                    client.command(Pdb.SetFactory(command.factory_v3Rep), 5)
                val resultRep =
                    if (setFactoryCommand is Pdb.SetFactory) setFactoryCommand.resultRep else null
                // Any other reply, a null result or a result other than 1 falls through to the
                // error callback below.
                if (resultRep != null && resultRep.toInt() == 1) {
                    listener.onFactorySerialUpdated()
                    return@Runnable
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
            listener.onFactorySerialError()
        }
    }

    /**
     * Changes only the in-memory config map. The stored pair holds the current config version, or
     * 0 when there is no config map, together with the serial.
     */
    fun updateConfigWithSerial(serial: String) {
        mConfigMap.set(
            "factory_serial",
            Pair(configMap?.configVersion ?: 0, serial)
        )
    }

    /**
     * This block sits after all property initializers, so the nulls assigned to mSyslogController
     * and mBackendHelper above run first and do not overwrite the helpers created here.
     */
    init {
        setupProgrammers()
        if (client != null) {
            mSyslogController = SyslogController(client)
        }
        if (client != null) {
            mBackendHelper = BackendHelper(client)
        }
    }

    companion object {
        /**
         * Motor ids queried by queryMotorType and written by fixMotor, in this order.
         */
        val motorIds = intArrayOf(1, 2)
    }
}
