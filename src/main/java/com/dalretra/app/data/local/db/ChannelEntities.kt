package com.dalretra.app.data.local.db

import com.dalretra.app.data.model.Channel

/** The catalogue row of a live channel of [playlistId]. */
fun Channel.toLiveEntity(playlistId: String): LiveItemEntity =
    LiveItemEntity(playlistId, streamId, categoryId, name, iconUrl, epgChannelId, hasArchive)
