package it.valsavik.ambrogiolibrary.robots.interfaces

import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj
import it.valsavik.ambrogiolibrary.robots.GpsInfo
import it.valsavik.ambrogiolibrary.robots.MowerData
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.ComponentsInterface
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.ConfigMapInterface
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.MowerDateTimeInterface
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.RobotConfig

/**
 * Interface for abstract implementation of concrete commands.
 *
 */
interface BackendMower : ComponentsInterface, ConfigMapInterface, MowerDateTimeInterface {
    /**
     * readGpsInfo returns nothing, so its result can only be read back through gpsInfo.
     * readRobotConfig also stores its result in robotConfig.
     */
    var robotConfig: RobotConfig?
    var gpsInfo: GpsInfo?

    /**
     * Read the configuration map
     */
    fun readConfigutation()

    /**
     * Obtain the configuration from the robot
     *
     * @return A basic configuration interface to control mower parameters
     */
    fun readRobotConfig(): RobotConfig?

    /**
     * Obtain GPS info from the robot connected
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun readGpsInfo()

    /**
     * Detect the current mower and its attached components
     */
    fun detect()

    /**
     * Download a syslog for the given range of time.
     *
     * @param listener  Listener providing callbacks for downloading
     * @param dateFromMS Date in unix millis, downloading logs from this date and after.
     * @param dateToMS   Date in unix millis, downloading logs prior to this date.
     */
    fun downloadSyslog(listener: SyslogController.OnSyslogController, dateFromMS: Long, dateToMS: Long)

    /**
     * Download amico data.
     */
    fun downloadAmicoData(listener: SyslogController.OnSyslogController, dateFromMS: Long, dateToMS: Long)

    /**
     * Nullable: an implementation may have no generic configuration to offer and return null.
     */
    fun getConfigurationData(): GenericConfig.Robot4000Generic<*>?

    val mowerInfo: MowerData?

    val syslogRecords: List<ProtocolObj.ProtocolNotification?>?


    val factorySerial: String?
}
