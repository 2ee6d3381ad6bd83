/*
 * Holds a robot's configuration values with defaults, and derives feature flags by testing single
 * bits of configFlags against private masks.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

data class RobotCfg(
        val modelType: String? = null,
        val configFlags: Int = 0b0,
        val sensorsMask: Int = 0b0,
        val areaDimension: Short = 2800,
        val nAreas: Byte = 0x4,
        val desiredSpeedMin: Byte = 0x0,
        val desiredSpeedMax: Byte = 0x0
) {
    /**
     * True only when bit 0b100000 is set, e.g. configFlags 0b100100 gives true and 0b000100 gives
     * false.
     */
    val hasBladeHeight : Boolean
        get() = configFlags and bladeHeightCfg1 == bladeHeightCfg1


    val hasBleMarker : Boolean
        get() = configFlags and bleMarker == bleMarker

    private companion object {
        val bladeHeightCfg1 = 0b100000
        val bleMarker = 0b100000000  // 8
    }
}
