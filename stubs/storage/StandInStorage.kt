// Stand-in for the object storage that api/OssApi uploads pictures to (a cloud bucket service, not part of this
// project): a small HTTP server on this machine that keeps the objects in memory. PUT /<bucket>/<key> stores the
// request's bytes under that path, GET gives them back (404 for none). It listens where the oss_endpoint setting
// points. Start: StandInStorage.start(endpoint) in the same JVM (tests).
package storage

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

object StandInStorage {
    private val objects = ConcurrentHashMap<String, ByteArray>()
    private var http: HttpServer? = null

    /** Listens at [endpoint] (e.g. http://localhost:8090); a second call leaves the running storage as it is. */
    @JvmStatic
    @Synchronized
    fun start(endpoint: String): StandInStorage {
        if (http != null) return this
        val uri = URI(endpoint)
        http = HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-storage").apply { isDaemon = true } }
            start()
        }
        return this
    }

    private fun handle(exchange: HttpExchange) {
        val key = exchange.requestURI.rawPath
        when (exchange.requestMethod) {
            "PUT" -> {
                objects[key] = exchange.requestBody.readBytes()
                exchange.sendResponseHeaders(200, -1)
            }
            "GET" -> objects[key]?.let {
                exchange.sendResponseHeaders(200, if (it.isEmpty()) -1 else it.size.toLong())
                exchange.responseBody.write(it)
            } ?: exchange.sendResponseHeaders(404, -1)
            else -> exchange.sendResponseHeaders(405, -1)
        }
    }
}
