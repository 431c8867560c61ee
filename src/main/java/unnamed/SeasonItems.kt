package unnamed

/** Called with the season row chosen in the season list. */
fun interface SeasonSelectionCallback {
    fun invoke(row: Any?)
}

/** Season chip: season key, label and episode count; Java reads the key as id/key and the label as title. */
class SeasonItem(
    @JvmField val season: String,
    @JvmField val label: String,
    @JvmField val episodeCount: Int,
) {
    @JvmField val id: String = season
    @JvmField val key: String = season
    @JvmField val title: String = label
}

/** Episode row of the series page: title and resume fraction (0 = none). */
data class EpisodeItem(val title: String, val progressFraction: Double)

fun String.normalizeForTv(): String = TextNormalizer.normalize(this)
