/*
 * Stand-in for the IoT portal HTTP API (the devicewise-style cloud behind TelitHttpService), a
 * server that can't be had here. Like the portal it takes POSTs of JSON to /api: an object whose
 * keys are command ids, each {"command": ..., "params": {...}}, and answers each command under its
 * id with {"success": ..., "params": ...} or {"success": false, "errorCodes", "errorMessages"}.
 * api.authenticate opens a session for a registered application; every other request must carry
 * that session in its sessionId header, or the whole request is refused (success false, code
 * -90000). It holds applications, sessions and things (robots by IMEI: connected, data plan
 * (expired or not, its start, the SIM's country and data sessions), attributes, the states and
 * positions the robot sent, the methods run on them) and answers from that state: thing.list
 * (with the robot_state alarm), thing.find, sms.send (wakes
 * the robot up unless its plan has expired), method.exec (only on a connected robot),
 * attribute.current, attribute.publish, thing.update, cdp.connection.find, cdp.usage.data.history
 * (the SIM's data sessions), alarm.current, alarm.history and alarm.summary (the robot_state
 * changes; a summary gives each state's share of the time in the period), location.history (the
 * positions, those sent from outside the robot's fence also as its geofence list). Listens on
 * loopback; start() gives the base URL to hand to the client (the Koin property telit_url).
 */
package standin.portal

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import standin.LoopbackHttpStandIn

class PortalStandIn : LoopbackHttpStandIn("/api") {

    /** A robot registered on the portal. */
    class Thing(val imei: String) {
        var name = imei
        var connected = true
        var planExpired = false
        var wakeUps = 0
        val attributes = mutableMapOf<String, String>()
        /** Methods run on the robot, in order: method name and its params. */
        val methods = CopyOnWriteArrayList<Pair<String, Map<*, *>>>()
        /** When the SIM's data plan started (ISO), and the country where the SIM is registered. */
        var createdOn = ""
        var country = "IT"
        /** The SIM's data sessions: start (ISO) and the data used, in MB. */
        val sessions = CopyOnWriteArrayList<Pair<String, Float>>()
        /** The robot_state alarm, each change in the order it was sent. */
        val states = CopyOnWriteArrayList<State>()
        /** The positions the robot sent, in order; those sent from outside its fence have corrId "geofence". */
        val locations = CopyOnWriteArrayList<Location>()
    }

    class State(val ts: String, val state: Int, val msg: String = "0", val lat: Double = 0.0, val lng: Double = 0.0)

    class Location(val ts: String, val lat: Double, val lng: Double, val corrId: String = "")

    private class App(val token: String, val thingKey: String)

    private val adapter = Moshi.Builder().build().adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val apps = mutableMapOf<String, App>()
    private val sessions = mutableSetOf<String>()
    private val things = mutableMapOf<String, Thing>()

    /** Logins accepted so far. */
    var logins = 0
        private set

    @Synchronized
    fun addApplication(appId: String, appToken: String, thingKey: String) {
        apps[appId] = App(appToken, thingKey)
    }

    @Synchronized
    fun addThing(imei: String): Thing = Thing(imei).also { things[imei] = it }

    /** Ends every open session, as the portal does when they time out. */
    @Synchronized
    fun endSessions() = sessions.clear()

    override fun handle(exchange: HttpExchange) {
        val reply = try {
            val request = adapter.fromJson(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) ?: emptyMap()
            answer(exchange.requestHeaders.getFirst("sessionId"), request)
        } catch (e: Exception) {
            failure(-90002, "Malformed request: $e")
        }
        val bytes = adapter.toJson(reply).toByteArray(Charsets.UTF_8)
        respond(exchange, 200, bytes)
    }

    @Synchronized
    private fun answer(sessionId: String?, request: Map<String, Any?>): Map<String, Any?> {
        val commands = request.mapValues { it.value as Map<*, *> }
        val login = commands.values.all { it["command"] == "api.authenticate" }
        if (!login && sessionId !in sessions) {
            return failure(-90000, "Invalid session")
        }
        return commands.mapValues { (_, command) ->
            val params = command["params"] as? Map<*, *> ?: emptyMap<String, Any?>()
            run(command["command"] as? String, params)
        }
    }

    private fun run(command: String?, params: Map<*, *>): Map<String, Any?> {
        if (command == "api.authenticate") {
            val app = apps[params["appId"]]
            if (app == null || app.token != params["appToken"] || app.thingKey != params["thingKey"]) {
                return failure(-90008, "Authentication failed")
            }
            val session = UUID.randomUUID().toString()
            sessions.add(session)
            logins++
            return success(mapOf("sessionId" to session))
        }
        if (command == "thing.list") {
            val keys = params["keys"] as? List<*> ?: things.keys.toList()
            val result = keys.mapNotNull { things[it] }.map { thing ->
                mapOf("key" to thing.imei, "name" to thing.name, "connected" to thing.connected,
                    "createdOn" to thing.createdOn,
                    "attrs" to thing.attributes.mapValues { mapOf("value" to it.value) },
                    "alarms" to thing.states.lastOrNull()?.let { mapOf("robot_state" to toJson(it)) })
            }
            return success(mapOf("count" to result.size, "result" to result))
        }
        val thing = things[params["imei"] ?: params["key"]] ?: return failure(-90004, "Unknown thing")
        return when (command) {
            "sms.send" -> {
                if (thing.planExpired) {
                    failure(-90011, "SIM deactivated: data plan expired")
                } else {
                    thing.wakeUps++
                    thing.connected = true
                    success(mapOf("id" to UUID.randomUUID().toString()))
                }
            }
            "method.exec" -> {
                if (!thing.connected) {
                    failure(-90012, "Thing not connected")
                } else {
                    thing.methods.add(Pair(params["method"] as String, params))
                    success(null)
                }
            }
            "attribute.current" -> thing.attributes[params["key"]]
                ?.let { success(mapOf("value" to it)) } ?: failure(-90005, "No value")
            "attribute.publish" -> {
                thing.attributes[params["key"] as String] = params["value"] as String
                success(null)
            }
            "thing.update" -> {
                (params["name"] as? String)?.let { thing.name = it }
                success(null)
            }
            "thing.find" -> success(mapOf("key" to thing.imei, "name" to thing.name, "createdOn" to thing.createdOn))
            "cdp.connection.find" -> success(mapOf("id" to "cdp-${thing.imei}", "locAddress" to
                mapOf("city" to "", "state" to "", "zipCode" to "", "country" to thing.country)))
            "cdp.usage.data.history" -> {
                if (params["cdp"] != "cdp-${thing.imei}") return failure(-90004, "Unknown connection")
                val records = thing.sessions.filter { within(it.first, params) }.sortedByDescending { it.first }
                    .mapIndexed { i, (start, volume) ->
                        mapOf("id" to "$i", "configId" to "", "connectionId" to "cdp-${thing.imei}",
                            "sessionStartTime" to start, "sessionEndTime" to start, "duration" to 0, "dataVolume" to volume)
                    }
                success(mapOf("count" to records.size, "records" to records))
            }
            "alarm.current" -> thing.states.lastOrNull()?.let { success(toJson(it)) } ?: failure(-90005, "No value")
            "alarm.history" -> success(mapOf("values" to thing.states.filter { within(it.ts, params) }.map { toJson(it) }))
            "alarm.summary" -> success(mapOf("values" to summary(thing.states, params)))
            "location.history" -> {
                val values = thing.locations.filter { within(it.ts, params) }.map { location ->
                    mapOf("ts" to location.ts, "thingId" to thing.imei, "corrId" to location.corrId, "lat" to location.lat,
                        "lng" to location.lng, "fixType" to "gnss", "address" to emptyMap<String, String>())
                }
                success(mapOf("values" to values, "geofence" to values.filter { it["corrId"] == "geofence" }))
            }
            else -> failure(-90001, "Unknown command $command")
        }
    }

    private fun toJson(state: State) =
        mapOf("ts" to state.ts, "state" to state.state, "msg" to state.msg, "lat" to state.lat, "lng" to state.lng)

    /** Whether the time (ISO) lies in the period the params give (from, to; either may be missing). */
    private fun within(ts: String, params: Map<*, *>): Boolean {
        val time = Instant.parse(ts)
        return (params["from"] as? String)?.let { !time.isBefore(Instant.parse(it)) } != false &&
            (params["to"] as? String)?.let { !time.isAfter(Instant.parse(it)) } != false
    }

    /** Each state's share (percent) of the time from the period's start (or the first change) to its end (or now). */
    private fun summary(states: List<State>, params: Map<*, *>): List<Map<String, Any>> {
        val from = (params["from"] as? String)?.let { Instant.parse(it).toEpochMilli() } ?: Long.MIN_VALUE
        val to = (params["to"] as? String)?.let { Instant.parse(it).toEpochMilli() } ?: System.currentTimeMillis()
        val times = states.map { Instant.parse(it.ts).toEpochMilli() }
        val spent = sortedMapOf<Int, Long>()
        states.forEachIndexed { i, state ->
            val start = maxOf(times[i], from)
            val end = minOf(times.getOrElse(i + 1) { to }, to)
            if (end > start) spent[state.state] = (spent[state.state] ?: 0L) + end - start
        }
        val total = spent.values.sum().toFloat()
        return spent.map { (state, time) -> mapOf("state" to state, "percent" to 100f * time / total) }
    }

    private fun success(params: Map<String, Any?>?): Map<String, Any?> =
        if (params == null) mapOf("success" to true) else mapOf("success" to true, "params" to params)

    private fun failure(code: Int, message: String): Map<String, Any?> =
        mapOf("success" to false, "errorCodes" to listOf(code), "errorMessages" to listOf(message))
}
