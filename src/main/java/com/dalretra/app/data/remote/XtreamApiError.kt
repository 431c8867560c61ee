package com.dalretra.app.data.remote

/** Why an Xtream `player_api.php` call failed; [Transport.kind] is "host", "tls" or "io". */
sealed class XtreamApiError(message: String? = null) : Exception(message) {
    object InvalidHost : XtreamApiError("invalid host")

    object InvalidResponse : XtreamApiError("empty response")

    object Decoding : XtreamApiError("undecodable response")

    class Http(val code: Int) : XtreamApiError("HTTP $code")

    class Transport(val kind: String) : XtreamApiError(kind)

    class AuthenticationFailed(message: String) : XtreamApiError(message)
}
