/*
 * Routes robot configuration work by program id. Each public method narrows the id to a byte,
 * tests it against the ProgramID family sets in a fixed order, and hands the call to that family's
 * config object. When no branch matches, it falls back to null, 0 or -1. Families are covered
 * unevenly: decoding has no Robot4000/AM50F4 branch, encoding covers only L75, L30, L200 and NCR,
 * and sizes skip L60 and Robot4000/AM50F4. The convertToConfigMap pair ends the path, decoding raw
 * bytes into named ConfigItems and flattening each item's toDb() output into one Config_DAO. The
 * object keeps no state, so the calls need no order.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config

import android.util.Log

import it.valsavik.ambrogiolibrary.database.model.Config_DAO
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.programmers.ProgramID.AM50F4_IDS
import it.valsavik.ambrogiolibrary.programmers.ProgramID.DIY_ids
import it.valsavik.ambrogiolibrary.programmers.ProgramID.L200_ids
import it.valsavik.ambrogiolibrary.programmers.ProgramID.L30_ids
import it.valsavik.ambrogiolibrary.programmers.ProgramID.L60_ids
import it.valsavik.ambrogiolibrary.programmers.ProgramID.L75_ids
import it.valsavik.ambrogiolibrary.programmers.ProgramID.NCR_ids
import it.valsavik.ambrogiolibrary.programmers.ProgramID.ROBOT4000_IDS
import it.valsavik.ambrogiolibrary.robots.programmers.config.codec.ConfigCodDecodInterface
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs.ConfigItem
import it.valsavik.ambrogiolibrary.robots.programmers.config.diy.DIYConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.l200.L200Config
import it.valsavik.ambrogiolibrary.robots.programmers.config.l30.L30Config
import it.valsavik.ambrogiolibrary.robots.programmers.config.l60.L60Config
import it.valsavik.ambrogiolibrary.robots.programmers.config.l75.L75Config
import it.valsavik.ambrogiolibrary.robots.programmers.config.ncr.NCRConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Robot4000Config

object ConfigManager {

    /**
     * Returns a fixed number per family, checked top to bottom, so an id found in two sets takes
     * the first match. There is no L60 branch, and ids matching no set get -1.
     */
    @JvmStatic
    fun lastSupportedConfig(pId: Byte): Int {
        when {
            ProgramID.DIY_ids.contains(pId) -> return 2
            ProgramID.NCR_ids.contains(pId) -> return 13
            ProgramID.L30_ids.contains(pId) -> return 20
            ProgramID.L75_ids.contains(pId) -> return 18
            ProgramID.L200_ids.contains(pId) -> return 21
            ProgramID.ROBOT4000_IDS.contains(pId) || ProgramID.AM50F4_IDS.contains(pId) -> return 4

        }
        return -1
    }

    /**
     * Builds the family's codec object. programId.toByte() keeps only the low 8 bits, so 300 is
     * tested as 44. In the L-series and NCR branches rawData is cast to ByteArray, and a null or
     * other type throws; DIY and Robot4000 receive it uncast.
     */
    @JvmStatic
    fun getConfig(programId : Int, configVersion : Int, rawData : Any?) : ConfigCodDecodInterface?{
        return when{
            // L60 is built straight from the bytes, and configVersion is not passed to it.
            L60_ids.contains(programId.toByte()) -> L60Config(rawData as ByteArray)
            L75_ids.contains(programId.toByte()) -> L75Config.getConfig(configVersion, rawData as ByteArray)
            L30_ids.contains(programId.toByte()) -> L30Config.getConfig(programId, configVersion, rawData as ByteArray)
            L200_ids.contains(programId.toByte()) -> L200Config.getConfig(configVersion, rawData as ByteArray)
            NCR_ids.contains(programId.toByte()) -> NCRConfig.getConfig(configVersion, rawData as ByteArray)
            DIY_ids.contains(programId.toByte()) -> DIYConfig.getConfig(configVersion, rawData)
            ROBOT4000_IDS.contains(programId.toByte()) || AM50F4_IDS.contains(programId.toByte()) -> Robot4000Config.getConfig(configVersion, rawData)
            else -> null
        }
    }

    /**
     * Returns named items per family. Robot4000, AM50F4 and unknown ids reach else and get null.
     */
    @JvmStatic
    fun decodeConfig(programId: Int, configVersion: Int, rawData: ByteArray): HashMap<String, ConfigItem<*>>?{
        return when{
            L60_ids.contains(programId.toByte()) -> decodeL60Config(configVersion, rawData)
            L75_ids.contains(programId.toByte()) -> decodeL75Config(configVersion,  rawData)
            // L30 is the only family whose decoder also receives the program id; the same holds
            // for its encoder.
            L30_ids.contains(programId.toByte()) -> decodeL30Config(programId, configVersion, rawData)
            L200_ids.contains(programId.toByte()) -> decodeL200Config(configVersion,  rawData)
            NCR_ids.contains(programId.toByte()) -> decodeNCRConfig(configVersion,  rawData)
            DIY_ids.contains(programId.toByte()) -> decodeDIYConfig(configVersion, rawData)
            else -> null
        }
    }

    // metodi di encoding
    @JvmStatic
    fun encodeConfig(programId: Int, configVersion: Int, config: HashMap<String, ConfigItem<*>>): ByteArray?{
        // Only four families can be encoded. L60, DIY, Robot4000, AM50F4 and unknown ids yield
        // null, so callers must handle a missing byte array.
        return when{
            L75_ids.contains(programId.toByte()) -> encodeL75Config(configVersion,  config)
            L30_ids.contains(programId.toByte()) -> encodeL30Config(programId, configVersion, config)
            L200_ids.contains(programId.toByte()) -> encodeL200Config(configVersion,  config)
            NCR_ids.contains(programId.toByte()) -> encodeNCRConfig(configVersion,  config)
            else -> null
        }
    }

    @JvmStatic
    fun getConfigSize(programId: Int, configVersion: Int): Int{
        // 0 is the value for ids without a size branch, which covers L60, Robot4000, AM50F4 and
        // unknown ids.
        return when{
            L75_ids.contains(programId.toByte())  -> L75Config.configSize(configVersion)
            L30_ids.contains(programId.toByte()) -> L30Config.configSize(configVersion)
            L200_ids.contains(programId.toByte()) -> L200Config.configSize(configVersion)
            NCR_ids.contains(programId.toByte()) -> NCRConfig.configSize(configVersion)
            DIY_ids.contains(programId.toByte()) -> DIYConfig.configSize(configVersion)
            else -> 0
        }
    }

    // metodi di decode
    private fun decodeNCRConfig(configVersion: Int, rawData: ByteArray): HashMap<String, ConfigItem<*>> {
        // These private helpers only forward to the family object, so the decode and encode
        // behaviour lives there.
        return NCRConfig.decodeConfiguration(configVersion, rawData)
    }

    private fun decodeL200Config(configVersion: Int, rawData: ByteArray): HashMap<String, ConfigItem<*>> {
        return L200Config.decodeConfiguration(configVersion, rawData)
    }

    private fun decodeL30Config(programId: Int, configVersion: Int, rawData: ByteArray): HashMap<String, ConfigItem<*>> {
        return L30Config.decodeConfiguration(programId, configVersion, rawData)
    }

    private fun decodeL75Config(configVersion: Int, rawData: ByteArray): HashMap<String, ConfigItem<*>> {
        return L75Config.decodeConfiguration(configVersion,  rawData)
    }

    private fun decodeL60Config(configVersion: Int, rawData: ByteArray): HashMap<String, ConfigItem<*>> {
        return L60Config.decodeConfiguration(configVersion,  rawData)
    }

    /**
     * Only the DIY decoder is declared nullable, and its null passes through decodeConfig
     * unchanged.
     */
    private fun decodeDIYConfig(configVersion: Int, rawData: ByteArray): HashMap<String, ConfigItem<*>>? {
        return DIYConfig.decodeConfiguration(configVersion, rawData)
    }


    // metodi di encode
    private fun encodeNCRConfig(configVersion: Int, config: HashMap<String, ConfigItem<*>>): ByteArray{
        return NCRConfig.encodeConfiguration(configVersion, config)
    }

    private fun encodeL200Config(configVersion: Int, config: HashMap<String, ConfigItem<*>>): ByteArray{
        return L200Config.encodeConfiguration(configVersion, config)
    }

    private fun encodeL30Config(programId: Int, configVersion: Int, config: HashMap<String, ConfigItem<*>>): ByteArray{
        return L30Config.encodeConfiguration(programId, configVersion,  config)
    }

    private fun encodeL75Config(configVersion: Int, config: HashMap<String, ConfigItem<*>>): ByteArray{
        return L75Config.encodeConfiguration(configVersion,  config)
    }

    // metodo di conversione a mappa
    fun convertToConfigMap(configVersion: Int, config: HashMap<String, ConfigItem<*>>?): Config_DAO?{
        // A null input, such as the result of decoding an unsupported id, gives null rather than
        // an empty DAO.
        if(config == null)
            return null
        val map = HashMap<String, Any>()
        for(key in config.keys){
            // A key put with a null value (Config4's factory keys) has no item to convert.
            val cfg = config[key] ?: continue
            try {
                // Each item's toDb() map is merged in. When two items emit the same key, the one
                // visited later wins, and HashMap visit order is unspecified.
                map.putAll(cfg.toDb() as MutableMap<out String, out Any>)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("CONFIGMANAGER: ", key)
            }
        }
        // Writes every flattened entry to the debug log before the DAO is built.
        for(key in map.keys){
            Log.d("MAP", String.format("%s - %s", key, map[key]))
        }
        // The DAO is still returned when every item failed, holding an empty map.
        return Config_DAO(configVersion, map)
    }

    // converte direttamente il vettore di byte
    @JvmStatic
    fun convertToConfigMap(configVersion: Int, programId: Byte, raw_data: ByteArray): Config_DAO?{
        val decodedConfig =  decodeConfig(programId.toInt(), configVersion, raw_data)
        return convertToConfigMap(configVersion, decodedConfig)
    }

}
