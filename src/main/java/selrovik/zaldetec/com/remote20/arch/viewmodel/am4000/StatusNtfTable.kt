/*
 * Turns an incoming notification, given as a code byte and its payload, into the matching Backend
 * notification object for the service that service() reports. Codes that are not listed, such as
 * 101, give null.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel.am4000

import it.valsavik.ambrogiolibrary.communication.protocol.NotificationRepository
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v4.Backend

class StatusNtfTable: NotificationRepository.NotificationTable {
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun lookForNotification(notificationCode: Byte, payload: ByteArray): ProtocolObj.ProtocolNotification? {
        // Each code is compared as a signed Byte. Every listed value is below 128, so toByte keeps
        // it unchanged.
        return when(notificationCode){
            98.toByte() -> {Backend.Message(payload)}
            96.toByte() -> {Backend.State(payload)}
            99.toByte() -> {Backend.Fail(payload)}
            104.toByte() -> {Backend.LastFail(payload)}
            97.toByte() -> {Backend.Info(payload)}
            103.toByte() -> {Backend.ClientInfo(payload)}
            else -> {null}
        }
    }

    override fun service(): Byte {return 113}
}
