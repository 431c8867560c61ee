/*
 * Loads series info from the catalog cache when an action is given and the cached body decodes.
 * Otherwise it uses fetchBody followed by throwIfAuthRejected, and any non-Xtream failure during
 * decoding becomes XtreamApiError.Decoding.
 */
package com.dalretra.app.data.remote

import com.dalretra.app.data.model.XtreamSeriesInfo

internal suspend fun XtreamApiClient.xtreamSeriesInfoRequest(
    action: String?,
    query: Map<String, String> = emptyMap(),
): XtreamSeriesInfo {
    val cached = if (action != null) catalogCache?.fetchXtreamObject(action, query) else null
    cached?.let { body ->
        runCatching { json.decodeFromString(XtreamSeriesInfo.serializer(), body) }.getOrNull()?.let { return it }
    }

    val body = fetchBody(action, query)
    throwIfAuthRejected(body)
    return try {
        json.decodeFromString(XtreamSeriesInfo.serializer(), body)
    } catch (e: XtreamApiError) {
        throw e
    } catch (_: Exception) {
        throw XtreamApiError.Decoding
    }
}
