/*
 * Builds the reduced menu model from a Config4's PDB settings. It reads two cycles from profile 0,
 * day index 6, and takes the eco bit and the grass sensitivity from area 0. Both misc flag words
 * are passed through unchanged. The grass sensor limits come from the attached RobotConfig.
 * Private helpers decode area eco bits and turn raw hour/minute bytes into second counts.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.helpers

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.PdbStruct
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.Settings
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.Cycle
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.GrassSensitivityModel
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.L60FunctionMode
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020.ReducedMenuModel
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.Config4
import kotlin.experimental.and
import kotlin.experimental.or

fun Config4.toReducedMenu(): ReducedMenuModel {

    // Cycle indexes 1 and 2 of day index 6 in profile 0 feed the two function modes; cycles 0 and
    // 3 are not read here.
    val programAreaOne = getCycle(0, 6, 1).toCycle(1)
    val programAreaTwo = getCycle(0, 6, 2).toCycle(2)
    val isEco = getArea(0).getEcoMode()
    // The area's onwireArg is the current grass sensitivity value; its range comes from
    // mRobotConfig below.
    val grassSensitivity = getArea(0).onwireArg
    // These casts assume settings holds a PdbStruct.Pdb; any other value throws
    // ClassCastException.
    val flags = (settings as PdbStruct.Pdb).settingsArg.miscArg.flagsArg
    val flags1 = (settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg
    // bit 0x4000 of flags1 marks the keyboard as locked
    val isLockKeyboard = (settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg and 0x4000 != 0

    return ReducedMenuModel(
        L60FunctionMode(programAreaOne),
        L60FunctionMode(programAreaTwo),
        isEco,
        isLockKeyboard,
        GrassSensitivityModel(mRobotConfig.grassSensorMax, mRobotConfig.grassSensorMin, mRobotConfig.grassSensorStep, grassSensitivity),
        flags,
        flags1,
    )
}

/**
 * Eco mode is bit 0x02 of the area flags; other bits are ignored.
 */
private fun Settings.SettingsArea.getEcoMode(): Boolean {
    return flagsArg and 2.toByte() == 2.toByte()
}

private fun Settings.SettingsArea.setEcoMode(value: Boolean) {
    if (value) {
        flagsArg = flagsArg or 2.toByte();
    } else {
        // 0xFD clears only bit 0x02, so the other area flag bits are kept.
        flagsArg = flagsArg and 0xFD.toByte();
    }
}

/**
 * Function to parse a Settings.SettingsCycle in a local domain class
 */
private fun Settings.SettingsCycle.toCycle(index: Int): Cycle {
    val toSeconds = { h: Int, m: Int -> h * 3600 + m * 60 }
    // A cycle becomes a start and stop offset in seconds from midnight.
    return try {
        // The hour and minute fields are signed bytes, so "and 0xff" reads them as 0..255. For
        // example, 08:30 gives 8*3600 + 30*60 = 30600.
        val start = toSeconds(starthArg.toInt() and 0xff, startmArg.toInt() and 0xff)
        val stop = toSeconds(stophArg.toInt() and 0xff, stopmArg.toInt() and 0xff)
        Cycle(start, stop)
    } catch (e: Exception) {
        // Any failure while reading the fields gives an empty 0..0 cycle instead of throwing.
        e.printStackTrace()
        Cycle(0, 0)
    }
}
