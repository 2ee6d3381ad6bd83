/*
 * Implements the Paho MqttCallback for one robot id and a garage repository. Only a lost
 * connection does anything: it logs the cause when one is given and reads that robot's connectInfo
 * from the repository. Arrived messages and completed deliveries are ignored.
 */
package selrovik.zaldetec.com.remote20.connect

import android.util.Log

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttMessage

import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository

class MqttCallbackHandler(repo: GarageRepository, robotId: String) :
    MqttCallback {

    val garage: GarageRepository = repo
    val mRobotId: String = robotId

    companion object {
        const val TAG = "MqttCallbackHandler"
    }

    override fun messageArrived(topic: String?, message: MqttMessage?) {
    }

    override fun connectionLost(cause: Throwable?) {
        cause?.let {
            Log.d(TAG, "ConnectionLost -> ${it.message}")
        }
        garage.getRobot(mRobotId).connectInfo.toString()
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {
    }


}
