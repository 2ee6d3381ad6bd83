/*
 * Stand-in for the IoT portal HTTP API (the devicewise-style cloud behind TelitHttpService), a
 * server that can't be had here. Like the portal it takes POSTs of JSON to /api: an object whose
 * keys are command ids, each {"command": ..., "params": {...}}, and answers each command under its
 * id with {"success": ..., "params": ...} or {"success": false, "errorCodes", "errorMessages"}.
 * api.authenticate opens a session for a registered application; every other request must carry
 * that session in its sessionId header, or the whole request is refused (success false, code
 * -90000). It holds applications, sessions and things (robots by IMEI: connected, data plan,
 * attributes, the methods run on them) and answers from that state: thing.list, sms.send (wakes
 * the robot up unless its plan has expired), method.exec (only on a connected robot),
 * attribute.current, attribute.publish, thing.update. Listens on loopback; start() gives the base
 * URL to hand to the client (the Koin property telit_url).
 */
package standin.portal

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class PortalStandIn {

    /** A robot registered on the portal. */
    class Thing(val imei: String) {
        var name = imei
        var connected = true
        var planExpired = false
        var wakeUps = 0
        val attributes = mutableMapOf<String, String>()
        /** Methods run on the robot, in order: method name and its params. */
        val methods = CopyOnWriteArrayList<Pair<String, Map<*, *>>>()
    }

    private class App(val token: String, val thingKey: String)

    private val adapter = Moshi.Builder().build().adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val apps = mutableMapOf<String, App>()
    private val sessions = mutableSetOf<String>()
    private val things = mutableMapOf<String, Thing>()
    private var server: HttpServer? = null

    /** Logins accepted so far. */
    var logins = 0
        private set

    fun start(): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/api") { exchange -> handle(exchange) }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}/"
    }

    fun stop() {
        server?.stop(0)
    }

    @Synchronized
    fun addApplication(appId: String, appToken: String, thingKey: String) {
        apps[appId] = App(appToken, thingKey)
    }

    @Synchronized
    fun addThing(imei: String): Thing = Thing(imei).also { things[imei] = it }

    /** Ends every open session, as the portal does when they time out. */
    @Synchronized
    fun endSessions() = sessions.clear()

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val request = adapter.fromJson(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) ?: emptyMap()
            answer(exchange.requestHeaders.getFirst("sessionId"), request)
        } catch (e: Exception) {
            failure(-90002, "Malformed request: $e")
        }
        val bytes = adapter.toJson(reply).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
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
                    "attrs" to thing.attributes.mapValues { mapOf("value" to it.value) })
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
            else -> failure(-90001, "Unknown command $command")
        }
    }

    private fun success(params: Map<String, Any?>?): Map<String, Any?> =
        if (params == null) mapOf("success" to true) else mapOf("success" to true, "params" to params)

    private fun failure(code: Int, message: String): Map<String, Any?> =
        mapOf("success" to false, "errorCodes" to listOf(code), "errorMessages" to listOf(message))
}
