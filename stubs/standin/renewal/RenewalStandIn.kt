/*
 * Stand-in for the data-plan renewal HTTP API (RenewalService), a server that can't be had here.
 * It holds a voucher catalogue, the customers' orders and the vouchers, and answers from them:
 * GET catalog; GET orders?appId&userId&status (status "all" or an order status); POST orders (a
 * new order: it stays unpaid and holds no vouchers until pay() is called for it); POST
 * vouchers/share; POST vouchers/renew (uses a voucher on a robot once). Replies are JSON in the
 * shapes of renewal.model. Listens on loopback; start() gives the base URL.
 */
package standin.renewal

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.zaldetec.valdalor.renewal.model.VOUCHER_STATUS_SHARED
import com.zaldetec.valdalor.renewal.model.VOUCHER_STATUS_USED
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import standin.LoopbackHttpStandIn

class RenewalStandIn : LoopbackHttpStandIn("/") {

    class Voucher(val code: String, var imei: String = "", var used: Int = 0, val timestamp: String)

    class Order(val appId: String, val userId: String, val itemId: String, val amount: Int,
                val operator: String, val userCountry: String, val timestamp: String) {
        var status = "unpaid"
        val vouchers = mutableListOf<Voucher>()
    }

    private val adapter = Moshi.Builder().build().adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val catalog = mutableListOf<Map<String, Any?>>()
    private val orders = mutableListOf<Order>()
    private val vouchers = mutableMapOf<String, Voucher>()

    @Synchronized
    fun addCatalogItem(id: String, name: String, description: String, countries: String) {
        catalog.add(mapOf("id" to id, "name" to name, "description" to description, "countries" to countries))
    }

    @Synchronized
    fun orders(): List<Order> = orders.toList()

    /** Marks the order paid and issues its vouchers with the codes given. */
    @Synchronized
    fun pay(order: Order, vararg codes: String) {
        order.status = "paid"
        codes.forEach { code ->
            val voucher = Voucher(code, timestamp = order.timestamp)
            vouchers[code] = voucher
            order.vouchers.add(voucher)
        }
    }

    override fun handle(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val request = if (body.isEmpty()) emptyMap() else adapter.fromJson(body) ?: emptyMap()
        val reply = answer("${exchange.requestMethod} ${exchange.requestURI.path}", query, request)
        val bytes = adapter.toJson(reply ?: mapOf("message" to "Not found")).toByteArray(Charsets.UTF_8)
        respond(exchange, if (reply == null) 404 else 200, bytes)
    }

    @Synchronized
    private fun answer(call: String, query: Map<String, String>, request: Map<String, Any?>): Map<String, Any?>? {
        return when (call) {
            "GET /catalog" -> mapOf("items" to catalog)
            "GET /orders" -> mapOf("orders" to orders.filter {
                it.appId == query["appId"] && it.userId == query["userId"] &&
                    (query["status"] == "all" || it.status == query["status"])
            }.map { order ->
                mapOf("item" to catalog.first { it["id"] == order.itemId }, "operator" to order.operator,
                    "timestamp" to order.timestamp, "userCountry" to order.userCountry,
                    "vouchers" to order.vouchers.map { toJson(it) })
            })
            "POST /orders" -> {
                val user = request["user"] as Map<*, *>
                val order = Order(request["appId"] as String, user["username"] as String,
                    request["zoneId"] as String, (request["amount"] as Number).toInt(),
                    user["operator"] as String, user["userCountry"] as String,
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date()))
                orders.add(order)
                mapOf("vouchers" to order.vouchers.map { toJson(it) })
            }
            "POST /vouchers/share" -> vouchers[request["voucher"]]?.let {
                if (it.used != 0) reply(-2, "Voucher already used or shared", "error")
                else { it.used = VOUCHER_STATUS_SHARED; reply(0, "Voucher shared", "shared") }
            } ?: reply(-1, "Unknown voucher", "error")
            "POST /vouchers/renew" -> vouchers[request["voucher"]]?.let {
                if (it.used == VOUCHER_STATUS_USED) reply(-2, "Voucher already used", "error")
                else { it.used = VOUCHER_STATUS_USED; it.imei = request["imei"] as String; reply(0, "Plan renewed", "renewed") }
            } ?: reply(-1, "Unknown voucher", "error")
            else -> null
        }
    }

    private fun toJson(voucher: Voucher) =
        mapOf("code" to voucher.code, "imei" to voucher.imei, "timestamp" to voucher.timestamp, "used" to voucher.used)

    private fun reply(code: Int, message: String, type: String) =
        mapOf("code" to code, "message" to message, "type" to type)
}
