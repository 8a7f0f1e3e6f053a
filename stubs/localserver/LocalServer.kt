package localserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoWSD
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.InputStream
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Stand-in for every server the app calls (its own translation API, the moderation host, the Baidu AI host and, in
 * the files other areas add beside this one, the pay and login servers): one HTTP + WebSocket server on 127.0.0.1,
 * on the served NanoHTTPD. The app reaches it through the setting `app.server` (see common/AppServer.kt).
 *
 * Registration API, for the endpoint files of each area:
 * - `LocalServer.route("POST", "/v1/mt/text") { req -> LocalServer.Response.json(...) }`: the route with the
 *   longest matching path prefix of the request's method answers ("*" matches any method).
 * - `LocalServer.webSocket("/v2/mt/ws") { req, socket -> object : LocalServer.WsHandler { ... } }`.
 * - `Request`: method, path, query, headers (lower-case names), body bytes; `text`, `json()`, `form()`, `parts()`
 *   (multipart), `param(name)` (query, then form). `Response(status, contentType, body, headers)`; `Response.json`,
 *   `Response.text`, `Response.error`.
 * - `LocalServer.publish(bytes, contentType, name)` keeps a file and gives back the URL that serves it.
 * - A file of endpoints is an `object XRoutes : LocalServer.Routes` whose `register()` calls `route`/`webSocket`;
 *   it is added to [providers] below (the one line another area edits in this file). Routes may also be added at
 *   any time.
 *
 * Start: `LocalServer.start()` (a free port; or `start(port)`) returns `http://127.0.0.1:<port>`. Tests call
 * `LocalServer.forApp()` before the app's classes load: it starts the server and sets `app.server` once per JVM. As a program, `main` serves on the port given as its argument (default
 * 8765) and prints the address.
 */
object LocalServer {

    /** An area's endpoints. */
    interface Routes {
        fun register()
    }

    private val providers: List<Routes> = listOf(TranslateRoutes, PayRoutes, ReportRoutes)

    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: ByteArray
    ) {
        val text: String get() = String(body, Charsets.UTF_8)

        fun json(): JsonObject = JsonParser.parseString(text.ifBlank { "{}" }).asJsonObject

        fun form(): Map<String, String> =
            if (headers["content-type"]?.startsWith("application/x-www-form-urlencoded") == true) decodeQuery(text) else emptyMap()

        fun param(name: String): String? = query[name] ?: form()[name]

        class Part(val name: String, val filename: String?, val contentType: String?, val body: ByteArray) {
            val text: String get() = String(body, Charsets.UTF_8)
        }

        /** The parts of a multipart body, by name. */
        fun parts(): Map<String, Part> {
            val type = headers["content-type"] ?: return emptyMap()
            val boundary = type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return emptyMap()
            val delimiter = "--$boundary".toByteArray()
            val result = LinkedHashMap<String, Part>()
            var start = indexOf(body, delimiter, 0)
            while (start >= 0) {
                val from = start + delimiter.size + 2
                val end = indexOf(body, delimiter, from)
                if (end < 0 || from > end) break
                val chunk = body.copyOfRange(from, end - 2)
                val split = indexOf(chunk, "\r\n\r\n".toByteArray(), 0)
                if (split >= 0) {
                    val head = String(chunk, 0, split).lines()
                    val disposition = head.firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
                    val name = Regex(" name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
                    val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                    val partType = head.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(":")?.trim()
                    result[name] = Part(name, filename, partType, chunk.copyOfRange(split + 4, chunk.size))
                }
                start = end
            }
            return result
        }
    }

    class Response(
        val status: Int = 200,
        val contentType: String = "application/json; charset=utf-8",
        val body: ByteArray = ByteArray(0),
        val headers: Map<String, String> = emptyMap()
    ) {
        companion object {
            val gson = Gson()
            fun json(value: Any, status: Int = 200) =
                Response(status, body = (if (value is String) value else gson.toJson(value)).toByteArray())
            fun text(value: String, status: Int = 200) = Response(status, "text/plain; charset=utf-8", value.toByteArray())
            fun error(status: Int, message: String) = json(mapOf("code" to status, "detail" to message), status)
        }
    }

    /** The server's end of one WebSocket. */
    interface Socket {
        fun send(text: String)
        fun send(bytes: ByteArray)
        fun close(code: Int, reason: String)
    }

    interface WsHandler {
        fun onText(text: String) {}
        fun onBinary(bytes: ByteArray) {}
        fun onClose(code: Int, reason: String) {}
    }

    private class Route(val method: String, val prefix: String, val handler: (Request) -> Response)
    private class WsRoute(val prefix: String, val open: (Request, Socket) -> WsHandler)

    private val routes = CopyOnWriteArrayList<Route>()
    private val wsRoutes = CopyOnWriteArrayList<WsRoute>()
    private val files = ConcurrentHashMap<String, Response>()
    private var server: NanoWSD? = null
    private var registered = false

    /** `http://127.0.0.1:<port>` while it runs. */
    val address: String
        get() = "http://127.0.0.1:" + (server?.listeningPort ?: error("the local server is not running"))

    fun route(method: String, pathPrefix: String, handler: (Request) -> Response) {
        routes += Route(method.uppercase(), pathPrefix, handler)
    }

    fun webSocket(pathPrefix: String, open: (Request, Socket) -> WsHandler) {
        wsRoutes += WsRoute(pathPrefix, open)
    }

    /** Keeps [body] and gives back the URL (on this server) that serves it. */
    fun publish(body: ByteArray, contentType: String, name: String): String {
        val id = UUID.randomUUID().toString().replace("-", "") + "/" + name
        files[id] = Response(200, contentType, body)
        return "$address/files/$id"
    }

    @Synchronized
    fun start(port: Int = 0): String {
        server?.let { return address }
        if (!registered) {
            registered = true
            route("GET", "/files/") { files[it.path.removePrefix("/files/")] ?: Response.error(404, "no such file") }
            providers.forEach { it.register() }
        }
        Logger.getLogger(NanoHTTPD::class.java.name).level = Level.OFF
        Logger.getLogger(NanoWSD::class.java.name).level = Level.OFF
        val nano = Server(port)
        nano.start(0, true)
        server = nano
        return address
    }

    /**
     * For tests: the address the setting `app.server` names; when it names none yet, this server is started and the
     * setting made. The setting is JVM-wide, so test classes in different Robolectric sandboxes share one server.
     */
    @Synchronized
    fun forApp(): String = System.getProperty("app.server") ?: start().also { System.setProperty("app.server", it) }

    @Synchronized
    fun stop() {
        server?.stop()
        server = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println(start(args.firstOrNull()?.toInt() ?: 8765))
        Thread.currentThread().join()
    }

    private fun findRoute(method: String, path: String): Route? =
        routes.filter { (it.method == method || it.method == "*") && path.startsWith(it.prefix) }.maxByOrNull { it.prefix.length }

    private fun request(session: NanoHTTPD.IHTTPSession, readBody: Boolean): Request {
        val headers = session.headers
        val body = if (readBody) readBody(session.inputStream, headers) else ByteArray(0)
        return Request(session.method.name, session.uri, decodeQuery(session.queryParameterString ?: ""), headers, body)
    }

    private fun readBody(input: InputStream, headers: Map<String, String>): ByteArray {
        val data = DataInputStream(input)
        if (headers["transfer-encoding"]?.contains("chunked") == true) {
            val out = java.io.ByteArrayOutputStream()
            while (true) {
                val size = readLine(data).substringBefore(';').trim().toInt(16)
                if (size == 0) break
                out.write(ByteArray(size).also { data.readFully(it) })
                readLine(data)
            }
            readLine(data)
            return out.toByteArray()
        }
        return ByteArray(headers["content-length"]?.toIntOrNull() ?: 0).also { data.readFully(it) }
    }

    private fun readLine(input: InputStream): String {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0 || c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    private fun decodeQuery(query: String): Map<String, String> =
        query.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    private fun indexOf(data: ByteArray, part: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - part.size) {
            for (j in part.indices) if (data[i + j] != part[j]) continue@outer
            return i
        }
        return -1
    }

    private class Status(val code: Int) : NanoHTTPD.Response.IStatus {
        override fun getDescription() = "$code " + if (code < 400) "OK" else "Error"
        override fun getRequestStatus() = code
    }

    private class Server(port: Int) : NanoWSD("127.0.0.1", port) {
        override fun serve(session: IHTTPSession): NanoHTTPD.Response {
            if (isWebsocketRequested(session) && wsRoutes.none { session.uri.startsWith(it.prefix) }) {
                return answer(LocalServer.Response.error(404, "no WebSocket at ${session.uri}"))
            }
            return super.serve(session)
        }

        override fun serveHttp(session: IHTTPSession): NanoHTTPD.Response {
            val request = request(session, true)
            val route = findRoute(request.method, request.path)
                ?: return answer(LocalServer.Response.error(404, "no route for ${request.method} ${request.path}"))
            return answer(
                try {
                    route.handler(request)
                } catch (e: Exception) {
                    LocalServer.Response.error(500, e.toString())
                }
            )
        }

        private fun answer(response: LocalServer.Response): NanoHTTPD.Response =
            newFixedLengthResponse(Status(response.status), response.contentType, ByteArrayInputStream(response.body), response.body.size.toLong())
                .also { r -> response.headers.forEach { (k, v) -> r.addHeader(k, v) } }

        override fun useGzipWhenAccepted(r: NanoHTTPD.Response) = false

        override fun openWebSocket(handshake: IHTTPSession): WebSocket = object : WebSocket(handshake) {
            val ws = this
            var handler: WsHandler? = null
            val socket = object : Socket {
                override fun send(text: String) = ws.send(text)
                override fun send(bytes: ByteArray) = ws.send(bytes)
                override fun close(code: Int, reason: String) =
                    ws.close(WebSocketFrame.CloseCode.find(code) ?: WebSocketFrame.CloseCode.NormalClosure, reason, false)
            }

            override fun onOpen() {
                val route = wsRoutes.filter { handshake.uri.startsWith(it.prefix) }.maxByOrNull { it.prefix.length }!!
                handler = route.open(request(handshake, false), socket)
            }

            override fun onClose(code: WebSocketFrame.CloseCode?, reason: String?, initiatedByRemote: Boolean) {
                handler?.onClose(code?.value ?: 1005, reason ?: "")
            }

            override fun onMessage(message: WebSocketFrame) {
                if (message.opCode == WebSocketFrame.OpCode.Text) handler?.onText(message.textPayload)
                else handler?.onBinary(message.binaryPayload)
            }

            override fun onPong(pong: WebSocketFrame) {}

            override fun onException(exception: java.io.IOException) {}
        }
    }
}
