package com.dalretra.app.data.model

import com.dalretra.app.data.remote.FlexibleBoolSerializerK
import com.dalretra.app.data.remote.FlexibleStringSerializerK
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answer of `player_api.php` without an action. */
@Serializable
data class XtreamLoginResponse(
    @SerialName("user_info") val userInfo: XtreamUserInfo,
)

@Serializable
data class XtreamUserInfo(
    @Serializable(FlexibleBoolSerializerK::class)
    @SerialName("auth") val isAuthenticated: Boolean = false,
    @Serializable(FlexibleStringSerializerK::class)
    val message: String = "",
    @Serializable(FlexibleStringSerializerK::class)
    val password: String = "",
)
