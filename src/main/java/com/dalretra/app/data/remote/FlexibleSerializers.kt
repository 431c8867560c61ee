package com.dalretra.app.data.remote

import com.dalretra.app.data.model.XtreamEpisode
import kotlinx.serialization.KSerializer

// Kotlin objects over the Java Flexible* serializers, so that @Serializable(with = ...) can name them: the
// plugin accepts neither the raw Java classes nor generic ones.

@Suppress("UNCHECKED_CAST")
object FlexibleStringSerializerK : KSerializer<String> by (FlexibleStringSerializer.INSTANCE as KSerializer<String>)

@Suppress("UNCHECKED_CAST")
object FlexibleIntSerializerK : KSerializer<Int> by (FlexibleIntSerializer.INSTANCE as KSerializer<Int>)

@Suppress("UNCHECKED_CAST")
object FlexibleBoolSerializerK : KSerializer<Boolean> by (FlexibleBoolSerializer.INSTANCE as KSerializer<Boolean>)

@Suppress("UNCHECKED_CAST")
object FlexibleStringListSerializerK :
    KSerializer<List<String>> by (FlexibleStringListSerializer.INSTANCE as KSerializer<List<String>>)

@Suppress("UNCHECKED_CAST")
object FlexibleEpisodeMapSerializerK : KSerializer<Map<String, List<XtreamEpisode>>>
    by (FlexibleEpisodeMapSerializer.INSTANCE as KSerializer<Map<String, List<XtreamEpisode>>>)
