package localserver

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import localserver.LocalServer.Request
import localserver.LocalServer.Response
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The report SDK's server: its configs (`/ibu`, `/einit`, `/jinit`, GET with the report URL's parameters) and
 * the events it posts (`/adtrack` for its own, `/` on the events host for the app's), which are kept in [events].
 *
 * An install counts as ad-attributed ("iss" 1) only when its request carries a campaign (`ad_cid`) that this
 * server was given by an ad network; none is given here, so every install stays unattributed.
 */
object ReportRoutes : LocalServer.Routes {

    /** One event received: its name, its parameters and the query of its post. */
    class Event(val name: String, val params: Map<String, Any?>, val query: Map<String, String>)

    val events = CopyOnWriteArrayList<Event>()

    private val campaigns = emptySet<String>()

    override fun register() {
        LocalServer.route("GET", "/ibu") {
            val attributed = it.query["ad_cid"].orEmpty() in campaigns
            Response.json(mapOf("result" to 1, "iss" to if (attributed) 1 else 0))
        }
        // The channel the device reports is kept; with no ad campaign, there are no ad ids and no event to wait
        // for ("jkey" empty), so the device goes on to ask /jinit.
        LocalServer.route("GET", "/einit") {
            Response.json(mapOf("channel" to it.query["channel"].orEmpty(), "jkey" to ""))
        }
        // AppLog starts (code 1) once the device has its /einit config, whose channel its URLs carry as "cid";
        // before that it is to ask again (code 2). The AppLog app id is made from the app's package.
        LocalServer.route("GET", "/jinit") {
            val app = it.query["app"].orEmpty()
            if (it.query.containsKey("cid")) Response.json(mapOf("code" to 1, "jappkey" to app.hashCode().toUInt().toString()))
            else Response.json(mapOf("code" to 2))
        }
        LocalServer.route("POST", "/adtrack") { keep(it, "key", "ext") }
        LocalServer.route("POST", "/") { if (it.path == "/") keep(it, "eventId", "attributes") else Response.error(404, "no route for POST ${it.path}") }
    }

    private fun keep(request: Request, nameKey: String, paramsKey: String): Response {
        val posted = JsonParser.parseString(request.text) as? JsonArray ?: return Response.error(400, "a JSON array is expected")
        posted.map { it.asJsonObject }.forEach { item ->
            val params = item.get(paramsKey)?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()
                ?.associate { (key, value) -> key to (if (value.isJsonPrimitive) value.asJsonPrimitive.let { p -> if (p.isNumber) p.asDouble else p.asString } else value.toString()) }
            events += Event(item.get(nameKey).asString, params.orEmpty(), request.query)
        }
        return Response.json(mapOf("code" to 0, "received" to posted.size()))
    }
}
