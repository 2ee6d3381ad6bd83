package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.PdbStruct
import java.nio.ByteBuffer

fun Config4.setAutoManual(auto: Boolean) {
    with((settings as PdbStruct.Pdb).settingsArg.miscArg) {
        if (auto) {
            // The top bit, 0x80000000, is clear in auto mode and set in manual mode. No other bits
            // change.
            flagsArg = flagsArg and 0x7FFFFFFF
        } else {
            // The literal 0x80000000 does not fit in an Int, so toInt() gives Int.MIN_VALUE, which
            // is only the sign bit.
            flagsArg = flagsArg or 0x80000000.toInt()
        }
        (settings as PdbStruct.Pdb).settingsArg.miscArg = this
    }
}

var Config4.lockKeyboard: Boolean
    get() = (settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg and 0x4000 == 0x4000
    set(value) {
        if (value) {
            (settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg =
                (settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg or 0x4000
        } else {
            (settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg =
                (settings as PdbStruct.Pdb).settingsArg.miscArg.flags1Arg and 0x4000.inv()
        }
    }

val Config4.serial: String
    get() = (settings as PdbStruct.Pdb).factoryArg.robot_serialArg.asText()

private fun ByteBuffer.asText(): String {
    val bytes = ByteArray(limit())
    // Rewinding reads the whole buffer up to its limit, whatever its position was before. Trailing
    // NUL padding is trimmed.
    rewind()
    get(bytes)
    return String(bytes, Charsets.UTF_8).trim('\u0000')
}
