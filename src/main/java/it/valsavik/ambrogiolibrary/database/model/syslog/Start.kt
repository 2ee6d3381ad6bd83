package it.valsavik.ambrogiolibrary.database.model.syslog

/**
 * A work start in an area; the states that follow it happen in that area.
 */
class Start(val progress: Int, val datetime: Int, areaIndex: Byte) {
    val areaIndex: Int = areaIndex.toInt()
}
