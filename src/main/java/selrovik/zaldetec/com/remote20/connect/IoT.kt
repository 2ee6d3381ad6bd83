/*
 * Declares the client operations for talking to devices by imei, and builds the topic strings and
 * JSON command payloads that go with them. Topics are plain slash-joined strings rooted at "api"
 * or "thing", and some end in a "+" single-level wildcard. Each payload is assembled by string
 * templating as one object whose only key is a caller-chosen command id. Several builders append
 * "__" and the imei to that id, so requests for different devices get different keys.
 */
package selrovik.zaldetec.com.remote20.connect

import org.json.JSONObject

interface IoT : Robot4000 {

    // SEND
    fun subscribeToAll()
    fun wakeUp(imei: String) : Boolean
    fun refreshExpirationDate(imei: String)

    // Set special
    fun setImei(imei: String)
    fun setThingKeys(imei_list: List<String>)
    fun setName(name: String) : Boolean

    // FETCH

    fun getPosition(imei: String) : Boolean

    companion object {

        const val API_TOPIC = "api"
        fun API2_TOPIC(imei : String) = "$API_TOPIC/$imei"
        /**
         * For imei "123" this gives "thing/123/alarm/robot_state".
         */
        fun ROBOT_STATE_TOPIC(imei : String) = "$THING_TOPIC/$imei/alarm/${ROBOT_STATE}"
        /**
         * The trailing "+" matches any one level under connection, so one subscription covers
         * every connection sub-topic of that device.
         */
        fun CONNECTION_TOPIC(imei: String) = "$THING_TOPIC/$imei/connection/+"
        fun LOCATION_TOPIC(imei: String) = "$THING_TOPIC/$imei/location"

        const val REPLY_TOPIC = "reply"
        const val THING_TOPIC = "thing"
        const val PARAMS = "params"

        //COMMAND
        const val THINGS_INFO = "things_info"
        const val INFO = "info"
        const val SET_NAME = "set_name"
        const val WAKEUP = "wakeup"
        const val ROBOT_STATE = "robot_state"
        const val EXPIRATION_DATE = "expiration_date"

        //RESPONSE
        const val SUCCESS = "success"

        /**
         * Each list is joined with "\",\"" and wrapped in quotes, so keys ["a","b"] become "a","b"
         * inside the brackets; an empty list still gets the prefix and suffix and so yields [""]
         * instead of [].
         */
        fun INFO_CMD(
            cmd: String,
            keys: List<String>,
            toShow: List<String>
        ) = "{\"$cmd\": { \"command\": \"thing.list\",  \"params\": { \"show\": [${toShow.joinToString(
            "\",\"",
            "\"",
            "\""
        )}],\"keys\": [${keys.joinToString("\",\"", "\"", "\"")}], \"hideFields\": true}}}"

        /**
         * Every entry here is also in ThingsArgs; this is the shorter field set.
         */
        val InfoArgs = listOf(
            "key", "name", "connected", "loc"
        )

        val ThingsArgs = listOf(
            "id",
            "key",
            "name",
            "connected",
            "lastSeen",
            "lastCommunication",
            "loc",
            "properties",
            "alarms",
            "attrs",
            "createdOn",
            "storage",
            "varBillingPlanCode"
        )

        /**
         * JSONObject.quote adds the surrounding quotes and escapes the name, so any name gives a
         * valid JSON string.
         */
        fun SET_NAME_CMD(cmd: String,name: String) = "{\"$cmd\": {\"command\": \"thing.update\",\"params\": {\"name\": ${JSONObject.quote(name)}}}}"
        fun WAKEUP_CMD(cmd: String = "cmd", imei : String) = "{\"${cmd}__$imei\": {\"command\": \"sms.send\",\"params\": {\"imei\": \"$imei\",\"message\": \"UP\",\"coding\": \"SEVEN_BIT\"}}}"
        fun GET_ATTR_CMD(cmd: String = "client", imei: String, attr: String) = "{\"${cmd}__$imei\": {\"command\": \"attribute.current\",\"params\": {\"imei\": \"$imei\",\"key\": \"$attr\"}}}"
        /**
         * Passes EXPIRATION_DATE as both the key prefix and the attribute, so imei "123" gives the
         * key "expiration_date__123" and the attribute "expiration_date".
         */
        fun GET_EXPIRATION_DATE(imei: String) = GET_ATTR_CMD(EXPIRATION_DATE, imei, EXPIRATION_DATE)
        /**
         * Only the key prefix comes from cmd; the alarm key sent is always "robot_state".
         */
        fun GET_STATE_CMD(cmd: String = "robot_state", imei: String) = "{\"${cmd}__$imei\": {\"command\": \"alarm.current\",\"params\": {\"imei\": \"$imei\",\"key\": \"robot_state\"}}}"

    }

}
