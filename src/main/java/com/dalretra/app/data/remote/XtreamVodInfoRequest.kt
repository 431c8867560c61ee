/*
 * Resolves VOD details from a decodable cached body when an action is given. Otherwise it decodes
 * a freshly fetched body after the auth check, reporting parse failures as
 * XtreamApiError.Decoding.
 */
package com.dalretra.app.data.remote

import com.dalretra.app.data.model.XtreamVodInfo

internal suspend fun XtreamApiClient.xtreamVodInfoRequest(
    action: String?,
    query: Map<String, String> = emptyMap(),
): XtreamVodInfo {
    val cached = if (action != null) catalogCache?.fetchXtreamObject(action, query) else null
    cached?.let { body ->
        runCatching { json.decodeFromString(XtreamVodInfo.serializer(), body) }.getOrNull()?.let { return it }
    }

    val body = fetchBody(action, query)
    throwIfAuthRejected(body)
    return try {
        json.decodeFromString(XtreamVodInfo.serializer(), body)
    } catch (e: XtreamApiError) {
        throw e
    } catch (_: Exception) {
        throw XtreamApiError.Decoding
    }
}
