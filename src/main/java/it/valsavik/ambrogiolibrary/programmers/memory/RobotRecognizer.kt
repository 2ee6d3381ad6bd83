/*
 * Identifies which program a device is running by sending boot-protocol commands through the
 * client and reading the version word it returns. isInBoot switches the client to the boot
 * service, polls, and stores the top byte of the version as the program id that programId returns.
 * revision and recognize each send their own version request. recognize loads a kernel, checks the
 * reply id, and reads the version under service 0xFF before restoring the boot service.
 */
package it.valsavik.ambrogiolibrary.programmers.memory

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.communication.ClientService
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.common.protocols.Boot
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.common.protocols.Protocol
import it.valsavik.ambrogiolibrary.programmers.Programmer
import it.valsavik.ambrogiolibrary.programmers.SRecordImage

class RobotRecognizer(client: Client?, context: Context?) : Programmer(client, context) {
    private val bootids = listOf(0xc2.toByte())
    private var mProgramid = 0

    val programId: Int get() = mProgramid

    @SuppressLint("DefaultLocale")
    fun isInBoot(id: ByteArray): Boolean {
        var ret = false
        client.service = ClientService.BOOT_SERVICE
        // If the poll fails, mProgramid keeps its earlier value and false is returned.
        if (poll(5)) {
            // The shift is arithmetic, so the mask is needed to keep only the top byte: 0x85001234
            // shifts to 0xFFFFFF85 and masks to 0x85.
            mProgramid = getVersion(5) shr 24 and 0xFF
            if (id.contains(mProgramid.toByte()) || bootids.contains(mProgramid.toByte())) {
                println("Carica il kernel")
                ret = true
                Log.d(TAG, String.format("L'id %02x è presente nella lista dei boot", mProgramid))
            } else {
                Log.d(TAG, String.format("L'id %02x non è presente nella lista dei boot", mProgramid))
            }
        }
        Log.d(TAG, String.format("programid = 0x%02x", mProgramid))
        return ret
    }

    // revisione del firmware, 0 se il programid è nella lista dei boot
    val revision: Int
        get() {
            val version: Int = getVersion(5)
            // Only bootids force 0 here, not the ids passed to isInBoot. A version of 0x85001234
            // gives 0x1234.
            return if (bootids.contains((version shr 24 and 0xFF).toByte())) 0
            else version and 0xFFFF
        }

    private fun recognize(kernel: String): Byte {
        var version = 0
        reset(5)
        if (loadKernel(SRecordImage(mFirmwareManager.loadKernel(kernel)))) {
            // If the kernel load or the id check fails, version stays 0 and the method returns 0.
            if (pollAndCheckId(0xc4.toByte())) {
                client.service = 0xFF.toByte()
                version = getVersion(5)
                client.service = ClientService.BOOT_SERVICE
                reset(5)
            }
        }
        poll(5)
        return (version shr 24 and 0xFF).toByte()
    }

    override fun runApplication(): Boolean {
        val run = client.command(Boot.Run(), 5)
        // A missing reply, or any result other than 0x01, gives false.
        return run?.resultRep != null && run.resultRep == 0x01.toByte()
    }

    override fun poll(retry: Int): Boolean {
        val poll = client.command(Protocol.Poll(), retry)
        return poll?.okRep != null && poll.okRep == 0xFF.toByte()
    }

    override fun getVersion(): Int {
        val protocol = client.command(Boot.Version(), 5)
        return if (protocol is Boot.Version) {
            protocol.idRep ?: 0
        } else 0
    }

    override fun getVersion(retry: Int): Int {
        var version = 0
        val protocol = client.command(Boot.Version(), retry)
        if (protocol is Boot.Version) {
            version = protocol.idRep ?: 0
        }
        return version
    }

    companion object {
        private const val TAG = "RCN"
    }
}
