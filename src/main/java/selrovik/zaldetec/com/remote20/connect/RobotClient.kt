/*
 * Callback interface, extending MqttStatusClient, that gives a listener per-imei updates on
 * status, position, expiration date and connection, along with raw MQTT replies by topic and thing
 * lookup results.
 */
package selrovik.zaldetec.com.remote20.connect

import com.zaldetec.valdalor.commons.connect.RobotEntities

import org.eclipse.paho.client.mqttv3.MqttMessage

interface RobotClient : MqttStatusClient {
    fun findMyRobot()
    fun statusUpdated(imei: String, status: RobotEntities.Status)
    fun positionUpdated(imei: String, position: RobotEntities.Position)
    fun expirationDateUpdated(imei: String, date: String)
    fun connectionUpdated(imei: String, connection: RobotEntities.ConnectionStatus)
    fun newReply(topic: String, message: MqttMessage)
    fun thingsInfoUpdated(reply: ThingFind)
}
