/*
 * Writes a service date, a robot serial and signal settings into a mower, and reads the signal
 * settings back, by sending protocol commands through a Client. Each setter first fetches the
 * current record from the robot, changes only the targeted fields, and sends the whole record
 * back, so other fields keep the values the robot reported. Each public entry point first asks for
 * the protocol version and routes to the version 3 or version 4 variant; any other reply yields
 * false or null. A write counts as done only when the reply to the set command carries a result
 * byte of 1.
 */
package it.valsavik.ambrogiolibrary.robots.modelli

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb3.Pdb
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.pdb4.Pdb as Pdb4
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower

import java.util.GregorianCalendar

/**
 * Stores the date as whole seconds since 1 January 2000 in the default time zone, where year is an
 * offset from 2000 and month counts from 1. For year 24, month 3, day 1 the value is 8826 days
 * times 86400, or 762566400, when the zone's offset is the same on both dates. Exceptions are
 * caught and printed, and give false.
 */
fun Robot4000.setServiceDateV3(client: Client, year: Int, month: Int, day: Int): Boolean {
    val year0 = 2000

    var result = false
    val calendar = GregorianCalendar(year0, 0, 1)
    // The reference is taken before the calendar moves, and the time of day stays at midnight, so
    // the difference counts whole days.
    val ref = calendar.timeInMillis / 1000
    calendar.set(year0 + year, month - 1, day)
    val dateVal = (calendar.timeInMillis / 1000) - ref
    try {
        val obj = client.command(Pdb.GetFactory())
        obj?.factory_v3Rep?.service_dateArg = dateVal.toInt()
        if (obj == null) return false

        val setFactory = client.command(Pdb.SetFactory(obj.factory_v3Rep))

        // Only a result byte of 1 counts as success; a missing reply gives false.
        result = setFactory != null && setFactory.resultRep.equals(1.toByte())
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * Uses the same date encoding as the version 3 variant, but on the version 4 factory record; it is
 * private, so only the setServiceDateWithVersion functions reach it.
 */
private fun setServiceDateV4(client: Client, year: Int, month: Int, day: Int): Boolean {
    val year0 = 2000

    var result = false
    val calendar = GregorianCalendar(year0, 0, 1)
    val ref = calendar.timeInMillis / 1000
    calendar.set(year0 + year, month - 1, day)
    val dateVal = (calendar.timeInMillis / 1000) - ref
    try {
        val obj = client.command(Pdb4.GetFactory())
        obj?.factoryRep?.service_dateArg = dateVal.toInt()

        if (obj == null) return false

        val setFactory = client.command(Pdb4.SetFactory(obj.factoryRep))
        result = setFactory != null && setFactory.resultRep.equals(1.toByte())
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * A missing version reply, or a version other than 3 or 4, returns false without touching the
 * factory record; exceptions from the version query are not caught here.
 */
fun Robot4000.setServiceDateWithVersion(client: Client, year: Int, month: Int, day: Int): Boolean {
    val pdb4 = client.command(Pdb4.GetVersion())
    val mInfo: Boolean = when (pdb4?.versionRep) {
        3.toShort() -> setServiceDateV3(client, year, month, day)
        4.toShort() -> setServiceDateV4(client, year, month, day)
        else -> false
    }
    return mInfo
}

/**
 * This model accepts only protocol version 4, so a version 3 reply also yields false.
 */
fun RobotAM50FM4.setServiceDateWithVersion(client: Client, year: Int, month: Int, day: Int): Boolean {
    val pdb4 = client.command(Pdb4.GetVersion())
    val mInfo: Boolean = when (pdb4?.versionRep) {
        4.toShort() -> setServiceDateV4(client, year, month, day)
        else -> false
    }
    return mInfo
}

/**
 * Copies the UTF-8 bytes of serial into the serial buffer of the fetched record and stops at the
 * buffer's capacity, so a longer serial is cut short; a 4-byte serial with capacity 16 writes four
 * bytes. A missing factory reply returns false without sending anything.
 */
fun Robot4000.setFactorySerialV3(client: Client, serial: String): Boolean {
    var result = false
    try {
        val obj = client.command(Pdb.GetFactory())
        if (obj != null) {
            val maxSize = obj.factory_v3Rep.robot_serialArg.capacity()
            // Resets the buffer position to zero so the puts start at its first byte.
            obj.factory_v3Rep.robot_serialArg.clear()
            val bytes = serial.toByteArray(Charsets.UTF_8)
            for (i in 0 until maxSize) {
                if (i >= bytes.size) break
                obj.factory_v3Rep.robot_serialArg.put(bytes[i])
            }
            val setFactory = client.command(Pdb.SetFactory(obj.factory_v3Rep))
            result = setFactory != null && setFactory.resultRep.equals(1.toByte())
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * Version 4 counterpart of setFactorySerialV3, working on the version 4 factory record.
 */
fun Robot4000.setFactorySerialV4(client: Client, serial: String): Boolean {
    var result = false
    try {
        val obj = client.command(Pdb4.GetFactory())
        if (obj != null) {
            val maxSize = obj.factoryRep.robot_serialArg.capacity()
            obj.factoryRep.robot_serialArg.clear()
            val bytes = serial.toByteArray(Charsets.UTF_8)
            for (i in 0 until maxSize) {
                if (i >= bytes.size) break
                obj.factoryRep.robot_serialArg.put(bytes[i])
            }

            val setFactory = client.command(Pdb4.SetFactory(obj.factoryRep))
            result = setFactory != null && setFactory.resultRep.equals(1.toByte())
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * Routes by protocol version in the same way as setServiceDateWithVersion; unknown or missing
 * versions give false.
 */
fun Robot4000.setFactorySerial(client: Client, serial: String): Boolean {
    val pdb4 = client.command(Pdb4.GetVersion())
    val mInfo: Boolean = when (pdb4?.versionRep) {
        3.toShort() -> setFactorySerialV3(client, serial)
        4.toShort() -> setFactorySerialV4(client, serial)
        else -> false
    }
    return mInfo
}

/**
 * channel is narrowed to a byte, so values above 255 wrap, with 256 becoming 0. Bit 0x8_0000 is
 * set when noBorder is true and cleared otherwise, while bit 0x8000 is set when airMarker is
 * false, the inverse sense. All other flag bits keep the values read from the robot.
 */
fun BackendMower.setSignalSettingsV3(client: Client, noBorder: Boolean, channel: Int, airMarker: Boolean): Boolean {
    var result = false
    try {
        val obj = client.command(Pdb.GetMiscSettings())
        if(obj != null) {
            obj.settings_misc_v3Rep.channelArg = channel.toByte()
            if (noBorder) obj.settings_misc_v3Rep.flagsArg = (obj.settings_misc_v3Rep.flagsArg.toInt() or 0x8_0000)
            else obj.settings_misc_v3Rep.flagsArg = (obj.settings_misc_v3Rep.flagsArg.toInt() and 0x8_0000.inv())

            if (!airMarker) obj.settings_misc_v3Rep.flagsArg = (obj.settings_misc_v3Rep.flagsArg.toInt() or 0x8000)
            else obj.settings_misc_v3Rep.flagsArg = (obj.settings_misc_v3Rep.flagsArg.toInt() and 0x8000.inv())

            // A missing reply leaves result false.
            val setObj = client.command(Pdb.SetMiscSettings(obj.settings_misc_v3Rep))
            setObj?.let {
                if(it.resultRep == 1.toByte()) result = true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * Applies the same flag handling as the version 3 variant to the version 4 misc settings record.
 */
fun BackendMower.setSignalSettingsV4(client: Client, noBorder: Boolean, channel: Int, airMarker: Boolean): Boolean {
    var result = false
    try {
        val obj = client.command(Pdb4.GetMiscSettings())
        if(obj != null) {
            obj.settings_miscRep.channelArg = channel.toByte()
            if (noBorder) obj.settings_miscRep.flagsArg = (obj.settings_miscRep.flagsArg.toInt() or 0x8_0000)
            else obj.settings_miscRep.flagsArg = (obj.settings_miscRep.flagsArg.toInt() and 0x8_0000.inv())

            if (!airMarker) obj.settings_miscRep.flagsArg = (obj.settings_miscRep.flagsArg.toInt() or 0x8000)
            else obj.settings_miscRep.flagsArg = (obj.settings_miscRep.flagsArg.toInt() and 0x8000.inv())

            val setObj = client.command(Pdb4.SetMiscSettings(obj.settings_miscRep))
            setObj?.let {
                if(it.resultRep == 1.toByte()) result = true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * Returns false for a missing version reply or for versions other than 3 and 4.
 */
fun BackendMower.setSignalSettings(client: Client, noBorder: Boolean, channel: Int, airMarker: Boolean): Boolean {
    val pdb4 = client.command(Pdb4.GetVersion(), 5)
    val mInfo: Boolean = when (pdb4?.versionRep) {
        3.toShort() -> setSignalSettingsV3(client, noBorder, channel, airMarker)
        4.toShort() -> setSignalSettingsV4(client, noBorder, channel, airMarker)
        else -> false
    }
    return mInfo
}

/**
 * Returns null when the misc settings reply is missing.
 */
fun BackendMower.getSignalSettingsV3(client: Client): SignalSettings? {
    val obj = client.command(Pdb.GetMiscSettings(), 5)
    obj?.settings_misc_v3Rep?.let {
        // Decodes the flags to match the setters: the second argument is true when bit 0x8000 is
        // clear, and the third is true when bit 0x8_0000 is set, so flags 0x8_8000 give false and
        // true. toInt sign-extends channelArg, so a stored byte of 200 reads back as -56.
        return SignalSettings(it.channelArg.toInt(), (it.flagsArg.toInt() and 0x8000) == 0,
            (it.flagsArg.toInt()  and 0x8_0000) != 0)
    }
    return null
}

/**
 * Version 4 counterpart of getSignalSettingsV3, with the same bit decoding.
 */
fun BackendMower.getSignalSettingsV4(client: Client): SignalSettings? {
    val obj = client.command(Pdb4.GetMiscSettings(), 5)
    obj?.settings_miscRep?.let {
        return SignalSettings(it.channelArg.toInt(), (it.flagsArg.toInt() and 0x8000) == 0,
            (it.flagsArg.toInt()  and 0x8_0000) != 0)
    }
    return null
}

/**
 * Stays null when the version reply is missing or names a version other than 3 or 4; exceptions
 * from the commands are not caught.
 */
fun BackendMower.getSignalSettings(client: Client): SignalSettings? {
    var mInfo: SignalSettings? = null
    val pdb4 = client.command(Pdb4.GetVersion(), 5)
    when (pdb4?.versionRep) {
        3.toShort() -> mInfo = getSignalSettingsV3(client)
        4.toShort() -> mInfo = getSignalSettingsV4(client)
    }
    return mInfo
}
