/*
 * Picks the DIY config decoder by version: getConfig wraps raw bytes in the v1 or v2 struct and
 * its config class, decodeConfiguration turns that into named items, and configSize gives each
 * version's byte length.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.diy

import it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.v2.DIY
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs

object DIYConfig {

    /**
     * Input that is not a ByteArray is cast to null rather than rejected; versions other than 1
     * and 2 yield null.
     */
    fun getConfig(configVersion: Int, `object`: Any?): GenericConfig<*>? = when (configVersion) {
        1 -> Config1(it.valsavik.ambrogiolibrary.communication.protocol.diy.structs.v1.DIY.DIYConfig(`object` as? ByteArray))
        2 -> Config2(DIY.DIYConfig(`object` as? ByteArray))
        else -> null
    }

    fun decodeConfiguration(configVersion: Int, rawData: ByteArray): HashMap<String, ConfigDefs.ConfigItem<*>>? =
            getConfig(configVersion, rawData)?.toConfigMap()

    fun configSize(configVersion: Int): Int = when (configVersion) {
        1 -> 152
        2 -> 154
        else -> 0
    }
}
