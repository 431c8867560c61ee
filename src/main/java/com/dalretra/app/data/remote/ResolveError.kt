package com.dalretra.app.data.remote

/** Why the code resolver could not give a server or a sign-up link. */
sealed class ResolveError(message: String) : Exception(message) {
    object InvalidCode : ResolveError("invalid code")

    object MissingWebsite : ResolveError("no sign-up website")

    object Network : ResolveError("network")
}
