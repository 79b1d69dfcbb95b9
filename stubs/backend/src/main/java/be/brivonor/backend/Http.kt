// Stands in for the app's REST backend: HTTP plumbing shared by the routes (request bodies in
// multipart, form or JSON encoding, JSON helpers and answers).
package be.brivonor.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.net.URLEncoder

val gson = GsonBuilder().disableHtmlEscaping().create()!!

/** A plain HTML answer (the legal pages). */
class Html(val text: String)

/**
 * One request as the routes see it: the path parameters, the body and the bearer token.
 * Multipart and form fields land in [fields]; a JSON object body lands in [json] and its
 * top-level values in [fields] too, so every route accepts any of the three encodings.
 */
class Call(exchange: HttpExchange, val params: List<String>) {
    val json: JsonObject?
    val fields: Map<String, String?>
    val bearer: String? = exchange.requestHeaders.getFirst("Authorization")
        ?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
    lateinit var user: User

    init {
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val text = String(body, Charsets.UTF_8)
        json = if (type.contains("json", true) || (type.isEmpty() && text.trimStart().startsWith("{"))) {
            runCatching { JsonParser.parseString(text) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject
                ?: if (text.isBlank()) null else throw ApiError(400, "The body is not a JSON object.")
        } else null
        fields = when {
            json != null -> json.keySet().associateWith { json.text(it) }
            type.startsWith("multipart/form-data", true) -> parseMultipart(body, boundaryOf(type))
            type.startsWith("application/x-www-form-urlencoded", true) -> parseForm(text)
            else -> emptyMap()
        }
    }

    fun field(name: String): String? = fields[name]
    val id: String get() = params.first()
}

private fun boundaryOf(contentType: String) =
    Regex("boundary=(\"?)([^\";]+)\\1").find(contentType)?.groupValues?.get(2)
        ?: throw ApiError(400, "The multipart body has no boundary.")

/**
 * Each part of a multipart body, by name. A part typed as JSON (Retrofit's Gson converter sends
 * every @Part String that way, so strings arrive quoted) is decoded; any other part is raw text.
 */
fun parseMultipart(body: ByteArray, boundary: String): Map<String, String?> {
    // ISO-8859-1 maps bytes 1:1, so offsets stay byte offsets; part values are re-read as UTF-8.
    val raw = String(body, Charsets.ISO_8859_1)
    val parts = linkedMapOf<String, String?>()
    for (chunk in raw.split("--$boundary").drop(1)) {
        val split = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: continue
        val headers = chunk.substring(0, split).lines().mapNotNull { line ->
            line.split(":", limit = 2).takeIf { it.size == 2 }?.let { it[0].trim().lowercase() to it[1].trim() }
        }.toMap()
        val name = Regex(";\\s*name=\"([^\"]*)\"").find(headers["content-disposition"].orEmpty())?.groupValues?.get(1)
            ?: continue
        val value = String(chunk.substring(split + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        parts[name] = if (headers["content-type"]?.contains("json", true) == true) decodeJsonValue(value) else value
    }
    return parts
}

private fun decodeJsonValue(value: String): String? {
    val element = runCatching { JsonParser.parseString(value) }.getOrNull() ?: return value
    return element.asText()
}

fun parseForm(text: String): Map<String, String> = text.split("&").filter { it.isNotEmpty() }.associate { pair ->
    val (key, value) = (pair.split("=", limit = 2) + "").take(2)
    URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
}

fun String.urlEncoded(): String = URLEncoder.encode(this, Charsets.UTF_8)

// ---- JSON helpers: null for an absent or unusable value ----

private fun JsonElement.asText(): String? = when {
    isJsonNull -> null
    isJsonPrimitive -> asString
    else -> toString()
}

fun JsonObject.text(key: String): String? = get(key)?.asText()

fun JsonObject.number(key: String): Double? = get(key)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asDouble }.getOrNull() }

fun JsonObject.bool(key: String): Boolean? = get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean

fun JsonObject.strings(key: String): List<String> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.asText() }.orEmpty()

// ---- Answers ----

fun HttpExchange.send(status: Int, body: Any) {
    val (type, bytes) = when (body) {
        is Html -> "text/html; charset=UTF-8" to body.text.toByteArray()
        else -> "application/json; charset=UTF-8" to gson.toJson(body).toByteArray()
    }
    responseHeaders.set("Content-Type", type)
    sendResponseHeaders(status, bytes.size.toLong())
    responseBody.use { it.write(bytes) }
}
