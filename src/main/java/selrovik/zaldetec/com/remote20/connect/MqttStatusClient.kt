/*
 * The callbacks a client receives for connection state changes and for command results, either
 * plain or tied to an imei. Only clientUpdated has a default, empty body.
 */
package selrovik.zaldetec.com.remote20.connect

interface MqttStatusClient {
    fun connecting()
    fun connected()
    fun disconnected()
    fun connectionError()
    fun disconnectedError()

    fun simpleCommandFailed()
    fun simpleCommandSuccess()
    fun commandSuccess(imei: String)
    fun commandFailed(imei: String)

    fun clientUpdated(imei: String, result: Boolean) {
    }


}
