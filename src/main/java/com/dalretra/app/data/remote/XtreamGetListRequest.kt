/*
 * Loads an Xtream list action and decodes each element to T, trying the catalog cache first and
 * then the network. Both paths strip whitespace and a leading byte-order mark, and return an empty
 * list for blank-looking bodies. They take the array from the top level, from the first
 * array-valued field of an object, or from a JSON string that holds array text. Any failure on the
 * cached path falls back to fetchBody. On the network path, only XtreamApiError escapes.
 */
package com.dalretra.app.data.remote

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement

internal suspend inline fun <reified T : Any> XtreamApiClient.xtreamGetListRequest(
    action: String,
    query: Map<String, String> = emptyMap(),
): List<T> {
    // Bodies that carry no list at all.
    val isBlankJson = { body: String ->
        body.isEmpty() ||
            body == "[]" ||
            body == "{}" ||
            body == "null" ||
            body == "false" ||
            body == "true" ||
            body.equals("nil", ignoreCase = true)
    }

    // Parses a string that itself holds a JSON array.
    val arrayOf = { body: String ->
        runCatching { json.decodeFromString<JsonElement>(body) }
            .getOrNull()
            ?.let { it as? JsonArray }
    }

    // A cached body that cannot be read falls back to the network.
    val cached = catalogCache?.fetchXtreamList(action, query)
    if (cached != null) {
        runCatching {
            val trimmed = cached.trim().removePrefix("\uFEFF").trim()
            // A blank cached body such as "{}" yields a non-null empty list, so it is returned
            // without a network call.
            if (isBlankJson(trimmed)) return@runCatching emptyList<T>()
            // Markup such as "<html>" and bare text such as "abc" are refused before parsing. A
            // leading quote is let through for the string-wrapped case.
            if (trimmed.startsWith("<") ||
                !(trimmed.startsWith("[") || trimmed.startsWith("{") || trimmed.startsWith("\""))
            ) {
                throw XtreamApiError.Decoding
            }
            val element = json.decodeFromString<JsonElement>(trimmed)
            if (element is JsonObject && element.containsKey("user_info")) {
                throwIfAuthRejected(trimmed)
            }
            val array = when (element) {
                is JsonArray -> element
                is JsonObject -> element.values.firstOrNull { it is JsonArray } as? JsonArray
                is JsonPrimitive -> {
                    val content = element.contentOrNull?.trim().orEmpty()
                    // A string value such as "[{\"id\":1}]" is parsed a second time, and any other
                    // string gives null.
                    if (content.startsWith("[")) arrayOf(content) else null
                }
            }
            // A missing array gives an empty list. Items that fail to decode are dropped one by
            // one rather than failing the whole list.
            if (array == null) emptyList()
            else array.mapNotNull { runCatching { json.decodeFromJsonElement<T>(it) }.getOrNull() }
        }.getOrNull()?.let { return it }
    }

    val body = fetchBody(action, query)
    // The auth check runs on the raw body before any trimming or parsing.
    throwIfAuthRejected(body)
    return try {
        val trimmed = body.trim().removePrefix("\uFEFF").trim()
        if (isBlankJson(trimmed)) return emptyList()
        if (trimmed.startsWith("<") ||
            !(trimmed.startsWith("[") || trimmed.startsWith("{") || trimmed.startsWith("\""))
        ) {
            throw XtreamApiError.Decoding
        }

        val element = runCatching { json.decodeFromString<JsonElement>(trimmed) }
            .getOrElse { throw XtreamApiError.Decoding }
        if (element is JsonObject && element.containsKey("user_info")) {
            throwIfAuthRejected(trimmed)
        }
        val array = when (element) {
            is JsonArray -> element
            is JsonObject -> element.values.firstOrNull { it is JsonArray }?.let { it as? JsonArray }
            is JsonPrimitive -> {
                val arrayText = element.contentOrNull?.trim().orEmpty()
                if (arrayText.startsWith("[")) arrayOf(arrayText) else null
            }
        }

        // Decoding as T? lets a JSON null item come back as null, which mapNotNull then drops.
        array?.mapNotNull { item ->
            runCatching { json.decodeFromJsonElement<T?>(item) }.getOrNull()
        } ?: emptyList()
    } catch (e: XtreamApiError) {
        throw e
    } catch (_: Exception) {
        throw XtreamApiError.Decoding
    }
}
