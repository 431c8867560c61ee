/*
 * Builds authenticated player_api.php requests from the profile's base URL, username and password,
 * runs them on the IO dispatcher with OkHttp, and turns the bodies into typed model objects or
 * lists. fetchBody performs the call and maps HTTP and transport failures to XtreamApiError, and
 * runs throwIfAuthRejected on every network body, so a 200 response carrying a rejected user_info
 * still fails. Single objects go through get, which decodes strictly, while lists go through
 * getList, which tries catalogCache first and then the network, decoding with the tolerant
 * decodeList. login validates the bare login response and the echoed password, then repeats the
 * check with assertAuthorized. streamUrl builds direct playback paths from the same credentials.
 */
package com.dalretra.app.data.remote

import android.net.Uri
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.LiveStreamFormat
import com.dalretra.app.data.model.MediaKind
import com.dalretra.app.data.model.PlaylistProfile
import com.dalretra.app.data.model.XtreamCategory
import com.dalretra.app.data.model.XtreamLiveStream
import com.dalretra.app.data.model.XtreamLoginResponse
import com.dalretra.app.data.model.XtreamSeries
import com.dalretra.app.data.model.XtreamSeriesInfo
import com.dalretra.app.data.model.XtreamVodInfo
import com.dalretra.app.data.model.XtreamVodStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Cliente Xtream Codes.
 *
 * Con [login], valida de inmediato contra player_api con usuario/contraseña actuales.
 */
class XtreamApiClient(
    private val profile: PlaylistProfile,
    private val password: String,
    private val http: OkHttpClient,
    internal val json: Json,
    private val liveFormatProvider: () -> LiveStreamFormat,
    internal val catalogCache: CatalogCacheClient? = null,
) {
    /** Quita espacios y un BOM inicial. */
    private fun cleanText(raw: String): String =
        raw
            .trim()
            .removePrefix("\uFEFF")
            .trim()

    /**
     * Tolerant list decoder: bodies that mean "no data" yield an empty list, bodies that are not
     * JSON become Decoding, and individual bad items are skipped.
     */
    private fun <T> decodeList(body: String, serializer: KSerializer<T>): List<T> {
        val cleaned = cleanText(body)
        // Servers answer an empty catalogue in several shapes, so each of these, including "nil"
        // in any case, maps to an empty list instead of an error.
        if (cleaned.isEmpty() || cleaned == "[]" || cleaned == "{}" || cleaned == "null" ||
            cleaned == "false" || cleaned == "true" || cleaned.equals("nil", ignoreCase = true)
        ) {
            return emptyList()
        }
        // Because && binds tighter than ||, this reads as "starts with '<', or starts with none of
        // '[', '{', '\"'", so both an HTML error page and a bare number become Decoding.
        if (cleaned.startsWith("<") || !cleaned.startsWith("[") &&
            !cleaned.startsWith("{") &&
            !cleaned.startsWith("\"")
        ) {
            throw XtreamApiError.Decoding
        }
        val root = runCatching { json.parseToJsonElement(cleaned) }.getOrElse {
            throw XtreamApiError.Decoding
        }
        // An object with user_info may be a rejected login rather than data, so credentials are
        // checked before looking for an array inside it.
        if (root is JsonObject && root.containsKey("user_info")) {
            throwIfAuthRejected(cleaned)
        }
        // An object is unwrapped to its first array-valued field, e.g. {"total":3,"items":[...]}
        // yields items. A JSON string is parsed again only if its content starts with "[".
        val arr = when (root) {
            is JsonArray -> root
            is JsonObject -> root.values.firstOrNull { it is JsonArray } as? JsonArray
                ?: return emptyList()
            is JsonPrimitive -> {
                val raw = if (root is JsonNull) "" else root.content.trim()
                if (!raw.startsWith("[")) return emptyList()
                runCatching { json.parseToJsonElement(raw) }.getOrNull() as? JsonArray
                    ?: return emptyList()
            }
        }
        // Each element is decoded separately and failures are dropped, so one malformed entry does
        // not lose the whole list.
        return arr.mapNotNull { element ->
            runCatching { json.decodeFromJsonElement(serializer, element) }.getOrNull()
        }
    }

    internal fun fetchBody(action: String?, query: Map<String, String>): String {
        // A missing base URL and one OkHttp cannot parse both end as InvalidHost before any
        // network work.
        val base = profile.baseUrl?.let { "$it/player_api.php" } ?: throw XtreamApiError.InvalidHost
        val httpUrl = base.toHttpUrlOrNull() ?: throw XtreamApiError.InvalidHost

        // Credentials travel as query parameters; addQueryParameter percent-encodes them, and
        // extra query pairs follow the action.
        val url = httpUrl.newBuilder().apply {
            addQueryParameter("username", profile.username)
            addQueryParameter("password", password)
            action?.let { addQueryParameter("action", it) }
            query.forEach { (k, v) -> addQueryParameter(k, v) }
        }.build()

        val request = Request.Builder()
            .url(url)
            .get()
            .header("Accept", "application/json, text/plain, */*")
            .header("Cache-Control", "no-cache")
            .header("Pragma", "no-cache")
            .build()

        return try {
            http.newCall(request).execute().use { response ->
                val body = response.body?.string() ?: ""
                // Checked before the status code, so a rejection in the body wins over a generic
                // Http error.
                throwIfAuthRejected(body)
                when {
                    !response.isSuccessful -> {
                        // Only the action-less login call may accept a non-2xx body, and only when
                        // it mentions user_info; get then decodes it as a login response.
                        if (action == null && (body.contains("\"user_info\"") || body.contains("user_info"))) {
                            body
                        } else {
                            throw XtreamApiError.Http(response.code)
                        }
                    }
                    // A successful but empty body is treated as InvalidResponse rather than an
                    // empty result.
                    body.isEmpty() -> throw XtreamApiError.InvalidResponse
                    else -> body
                }
            }
        } catch (e: XtreamApiError) {
            // Errors raised inside the block are rethrown unchanged, ahead of the transport
            // branches below.
            throw e
        } catch (_: UnknownHostException) {
            throw XtreamApiError.Transport("host")
        } catch (_: SSLException) {
            throw XtreamApiError.Transport("tls")
        } catch (_: IOException) {
            throw XtreamApiError.Transport("io")
        }
    }

    /**
     * Decodes strictly, without cleanText or the fallbacks of decodeList, so a malformed body
     * propagates the Json exception.
     */
    private suspend fun <T> get(
        action: String?,
        query: Map<String, String>,
        serializer: KSerializer<T>,
    ): T = withContext(Dispatchers.IO) {
        val body = fetchBody(action, query)
        val element = json.parseToJsonElement(body)
        json.decodeFromJsonElement(serializer, element)
    }

    /** Listas de categorías/streams: primero la respuesta de [catalogCache], si no, la red. */
    private suspend fun <T> getList(
        action: String,
        query: Map<String, String>,
        serializer: KSerializer<T>,
    ): List<T> = withContext(Dispatchers.IO) {
        // A cached body is used only if decodeList does not throw; a cached empty list is returned
        // as is, and any failure falls through to the network.
        catalogCache?.fetchXtreamList(action, query)?.let { cached ->
            runCatching { decodeList(cached, serializer) }.getOrNull()?.let { return@withContext it }
        }
        val body = fetchBody(action, query)
        throwIfAuthRejected(body)
        try {
            decodeList(body, serializer)
        } catch (e: XtreamApiError) {
            throw e
        } catch (_: Exception) {
            throw XtreamApiError.Decoding
        }
    }

    /**
     * Detects a rejected login inside any response body and throws AuthenticationFailed; returns
     * silently otherwise.
     */
    internal fun throwIfAuthRejected(body: String) {
        val trimmed = cleanText(body)
        if (trimmed.isEmpty()) return
        // Spaces are stripped and text lowercased so {"user_info": {"auth": 0}} matches "auth":0,
        // as do "0" and false.
        val compact = trimmed.replace(" ", "").lowercase()
        if (compact.contains("\"auth\":0") ||
            compact.contains("\"auth\":\"0\"") ||
            compact.contains("\"auth\":false")
        ) {
            throw XtreamApiError.AuthenticationFailed("")
        }
        // A user_info object that fails to parse as XtreamLoginResponse is ignored here.
        if (trimmed.startsWith("{") && trimmed.contains("user_info")) {
            val parsed = runCatching {
                json.decodeFromString(XtreamLoginResponse.serializer(), trimmed)
            }.getOrNull() ?: return
            if (!parsed.userInfo.isAuthenticated) {
                throw XtreamApiError.AuthenticationFailed(parsed.userInfo.message)
            }
        }
    }

    /**
     * Comprueba las credenciales pidiendo las categorías en vivo: el servidor puede responder 200
     * con `{"user_info":{"auth":0}}`.
     */
    suspend fun assertAuthorized() = withContext(Dispatchers.IO) {
        // Unlike throwIfAuthRejected, a user_info object that cannot be parsed is treated as a
        // failure.
        val body = fetchBody(action = "get_live_categories", query = emptyMap())
        throwIfAuthRejected(body)
        val trimmed = cleanText(body)
        if (trimmed.startsWith("{") && trimmed.contains("user_info")) {
            val parsed = runCatching {
                json.decodeFromString(XtreamLoginResponse.serializer(), trimmed)
            }.getOrNull()
            if (parsed != null && !parsed.userInfo.isAuthenticated) {
                throw XtreamApiError.AuthenticationFailed(parsed.userInfo.message)
            }
            if (parsed == null) {
                throw XtreamApiError.AuthenticationFailed("")
            }
        }
    }

    /**
     * The call without an action returns the login response; authentication, the echoed password
     * and a second authorized request must all pass.
     */
    suspend fun login(): XtreamLoginResponse {
        val resp = get<XtreamLoginResponse>(
            action = null,
            query = emptyMap(),
            serializer = XtreamLoginResponse.serializer(),
        )
        if (!resp.userInfo.isAuthenticated) {
            throw XtreamApiError.AuthenticationFailed(resp.userInfo.message)
        }
        // A blank echo is accepted; a differing one means the server did not authenticate these
        // credentials.
        val echoedPassword = resp.userInfo.password.trim()
        if (echoedPassword.isNotEmpty() && echoedPassword != password) {
            throw XtreamApiError.AuthenticationFailed(resp.userInfo.message)
        }
        // Confirms with a real catalogue action, since the bare endpoint may report success on its
        // own.
        assertAuthorized()
        return resp
    }

    suspend fun liveCategories(): List<XtreamCategory> =
        getList("get_live_categories", emptyMap(), XtreamCategory.serializer())

    /**
     * A null categoryId sends no category_id, asking for every stream; vodStreams and series
     * follow the same rule.
     */
    suspend fun liveStreams(categoryId: String? = null): List<XtreamLiveStream> =
        getList(
            "get_live_streams",
            if (categoryId != null) mapOf("category_id" to categoryId) else emptyMap(),
            XtreamLiveStream.serializer(),
        )

    suspend fun vodCategories(): List<XtreamCategory> =
        getList("get_vod_categories", emptyMap(), XtreamCategory.serializer())

    suspend fun vodStreams(categoryId: String? = null): List<XtreamVodStream> =
        getList(
            "get_vod_streams",
            if (categoryId != null) mapOf("category_id" to categoryId) else emptyMap(),
            XtreamVodStream.serializer(),
        )

    /** Información extendida del VOD. */
    suspend fun vodInfo(vodId: Int): XtreamVodInfo =
        get("get_vod_info", mapOf("vod_id" to vodId.toString()), XtreamVodInfo.serializer())

    suspend fun seriesCategories(): List<XtreamCategory> =
        getList("get_series_categories", emptyMap(), XtreamCategory.serializer())

    suspend fun series(categoryId: String? = null): List<XtreamSeries> =
        getList(
            "get_series",
            if (categoryId != null) mapOf("category_id" to categoryId) else emptyMap(),
            XtreamSeries.serializer(),
        )

    /** Información extendida de la serie. */
    suspend fun seriesInfo(seriesId: Int): XtreamSeriesInfo =
        get("get_series_info", mapOf("series_id" to seriesId.toString()), XtreamSeriesInfo.serializer())

    /**
     * Construye la URL de reproducción directa para un [Channel].
     * - Live: la extensión del formato que da [liveFormatProvider].
     * - VOD y series: la extensión del contenedor del canal.
     */
    fun streamUrl(channel: Channel): String? {
        // Without a base URL no playback URL can be built, so callers get null.
        val host = profile.baseUrl ?: return null
        val (segment, extension) = when (channel.kind) {
            // The live format is read on each call, so a changed setting affects the next URL
            // built.
            MediaKind.LIVE -> "live" to liveFormatProvider().fileExtension
            MediaKind.MOVIE -> "movie" to channel.containerExtension
            MediaKind.SERIES -> "series" to channel.containerExtension
        }
        // Produces base/segment/username/password/streamId.extension; Uri.encode escapes the
        // credentials, e.g. a space becomes %20.
        return "$host/$segment/${Uri.encode(profile.username)}/${Uri.encode(password)}/${channel.streamId}.$extension"
    }
}
