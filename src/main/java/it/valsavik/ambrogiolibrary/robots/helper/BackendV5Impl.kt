/*
 * Sends version-5 backend protocol requests through the given Client and keeps the decoded replies
 * in the mower properties. readRobotConfig sends GetConfig and builds a RobotConfig from the reply
 * fields and the sensor mask bits. If grass sensors are reported, it then fetches the grass
 * sensitivity range and the work-cycle limit into that same object. readGpsInfo sends
 * GetConnectInfo and turns the padded byte fields into a GpsInfo. Both methods replace the stored
 * property only on a non-null reply, so callers read robotConfig or gpsInfo after calling them.
 */
package it.valsavik.ambrogiolibrary.robots.helper

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v5.Backend
import it.valsavik.ambrogiolibrary.database.model.Component_DAO
import it.valsavik.ambrogiolibrary.database.model.Config_DAO
import it.valsavik.ambrogiolibrary.robots.GpsInfo
import it.valsavik.ambrogiolibrary.robots.MowerData
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.RobotConfig

/**
 * Implements commands using the version 5 protocol structures
 *
 */
class BackendV5Impl(val mClient: Client) :  BackendMower {
    /**
     * Holds the GpsInfo built by readGpsInfo and stays null until a GetConnectInfo reply arrives.
     */
    override var gpsInfo: GpsInfo? = null
    /**
     * Only readRobotConfig sets it, and a failed read keeps the previous value, so it can hold an
     * older configuration.
     */
    override var robotConfig: RobotConfig? = null
    override var time: ByteArray = byteArrayOf()
    override var date: ByteArray = byteArrayOf()
    override val syslogRecords: List<ProtocolObj.ProtocolNotification> = emptyList()
    override val mowerInfo: MowerData = MowerData()
    override val factorySerial: String? = null

    override fun readConfigutation() {
    }

    override fun readRobotConfig(): RobotConfig? {
        // Every command here passes 5. A null reply skips the update,
        // so the previous robotConfig is returned (null until a read succeeds).
        mClient.command(Backend.GetConfig(),5)?.let {
            // Flags are decoded from sensorsMaskRep bits. For example, a mask of 0x0802 gives
            // hasLBump and hasBBump true and hasMBump false.
            robotConfig = RobotConfig(it.configFlagsRep,
                it.sensorsMaskRep,
                it.areaDimensionRep,
                it.nAreasRep.toInt(),
                0,0,0,0,
                it.desiredSpeedMinRep.toInt(),
                it.desiredSpeedMaxRep.toInt(),
                (it.sensorsMaskRep and 0x02) == 0x02,
                (it.sensorsMaskRep and 0x01) == 0x01,
                (it.sensorsMaskRep and 0x04) == 0x04,
                (it.sensorsMaskRep and 0x0800) == 0x0800,
                (it.sensorsMaskRep and 0x18) != 0x08,
                (it.sensorsMaskRep and 0x400) != 0
            )
            // This block runs only when a GetConfig reply has just built a new RobotConfig, and it
            // changes that same instance, so the extra fields end up in the object returned below.
            robotConfig?.apply {
                // Grass range and cycle limit are requested only for robots with grass sensors;
                // otherwise those fields keep the values RobotConfig was built with.
                if (hasGrassSensors) {
                    // The two follow-up commands are independent: a null GrassSensibilityRange
                    // reply still lets WorkCycleLimit be sent, and the stored config is kept
                    // either way.
                    mClient.command(Backend.GrassSensibilityRange(),5)?.let { grassSens->
                        grassSensorStep = grassSens.stepRep.toInt()
                        grassSensorMin = grassSens.minRep.toInt()
                        grassSensorMax = grassSens.maxRep.toInt()
                    }
                    mClient.command(Backend.WorkCycleLimit(),5)?.let { cycle->
                        cycleLimit = cycle.minutesRep.toInt()
                    }
                }
            }
        }

        return robotConfig
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun readGpsInfo() {
        mClient.command(Backend.GetConnectInfo(),5)?.let {
            // Fields are NUL padded: strip the padding, then the surrounding whitespace
            val model = String(it.modelRep.array()).trim { it1 -> it1 == '\u0000' }.trim()
            val revision = String(it.revisionRep.array()).trim { it1 -> it1 == '\u0000' }.trim()
            val imei = String( it.imeiRep.array()).trim { it1 -> it1 == '\u0000' }.trim()
            val ccid = String( it.ccidRep.array()).trim { it1 -> it1 == '\u0000' }.trim()
            val gnss = String( it.gnssRep.array()).trim { it1 -> it1 == '\u0000' }.trim()

            // Runs only for a non-null reply, so a failed read leaves the earlier gpsInfo in
            // place.
            gpsInfo = GpsInfo(model,revision,imei,ccid,gnss)
        }
    }

    override fun detect() {
    }

    override fun getComponents(): Component_DAO? {
         return null
    }

    override fun getConfigMap(): Config_DAO? {
        return null
    }

    override fun getConfigurationData(): GenericConfig.Robot4000Generic<*>? {
        return null
    }

    override fun downloadSyslog(listener: SyslogController.OnSyslogController, dateFromMS: Long, dateToMS: Long) {

    }

    override fun downloadAmicoData(listener: SyslogController.OnSyslogController, dateFromMS: Long, dateToMS: Long) {

    }

}
