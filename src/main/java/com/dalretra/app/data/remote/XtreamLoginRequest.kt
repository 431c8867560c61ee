/*
 * Fetches the Xtream login object, reusing a cached body when an action is given and that body
 * decodes. Network bodies pass through throwIfAuthRejected and an empty-array check. Undecodable
 * network bodies become XtreamApiError.Decoding.
 */
package com.dalretra.app.data.remote

import com.dalretra.app.data.model.XtreamLoginResponse

internal suspend fun XtreamApiClient.xtreamLoginRequest(
    action: String?,
    query: Map<String, String> = emptyMap(),
): XtreamLoginResponse {
    // A null action skips the cache, and a cached body that fails to decode is ignored.
    val cached = if (action != null) catalogCache?.fetchXtreamObject(action, query) else null
    cached?.let { body ->
        runCatching { json.decodeFromString(XtreamLoginResponse.serializer(), body) }.getOrNull()?.let { return it }
    }

    val body = fetchBody(action, query)
    throwIfAuthRejected(body)
    // An empty array instead of a login object counts as rejected credentials.
    if (body.trim() == "[]") throw XtreamApiError.AuthenticationFailed("")
    return try {
        json.decodeFromString(XtreamLoginResponse.serializer(), body)
    } catch (e: XtreamApiError) {
        throw e
    } catch (_: Exception) {
        throw XtreamApiError.Decoding
    }
}
