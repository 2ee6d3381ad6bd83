/*
 * The loopback HTTP server under the stand-ins of the app's HTTP hosts (portal, renewal, warranty,
 * dealer registry): it serves one path with the stand-in's handler, which answers JSON through
 * respond(). start() gives the base URL to hand to the app.
 */
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

abstract class LoopbackHttpStandIn(private val path: String) {
    private var server: HttpServer? = null

    /** Listens on loopback at port (0: a free one) and gives the base URL. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext(path) { exchange -> handle(exchange) }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}/"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    protected abstract fun handle(exchange: HttpExchange)

    /** Sends the JSON body with status. */
    protected fun respond(exchange: HttpExchange, status: Int, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}
