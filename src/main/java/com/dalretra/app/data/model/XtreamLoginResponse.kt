/*
 * Decodes the login answer of `player_api.php`: only the `user_info` object is required, and every
 * account field inside it has a default, so a missing key still decodes. Each field is read
 * through a Flexible* serializer instead of the default one.
 */
package com.dalretra.app.data.model

import com.dalretra.app.data.remote.FlexibleBoolSerializerK
import com.dalretra.app.data.remote.FlexibleIntSerializerK
import com.dalretra.app.data.remote.FlexibleStringSerializerK
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answer of `player_api.php` without an action. */
@Serializable
data class XtreamLoginResponse(
    @SerialName("user_info") val userInfo: XtreamUserInfo,
)

/**
 * The `user_info` block: `auth` decodes into [isAuthenticated] (false when absent), and both
 * connection counts default to 0.
 */
@Serializable
data class XtreamUserInfo(
    @Serializable(FlexibleBoolSerializerK::class)
    @SerialName("auth") val isAuthenticated: Boolean = false,
    @Serializable(FlexibleStringSerializerK::class)
    val message: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    val password: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    val status: String = "",
    /** Expiry as epoch seconds, empty for none. */
    @Serializable(FlexibleStringSerializerK::class)
    @SerialName("exp_date") val expDate: String = "",
    @Serializable(FlexibleIntSerializerK::class)
    @SerialName("active_cons") val activeConnections: Int = 0,
    @Serializable(FlexibleIntSerializerK::class)
    @SerialName("max_connections") val maxConnections: Int = 0,
)
