package com.dalretra.app.data.remote

/**
 * The cache the Xtream requests ask before the network, by action and query. Nothing in the app fills it,
 * so it has no body to give: every request goes to the server.
 */
class CatalogCacheClient {
    fun fetchXtreamList(action: String, query: Map<String, String>): String? = null

    fun fetchXtreamObject(action: String, query: Map<String, String>): String? = null

    fun clear() {}
}
