/*
 * Stand-in for the warranty server's syslog API (SyslogService), a server that can't be had here.
 * It holds the syslog reports it was sent, by robot serial, and answers from them:
 * POST syslog/set {doc} stores the report under a new id and answers {"docUUID": id} (400 when the
 * report has no robot serial); POST syslog/get {data: {filter, docUUID}} answers {"list": [...]}
 * with the robot's reports, or only the one docUUID names. Reports are kept as the JSON objects
 * received. Listens on loopback; start() gives the base URL (the Koin property warranty_url).
 */
package standin.warranty

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import java.util.UUID
import standin.LoopbackHttpStandIn

class WarrantyStandIn : LoopbackHttpStandIn("/") {

    private val adapter = Moshi.Builder().build().adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val reports = linkedMapOf<String, LinkedHashMap<String, Map<String, Any?>>>()

    /** The reports stored for a robot serial, oldest first. */
    @Synchronized
    fun reports(robotSerial: String): List<Map<String, Any?>> = reports[robotSerial]?.values?.toList() ?: emptyList()

    override fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val request = if (body.isEmpty()) emptyMap() else adapter.fromJson(body) ?: emptyMap()
        val (status, reply) = answer("${exchange.requestMethod} ${exchange.requestURI.path}", request)
        val bytes = adapter.toJson(reply).toByteArray(Charsets.UTF_8)
        respond(exchange, status, bytes)
    }

    @Synchronized
    private fun answer(call: String, request: Map<String, Any?>): Pair<Int, Map<String, Any?>> {
        return when (call) {
            "POST /syslog/set" -> {
                val doc = request["doc"] as? Map<String, Any?>
                val serial = (doc?.get("factory") as? Map<*, *>)?.get("robot_serial") as? String
                if (doc == null || serial.isNullOrEmpty()) {
                    400 to mapOf("message" to "The report has no robot serial")
                } else {
                    val id = UUID.randomUUID().toString()
                    reports.getOrPut(serial) { linkedMapOf() }[id] = doc
                    200 to mapOf("docUUID" to id)
                }
            }
            "POST /syslog/get" -> {
                val data = request["data"] as? Map<*, *>
                val robot = reports[data?.get("filter")] ?: linkedMapOf()
                val docUUID = data?.get("docUUID") as? String
                val list = if (docUUID == null) robot.values.toList() else listOfNotNull(robot[docUUID])
                200 to mapOf("list" to list)
            }
            else -> 404 to mapOf("message" to "Not found")
        }
    }
}
