package com.dalretra.app.data.remote

import unnamed.Language
import unnamed.LocalizedStrings
import unnamed.UiText

/** Turns a login, resolver or transport failure into the text the login screen shows. */
object UserFacingError {
    fun login(error: Throwable, language: Language): String {
        val causes = generateSequence(error) { it.cause }
        val id = when {
            causes.any { it is XtreamApiError.AuthenticationFailed } -> UiText.errorLoginFailed
            // A code the resolver does not know is tried as a host; a host that does not exist is a wrong code.
            causes.any { it is ResolveError.InvalidCode || it is XtreamApiError.InvalidHost || (it as? XtreamApiError.Transport)?.kind == "host" } -> UiText.errorInvalidCode
            causes.any { it is ResolveError.MissingWebsite } -> UiText.errorSignupUnavailable
            else -> UiText.errorConnectionFailed
        }
        return LocalizedStrings.translate(id, language)
    }
}
