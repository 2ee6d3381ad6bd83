/*
 * Stand-in for the dealer registry HTTP API (DealearsApi.DealersService), a server that can't be had
 * here. It holds dealers, each a record of the registry's fields (nome, cognome, indirizzo, cap,
 * localita, nazione, email, cell_azn, tel_abt, sito_web, gps_lat, gps_long, origine; text, as the
 * registry gives them), and one account. GET registry_api/res/garanzie/RestGaranzie/findAffiliates
 * with Basic authorization of that account and the query nazione, latMin, latMax, longMin, longMax
 * answers the list of its dealers in that country whose position lies in that box (401 for another
 * account, 400 for a box that is missing or not numbers). Listens on loopback; start() gives the base URL (the
 * resource dealers_url names this machine's port for it).
 */
package standin.dealers

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.util.Base64
import standin.LoopbackHttpStandIn

class DealerRegistryStandIn(user: String, password: String) : LoopbackHttpStandIn("/registry_api/res/garanzie/RestGaranzie/findAffiliates") {

    companion object {
        val FIELDS = listOf("nome", "cognome", "indirizzo", "cap", "localita", "nazione", "email", "cell_azn",
            "tel_abt", "sito_web", "gps_lat", "gps_long", "origine")
    }

    private val authorization = "Basic " + Base64.getEncoder().encodeToString("$user:$password".toByteArray(Charsets.UTF_8))
    private val adapter = Moshi.Builder().build().adapter<List<Map<String, String>>>(
        Types.newParameterizedType(List::class.java, Map::class.java))
    private val dealers = mutableListOf<Map<String, String>>()

    /** Adds a dealer: the fields given, the others empty. */
    @Synchronized
    fun addDealer(fields: Map<String, String>) {
        dealers.add(FIELDS.associateWith { fields[it] ?: "" })
    }

    override fun handle(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        val (status, body) = when {
            exchange.requestHeaders.getFirst("Authorization") != authorization -> 401 to "{\"message\":\"Unauthorized\"}"
            else -> try {
                200 to adapter.toJson(find(query))
            } catch (e: RuntimeException) {
                400 to "{\"message\":\"The area is missing or not numbers\"}"
            }
        }
        val bytes = body.toByteArray(Charsets.UTF_8)
        respond(exchange, status, bytes)
    }

    @Synchronized
    private fun find(query: Map<String, String>): List<Map<String, String>> {
        val latitudes = query.getValue("latMin").toDouble()..query.getValue("latMax").toDouble()
        val longitudes = query.getValue("longMin").toDouble()..query.getValue("longMax").toDouble()
        return dealers.filter {
            it["nazione"].equals(query["nazione"], ignoreCase = true) &&
                it.getValue("gps_lat").toDouble() in latitudes && it.getValue("gps_long").toDouble() in longitudes
        }
    }
}
