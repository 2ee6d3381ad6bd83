/*
 * Reads the backend version from the client once, at construction, and chooses the matching
 * BackendMower implementation, which getImpl hands out. Version 4 selects BackendV4Impl and
 * version 5 selects BackendV5Impl. Any other version, or no reply, leaves the implementation null.
 */
package it.valsavik.ambrogiolibrary.robots.helper

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.common.protocols.Boot
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower

class BackendHelper(val client: Client) {
    private var mImpl: BackendMower? = null
    var backendVersion = 0
        private set

    init {
        readBackendVersion()
    }

    fun getImpl(): BackendMower? {
        return mImpl
    }

    private fun readBackendVersion() {
        val packet = client.command(Backend.GetVersion(), 5)
        if (packet != null) {
            // The value goes through toShort, so it is treated as signed 16-bit before it is
            // widened back to Int. If there is no reply, backendVersion stays 0.
            backendVersion = packet.versionRep.toShort().toInt()
            initBackendMower()
        }
    }

    private fun initBackendMower() {
        mImpl = when (backendVersion) {
            4 -> {
                BackendV4Impl(client)
            }
            5 -> {
                BackendV5Impl(client)
            }
            else -> {
                null
            }
        }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun fwVersion(): Int {
        val packet = client.command(Boot.Version(), 5)
          ?: return 0
        // Returns 0 both when there is no reply and when the reply has no id, so a caller cannot
        // tell these two cases apart.
        return packet.idRep ?: 0
    }
}
