/*
 * Registers handlers on LocalServer whose shared state is the set of Baidu tokens handed out by
 * /oauth/2.0/token, which the Baidu HTTP translation routes and /text2audio check, and the marked
 * documents kept by id between the Baidu create and query calls; every other answer is built from
 * its own request alone.
 */
package localserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.itextpdf.text.Document
import com.itextpdf.text.Font
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfWriter
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import localserver.LocalServer.Request
import localserver.LocalServer.Response
import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

/**
 * The translation endpoints of the local server: the app's own API (`/v1/...`, the realtime WebSocket `/v2/mt/ws`),
 * offline packages (`/v1/mt/offline_packages/<code>`), the moderation host (`/api/v1/baidu/ai`) and the Baidu AI host (token, text, speech, picture and document
 * translation, the realtime WebSocket, and the TTS that the Baidu TTS SDK stand-in calls).
 *
 * Machine translation, speech recognition and OCR can't be had here, so every answer is a plain, visible
 * transformation of the input that names the target language: text -> "[en] text"; audio -> a line naming its
 * length; image -> its size as the recognised text, and the same image back; document -> the same document with
 * its text lines and its name marked. Speech is a tone per character. Bad input is refused the way the services do.
 */
object TranslateRoutes : LocalServer.Routes {

    /** The languages the API offers: code, Chinese name, English name, native name, flags. */
    private class Lang(val code: String, val zh: String, val en: String, val local: String, val mainstream: Boolean, val voice: Boolean)

    private val languages = listOf(
        Lang("zh", "中文", "Chinese", "中文", true, true),
        Lang("en", "英语", "English", "English", true, true),
        Lang("jp", "日语", "Japanese", "日本語", true, true),
        Lang("kor", "韩语", "Korean", "한국어", true, true),
        Lang("fra", "法语", "French", "Français", true, true),
        Lang("de", "德语", "German", "Deutsch", true, true),
        Lang("ru", "俄语", "Russian", "Русский", true, true),
        Lang("spa", "西班牙语", "Spanish", "Español", true, true),
        Lang("pt", "葡萄牙语", "Portuguese", "Português", false, true),
        Lang("it", "意大利语", "Italian", "Italiano", false, true),
        Lang("ara", "阿拉伯语", "Arabic", "العربية", false, false),
        Lang("th", "泰语", "Thai", "ไทย", false, false),
        Lang("vie", "越南语", "Vietnamese", "Tiếng Việt", false, false),
    )

    /** Phrasebooks: category id, name, and phrases as (Chinese, English). */
    private val phrasebooks = linkedMapOf(
        "greeting" to ("问候" to listOf("你好" to "Hello", "谢谢" to "Thank you", "再见" to "Goodbye")),
        "travel" to ("出行" to listOf("火车站在哪里？" to "Where is the train station?", "我要一张票" to "One ticket, please")),
        "dining" to ("用餐" to listOf("请给我菜单" to "The menu, please", "买单" to "The bill, please")),
    )

    /** Words the moderation service refuses. */
    private val blocked = listOf("赌博", "毒品", "gambling", "drugs")

    /**
     * Tokens stay valid for as long as the process runs, unlike Baidu's access tokens, which stop
     * working once the expires_in seconds given with them have passed.
     */
    private val baiduTokens = ConcurrentHashMap.newKeySet<String>()
    private val baiduDocs = ConcurrentHashMap<String, JsonObject>()

    override fun register() {
        // the app's own API: envelope {code, data, detail}
        LocalServer.route("POST", "/v1/mt/text") { req ->
            val body = req.json()
            val text = body.str("text")
            val to = body.str("to_lang").ifEmpty { "en" }
            if (text.isBlank()) return@route envelope(400, null, "text is empty")
            envelope(200, mapOf("from_lang" to detect(text), "to_lang" to to, "from_text" to text, "to_text" to mark(to, text)))
        }
        LocalServer.route("POST", "/v1/mt/audio") { req ->
            val body = req.json()
            val to = body.str("to_lang").ifEmpty { "en" }
            val seconds = audioSeconds(decode(body.str("base64_audio")) ?: return@route envelope(400, null, "bad audio"))
            if (seconds <= 0.0) return@route envelope(400, null, "no speech detected")
            val source = transcript(seconds)
            val target = mark(to, source)
            envelope(200, mapOf("from_text" to source, "to_text" to target, "url" to LocalServer.publish(wav(target), "audio/wav", "tts.wav")))
        }
        LocalServer.route("POST", "/v1/mt/image") { req ->
            val body = req.json()
            val to = body.str("to_lang").ifEmpty { "en" }
            val image = decode(body.str("base64_image")) ?: return@route Response.error(400, "bad image")
            val size = imageSize(image) ?: return@route Response.error(400, "not an image")
            envelope(200, mapOf(
                "from_lang" to "en", "to_lang" to to, "from_text" to size, "to_text" to mark(to, size),
                "url" to LocalServer.publish(image, "image/png", "overlay.png")
            ))
        }
        LocalServer.route("POST", "/v1/mt/doc") { req ->
            val body = req.json()
            val to = body.str("to_lang").ifEmpty { "en" }
            val input = body.getAsJsonObject("input") ?: JsonObject()
            val content = decode(input.str("base64_content")) ?: return@route envelope(400, null, "bad document")
            val output = markDocument(to, input.str("filename").ifEmpty { "document.txt" }, content)
            envelope(200, mapOf("from_lang" to detect(String(content)), "to_lang" to to, "output" to output))
        }
        LocalServer.route("POST", "/v1/speech/tts") { req ->
            val text = req.json().str("text")
            if (text.isBlank()) return@route envelope(400, null, "text is empty")
            envelope(200, mapOf("base64_audio" to Base64.getEncoder().encodeToString(wav(text))))
        }
        LocalServer.route("GET", "/v1/mt/supported_languages") {
            val all = languages.map { languageInfo(it) }
            envelope(200, mapOf("all" to all, "mainstream" to all.filter { it["mainstream"] == true }))
        }
        LocalServer.route("GET", "/v1/mt/phrasebooks") { req ->
            val cid = req.path.removePrefix("/v1/mt/phrasebooks").trim('/')
            if (cid.isEmpty()) {
                envelope(200, phrasebooks.map { (id, book) -> mapOf("cid" to id, "category" to book.first, "count" to book.second.size) })
            } else {
                val book = phrasebooks[cid] ?: return@route envelope(404, null, "no phrasebook $cid")
                val from = req.query["from_lang"] ?: "zh"
                val to = req.query["to_lang"] ?: "en"
                envelope(200, book.second.map { mapOf("from_lang" to phrase(from, it), "to_lang" to phrase(to, it)) })
            }
        }
        // an offline package: the model of the pair English <-> the language, for the on-device translation
        LocalServer.route("GET", "/v1/mt/offline_packages/") { req ->
            val code = req.path.substringAfterLast('/')
            val lang = languages.firstOrNull { it.code == code } ?: return@route envelope(404, null, "no package for $code")
            Response(200, "application/octet-stream", "translation model en_${lang.code}: English <-> ${lang.en}\n".toByteArray())
        }
        LocalServer.webSocket("/v2/mt/ws") { _, socket -> Realtime(socket, baidu = false) }

        // the moderation host: {"result": "<json string>"}, conclusionType 1 = allowed, 2 = refused
        LocalServer.route("POST", "/api/v1/baidu/ai") { req ->
            val text = req.param("text") ?: ""
            val refused = blocked.any { text.contains(it, ignoreCase = true) }
            val result = mapOf("conclusion" to if (refused) "不合规" else "合规", "conclusionType" to if (refused) 2 else 1)
            Response.json(mapOf("result" to Response.gson.toJson(result)))
        }

        // the Baidu AI host
        LocalServer.route("POST", "/oauth/2.0/token") {
            // The request's client_id and client_secret are never read, so any caller gets a
            // token, unlike Baidu, which refuses a token request whose credentials it does not
            // know.
            val token = "24." + UUID.randomUUID().toString().replace("-", "")
            baiduTokens += token
            Response.json(mapOf("access_token" to token, "expires_in" to 2592000))
        }
        LocalServer.route("POST", "/rpc/2.0/mt/texttrans/v1") { req ->
            baiduRefusal(req)?.let { return@route it }
            val body = fields(req)
            val q = body.str("q")
            val to = body.str("to").ifEmpty { "en" }
            if (q.isBlank()) return@route baiduError(54000, "q is empty")
            val lines = q.lines().filter { it.isNotBlank() }.map { mapOf("src" to it, "dst" to mark(to, it)) }
            Response.json(mapOf("result" to mapOf("from" to detect(q), "to" to to, "trans_result" to lines), "log_id" to logId()))
        }
        LocalServer.route("POST", "/rpc/2.0/mt/v2/speech-translation") { req ->
            baiduRefusal(req)?.let { return@route it }
            val body = fields(req)
            val to = body.str("to").ifEmpty { "en" }
            val seconds = audioSeconds(decode(body.str("voice")) ?: return@route baiduError(54000, "bad voice"))
            if (seconds <= 0.0) return@route baiduError(54000, "no speech detected")
            val source = transcript(seconds)
            val target = mark(to, source)
            Response.json(mapOf(
                "result" to mapOf("source" to source, "target" to target, "target_tts" to Base64.getEncoder().encodeToString(wav(target))),
                "log_id" to logId()
            ))
        }
        LocalServer.route("POST", "/file/2.0/mt/pictrans/v1") { req ->
            baiduRefusal(req)?.let { return@route it }
            val parts = req.parts()
            val to = parts["to"]?.text ?: "en"
            val image = parts["image"]?.body ?: return@route baiduError(69001, "image is missing")
            val size = imageSize(image) ?: return@route baiduError(69002, "not an image")
            Response.json(mapOf(
                "error_code" to "0", "error_msg" to "success", "log_id" to logId(),
                "data" to mapOf(
                    "from" to (parts["from"]?.text ?: "auto"), "to" to to, "sumSrc" to size, "sumDst" to mark(to, size),
                    "pasteImg" to Base64.getEncoder().encodeToString(image),
                    "content" to listOf(mapOf("src" to size, "dst" to mark(to, size)))
                )
            ))
        }
        LocalServer.route("POST", "/rpc/2.0/mt/v2/doc-translation/create") { req ->
            baiduRefusal(req)?.let { return@route it }
            val body = fields(req)
            val to = body.str("to").ifEmpty { "en" }
            val input = body.getAsJsonObject("input") ?: JsonObject()
            val content = decode(input.str("content")) ?: return@route baiduError(54000, "bad document")
            val name = input.str("filename").ifEmpty { "document." + input.str("format").ifEmpty { "txt" } }
            val id = UUID.randomUUID().toString().replace("-", "")
            // The document is marked at create time, so the first query for the id already reports
            // Succeeded, unlike Baidu, which runs the task on its side and can report it as not
            // yet finished.
            baiduDocs[id] = Response.gson.toJsonTree(markDocument(to, name, content)).asJsonObject
            Response.json(mapOf("result" to mapOf("id" to id), "log_id" to logId()))
        }
        LocalServer.route("POST", "/rpc/2.0/mt/v2/doc-translation/query") { req ->
            baiduRefusal(req)?.let { return@route it }
            val id = fields(req).str("id")
            val file = baiduDocs[id]
            val data = if (file == null) mapOf("id" to id, "status" to "Failed", "reason" to "no such task")
            else mapOf("id" to id, "status" to "Succeeded", "output" to mapOf("files" to listOf(file)))
            Response.json(mapOf("result" to mapOf("data" to data), "log_id" to logId()))
        }
        LocalServer.webSocket("/ws/realtime_speech_trans") { _, socket -> Realtime(socket, baidu = true) }
        // Baidu online TTS (called by the Baidu TTS SDK stand-in): form tex, tok; raw 16 kHz PCM back
        LocalServer.route("POST", "/text2audio") { req ->
            val text = req.param("tex") ?: ""
            if (req.param("tok") !in baiduTokens) return@route Response.json(mapOf("err_no" to 502, "err_msg" to "access token invalid"))
            if (text.isBlank()) return@route Response.json(mapOf("err_no" to 501, "err_msg" to "tex is empty"))
            Response(200, "audio/basic;codec=pcm;rate=16000;channel=1", pcm(text))
        }
    }

    /** The realtime translation of both hosts: START, PCM frames, UPDATE, CLOSE (FINISH for Baidu). */
    private class Realtime(val socket: LocalServer.Socket, val baidu: Boolean) : LocalServer.WsHandler {
        var to = "en"
        var bytes = 0L

        override fun onText(text: String) {
            val message = JsonParser.parseString(text).asJsonObject
            to = message.str(if (baidu) "to" else "to_lang").ifEmpty { to }
            when (message.str("type")) {
                "START" -> send(if (baidu) "STA" else "START", null)
                // the last result; the client closes the socket
                "CLOSE", "FINISH" -> send(if (baidu) "FIN" else "CLOSE", if (bytes > 0) transcript(bytes / 32000.0) else "")
            }
        }

        override fun onBinary(bytes: ByteArray) {
            this.bytes += bytes.size
            val sentence = transcript(this.bytes / 32000.0)
            // a sentence ends at every 2 s of speech
            if (this.bytes >= 64000) {
                send(if (baidu) "FIN" else "VAD", sentence)
                this.bytes = 0
            } else send(if (baidu) "MID" else "MIDDLE", sentence)
        }

        fun send(status: String, source: String?) {
            val target = source?.let { if (it.isEmpty()) "" else mark(to, it) }
            val message = if (!baidu) {
                mapOf("code" to 200, "data" to mapOf("status" to status, "from_text" to source, "to_text" to target))
            } else if (status == "STA") {
                mapOf("code" to 0, "data" to mapOf("status" to "STA"))
            } else {
                val result = if (status == "MID") mapOf("type" to "MID", "asr" to source, "asr_trans" to target)
                else mapOf("type" to "FIN", "sentence" to source, "sentence_trans" to target)
                mapOf("code" to 0, "data" to mapOf("status" to "TRN", "result" to result))
            }
            socket.send(Response.gson.toJson(message))
        }
    }

    private fun envelope(code: Int, data: Any?, detail: String) = Response.json(mapOf("code" to code, "data" to data, "detail" to detail))

    private fun envelope(code: Int, data: Any?) = envelope(code, data, "success")

    private fun baiduError(code: Int, message: String) = Response.json(mapOf("error_code" to code, "error_msg" to message, "log_id" to logId()))

    /** Baidu answers a missing or unknown access token with error 110. */
    private fun baiduRefusal(req: Request): Response? =
        if (req.query["access_token"] in baiduTokens) null else baiduError(110, "Access token invalid or no longer valid")

    private fun logId() = System.nanoTime().toString()

    /** The body's fields, whether sent as JSON or as a form. */
    private fun fields(req: Request): JsonObject =
        if (req.headers["content-type"]?.contains("json") == true) req.json()
        else JsonObject().also { o -> req.form().forEach { (k, v) -> o.addProperty(k, v) } }

    private fun JsonObject.str(name: String): String = get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun decode(base64: String): ByteArray? = try {
        Base64.getMimeDecoder().decode(base64)
    } catch (e: IllegalArgumentException) {
        null
    }

    private fun mark(to: String, text: String) = text.lines().joinToString("\n") { if (it.isBlank()) it else "[$to] $it" }

    private fun detect(text: String) = when {
        text.any { it in '\uAC00'..'\uD7AF' } -> "kor"
        text.any { it in '\u3040'..'\u30FF' } -> "jp"
        text.any { it in '\u4E00'..'\u9FFF' } -> "zh"
        else -> "en"
    }

    private fun transcript(seconds: Double) = "[speech %.1f s]".format(java.util.Locale.ROOT, seconds)

    private fun phrase(lang: String, phrase: Pair<String, String>) = when (lang) {
        "zh" -> phrase.first
        "en" -> phrase.second
        else -> mark(lang, phrase.second)
    }

    private fun languageInfo(l: Lang) = mapOf(
        "code" to l.code, "zh" to l.zh, "en" to l.en, "localization" to l.local,
        "index_zh" to net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(l.zh[0])[0].substring(0, 1).uppercase(),
        "index_en" to l.en.substring(0, 1), "mainstream" to l.mainstream, "voice_support" to l.voice,
        "image_support" to true, "phrasebook_support" to (l.code == "zh" || l.code == "en"), "airplane_support" to l.mainstream
    )

    /** Width x height of an image, or null when it is none. */
    private fun imageSize(bytes: ByteArray): String? =
        runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull()?.let { "${it.width}x${it.height}" }

    /** Seconds of audio: from a WAV header, else as 16 kHz 16-bit mono PCM. */
    private fun audioSeconds(audio: ByteArray): Double {
        if (audio.size >= 44 && String(audio, 0, 4) == "RIFF" && String(audio, 8, 4) == "WAVE") {
            val b = ByteBuffer.wrap(audio).order(ByteOrder.LITTLE_ENDIAN)
            var at = 12
            var byteRate = 32000
            while (at + 8 <= audio.size) {
                val id = String(audio, at, 4)
                val size = b.getInt(at + 4)
                if (id == "fmt ") byteRate = b.getInt(at + 16)
                if (id == "data") return minOf(size, audio.size - at - 8).toDouble() / byteRate
                at += 8 + size
            }
            return 0.0
        }
        return audio.size / 32000.0
    }

    /** 16 kHz 16-bit mono PCM: 120 ms of tone for each character, its pitch following the character. */
    private fun pcm(text: String): ByteArray {
        val out = ByteBuffer.allocate(text.length * 1920 * 2).order(ByteOrder.LITTLE_ENDIAN)
        text.forEach { c ->
            val frequency = 300.0 + c.code % 500
            for (i in 0 until 1920) out.putShort((sin(2 * PI * frequency * i / 16000) * 8000).toInt().toShort())
        }
        return out.array()
    }

    private fun wav(text: String): ByteArray {
        val data = pcm(text)
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(16000).putInt(32000).putShort(2).putShort(16)
        header.put("data".toByteArray()).putInt(data.size)
        return ByteArrayOutputStream().apply { write(header.array()); write(data) }.toByteArray()
    }

    /** The same document, marked: text lines get the target language, and so does the name. */
    private fun markDocument(to: String, filename: String, content: ByteArray): Map<String, Any> {
        val ext = filename.substringAfterLast('.', "txt").lowercase()
        val name = filename.substringBeforeLast('.') + "_$to.$ext"
        val marked = when (ext) {
            in listOf("txt", "md", "csv", "html", "htm", "xml", "json", "srt") -> mark(to, String(content)).toByteArray()
            "docx" -> markWord(to, content)
            "pdf" -> markPdf(to, content)
            else -> content
        }
        return mapOf("format" to ext, "filename" to name, "size" to marked.size, "url" to LocalServer.publish(marked, "application/octet-stream", name))
    }

    /** A Word document whose paragraphs carry their text marked, each in its first run. */
    private fun markWord(to: String, content: ByteArray): ByteArray = XWPFDocument(ByteArrayInputStream(content)).use { doc ->
        for (paragraph in doc.paragraphs.filter { it.text.isNotBlank() && it.runs.isNotEmpty() }) {
            val text = mark(to, paragraph.text)
            while (paragraph.runs.size > 1) paragraph.removeRun(1)
            paragraph.runs[0].setText(text, 0)
        }
        ByteArrayOutputStream().also(doc::write).toByteArray()
    }

    /** A PDF of the same pages, each holding its text marked. */
    private fun markPdf(to: String, content: ByteArray): ByteArray {
        val reader = PdfReader(content)
        val out = ByteArrayOutputStream()
        val document = Document()
        val writer = PdfWriter.getInstance(document, out)
        document.open()
        val font = Font(BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false))
        for (page in 1..reader.numberOfPages) {
            document.newPage()
            writer.isPageEmpty = false
            document.add(Paragraph(mark(to, PdfTextExtractor.getTextFromPage(reader, page)), font))
        }
        document.close()
        reader.close()
        return out.toByteArray()
    }
}
