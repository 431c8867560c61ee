package com.dalretra.app.data.remote

internal suspend inline fun <reified T : Any> XtreamApiClient.xtreamGetRequest(
    action: String?,
    query: Map<String, String> = emptyMap()
): T? {
    // The catalog cache is only consulted when an action is given; a cached body that fails to decode falls back to the network.
    val cached = if (action != null) catalogCache?.fetchXtreamObject(action, query) else null
    cached?.let { body ->
        runCatching<T?> { json.decodeFromString<T?>(body) }.getOrNull()?.let { return it }
    }

    val body = fetchBody(action, query)
    // Checked before decoding so a rejection body is not reported as Decoding; cached bodies skip
    // this check.
    throwIfAuthRejected(body)
    return try {
        json.decodeFromString<T?>(body)
    } catch (e: XtreamApiError) {
        throw e
    } catch (_: Exception) {
        throw XtreamApiError.Decoding
    }
}
