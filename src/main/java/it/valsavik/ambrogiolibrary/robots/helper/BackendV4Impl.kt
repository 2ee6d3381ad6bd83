/*
 * Implements BackendMower for backend version 4. readRobotConfig and readGpsInfo each send a
 * request through the client, decode the reply and cache it in robotConfig or gpsInfo.
 * readRobotConfig sends two more requests only when the decoded config reports grass sensors.
 * Every other operation is empty or returns null, and time, date, syslog records, mower info and
 * serial keep their starting values.
 */
package it.valsavik.ambrogiolibrary.robots.helper

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend
import it.valsavik.ambrogiolibrary.database.model.Component_DAO
import it.valsavik.ambrogiolibrary.database.model.Config_DAO
import it.valsavik.ambrogiolibrary.robots.GpsInfo
import it.valsavik.ambrogiolibrary.robots.MowerData
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.RobotConfig

open class BackendV4Impl(val mClient: Client) : BackendMower {
    /**
     * These stay as empty arrays unless a caller assigns them, because nothing in this class sets
     * them.
     */
    override var time: ByteArray = ByteArray(0)
    override var date: ByteArray = ByteArray(0)
    override var robotConfig: RobotConfig? = null
    override var gpsInfo: GpsInfo? = null

    /**
     * Always empty, since downloadSyslog does nothing here.
     */
    override val syslogRecords: List<ProtocolObj.ProtocolNotification> = emptyList()

    override val mowerInfo: MowerData = MowerData()

    override val factorySerial: String? = null

    override fun readRobotConfig(): RobotConfig? {
        val packet = mClient.command(Backend.GetConfig(), 5)
        // With no reply, robotConfig is left as it was, so the method returns the value cached by
        // an earlier call, or null.
        if (packet != null) {
            val sensorMaskRep = packet.sensorsMaskRep.toInt()
            val bitField = packet.configFlagsRep.toInt()
            val dimRep = packet.areaDimensionRep
            val pathNum = packet.nAreasRep.toInt()
            val maxSpeed = packet.desiredSpeedMaxRep.toInt()
            val minSpeed = packet.desiredSpeedMinRep.toInt()
            // The four zeros fill constructor slots that this reply does not supply. The six
            // booleans come from the sensor mask: bits 0x2, 0x1, 0x4 and 0x800 must each be set.
            // The 0x18 test is true unless 0x8 is set with 0x10 clear: a mask of 0x08 gives false,
            // while 0x18 or 0x00 give true. The last boolean needs 0x400 to be set.
            robotConfig = RobotConfig(
                bitField,
                sensorMaskRep,
                dimRep,
                pathNum,
                0,
                0,
                0,
                0,
                minSpeed,
                maxSpeed,
                sensorMaskRep and 2 == 2,
                sensorMaskRep and 1 == 1,
                sensorMaskRep and 4 == 4,
                sensorMaskRep and 0x800 == 2048,
                sensorMaskRep and 0x18 != 8,
                sensorMaskRep and 0x400 != 0
            )
            robotConfig?.let { conf ->
                if (conf.hasGrassSensors) {
                    val grassPacket = mClient.command(Backend.GrassSensibilityRange(), 5)
                    grassPacket?.let { grassSensibility ->
                        conf.grassSensorStep = grassSensibility.stepRep.toInt()
                        conf.grassSensorMin = grassSensibility.minRep.toInt()
                        conf.grassSensorMax = grassSensibility.maxRep.toInt()
                    }

                    val workCyclePacket = mClient.command(Backend.WorkCycleLimit(), 5)
                    workCyclePacket?.let { workCycle ->
                        conf.cycleLimit = workCycle.minutesRep.toInt()
                    }
                }
            }
        }
        return robotConfig
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun readGpsInfo() {
        val packet = mClient.command(Backend.GetConnectInfo(), 5)
        if (packet != null) {
            // The reply bytes are decoded with the platform default charset. NUL characters are
            // then stripped from both ends, and after that whitespace, so "ABC" followed by zero
            // bytes gives "ABC". With no reply, gpsInfo keeps its previous value.
            val model = String(packet.modelRep.array()).trim('\u0000').trim()
            val revision = String(packet.revisionRep.array()).trim('\u0000').trim()
            val imei = String(packet.imeiRep.array()).trim('\u0000').trim()
            val ccid = String(packet.ccidRep.array()).trim('\u0000').trim()
            val gnss = String(packet.gnssRep.array()).trim('\u0000').trim()

            gpsInfo = GpsInfo(model, revision, imei, ccid, gnss)
        }
    }

    /**
     * This does nothing for this backend, and neither do the two download methods or
     * readConfigutation.
     */
    override fun detect() {
    }

    override fun downloadSyslog(listener: SyslogController.OnSyslogController, dateFromMS: Long, dateToMS: Long) {
    }

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController, dateFromMS: Long, dateToMS: Long) {
    }

    /**
     * Returns null, and so do getComponents and getConfigurationData: this implementation has no
     * data for them.
     */
    override fun getConfigMap(): Config_DAO? {
        return null
    }

    override fun getComponents(): Component_DAO? {
        return null
    }

    override fun readConfigutation() {
    }

    override fun getConfigurationData(): GenericConfig.Robot4000Generic<*>? {
        return null
    }
}
