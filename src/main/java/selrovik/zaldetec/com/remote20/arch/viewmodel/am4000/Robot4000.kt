/*
 * Declares the command set an am4000 robot controller offers on top of BasicController and
 * DriveProtocolImpl: motion, charging, work, data download and client commands. Implementations
 * carry out the commands, and most of them return Boolean. Only getRobotCfg, today and aWeekAgo
 * have bodies here. aWeekAgo subtracts 7 × 24 × 3600 × 1000 = 604800000 from the current time.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.am4000

import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.RobotConfig

import java.util.Date

import selrovik.zaldetec.com.remote20.drive.DriveProtocolImpl

//T i robottino gestito
interface Robot4000: BasicController<GenericConfig.Robot4000Generic<*>>, DriveProtocolImpl {
    //BASIC COMMANDS
    fun home()
    fun play()
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun getDateTime() : Int
    fun setGeofence(radiud: Int): Boolean
    fun setProfile(profile: Int): Boolean
    fun setAuto(auto: Boolean): Boolean
    fun chargeNow(): Boolean
    /**
     * Every argument defaults to 0, so chargeUntil() passes 0 for hh, mm and dd. workUntil below
     * does the same for hh, mm and area.
     */
    fun chargeUntil(hh: Byte = 0.toByte(),
                    mm: Byte = 0.toByte(),
                    dd: Byte = 0.toByte()): Boolean // days differences
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun workNow(): Boolean
    fun workUntil(hh: Byte = 0.toByte(),
                  mm: Byte = 0.toByte(),
                  area: Byte = 0.toByte()): Boolean
    fun startWithSpiral(): Boolean
    fun offMower(): Boolean

    //INFO
    fun downloadAmicoData(listener: SyslogController.OnSyslogController): Boolean
    /**
     * This default returns null, so callers must handle a missing config unless an implementation
     * overrides it.
     */
    fun getRobotCfg() : RobotConfig? {return null}

    //ACL CLIENT
    fun getClients(): Boolean
    fun closedArea(hh: Int, mm: Int): Boolean
    fun deleteClient(imei: String): Int

    //UTILS
    fun today(): Long {return Date().time}
    // one week in milliseconds before now
    fun aWeekAgo(): Long {return Date().time - 604800000L }
}
