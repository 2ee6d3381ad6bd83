/*
 * Chooses the Robot4000 config class for a version, each reading its own Pdb struct type: version
 * 2 uses Config1, 3 uses Config3 and 4 uses Config4.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v2.structs.Pdb
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.PdbStruct
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v2.Config1
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v3.Config3
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.v4.Config4

object Robot4000Config {
    /**
     * A pdb of the wrong struct type becomes null through the safe cast and is still handed to the
     * constructor; unlisted versions return null.
     */
    fun getConfig(configVersion: Int, pdb: Any?): GenericConfig.Robot4000Generic<*>? =
            when (configVersion) {
                2 -> Config1(pdb as? Pdb.PdbStruct)
                3 -> Config3(pdb as? it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.PdbStruct.PdbV3)
                4 -> Config4(pdb as? PdbStruct.Pdb)
                else -> null
            }
}
