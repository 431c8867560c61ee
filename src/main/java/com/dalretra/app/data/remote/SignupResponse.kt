/*
 * Decodes the signup reply; a missing website_url becomes an empty string.
 */
package com.dalretra.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignupResponse(
    @SerialName("website_url") val websiteUrl: String = "",
)
