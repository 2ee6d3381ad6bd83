package it.valsavik.ambrogiolibrary.database.model.syslog

/**
 * True when the bit (or bits) of flag are all set in the motor's stop flags.
 */
internal fun isFired(flag: Int, stopFlags: Byte): Boolean = (stopFlags.toInt() and flag) == flag
