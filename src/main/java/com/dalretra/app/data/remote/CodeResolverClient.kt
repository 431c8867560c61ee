package com.dalretra.app.data.remote

import retrofit2.HttpException

class CodeResolverClient(private val api: CodeResolverApi) {

    /**
     * Mengambil URL website pendaftaran dari API.
     */
    suspend fun fetchSignupUrl(): String = try {
        val url = api.signup().websiteUrl.trim()
        if (url.isEmpty()) throw ResolveError.MissingWebsite else url
    } catch (error: HttpException) {
        // An HttpException whose code() is 404 means no signup website is available; any other
        // becomes Network.
        if (error.code() == 404) throw ResolveError.MissingWebsite else throw ResolveError.Network
    } catch (e: ResolveError) {
        throw e
    } catch (e: Exception) {
        throw ResolveError.Network
    }

    /**
     * Menukar kode akses menjadi data server (host, port, skema http/https, format stream).
     */
    suspend fun resolve(code: String): ResolvedServer {
        val trimmed = code.trim()
        if (!isAccessCode(trimmed)) throw ResolveError.InvalidCode
        return try {
            val server = api.resolve(trimmed)
            // Tolak jika host kosong atau kode akses memuat host server.
            if (server.sanitizedHost.isBlank() ||
                trimmed.contains(server.sanitizedHost) ||
                trimmed.contains(server.host.trim())
            ) {
                throw ResolveError.InvalidCode
            }
            server
        } catch (error: HttpException) {
            when (error.code()) {
                404 -> throw ResolveError.InvalidCode
                else -> throw ResolveError.Network
            }
        } catch (e: ResolveError) {
            throw e
        } catch (e: Exception) {
            throw ResolveError.Network
        }
    }

    companion object {
        fun isAccessCode(input: String): Boolean {
            val t = input.trim()
            // Only length is checked: 1 to 128 characters after trimming, so a 129-character code
            // fails before any API call.
            return t.isNotEmpty() && t.length <= 128
        }
    }
}
