/*
 * Holds a device's CAN id, serial, revision and hardware revision, which defaults to 0.
 */
package it.valsavik.ambrogiolibrary.robots

data class DeviceInfo (
        val canId : Int,
        val serial: String,
        val revision: Int,
        val hwRevision: Int = 0
){
    override fun toString(): String {
       return  "Device ${canId} - ${revision} - ${serial}"
    }
}
