/*
 * Builds the TV detail page for one series and wires its controls through the shell. It fetches
 * the series info, merges and sorts the season keys, picks the artwork URLs, and flattens every
 * season's episodes into one channel list that serves as the player queue. It then replaces
 * whatever is on the shell page with the inflated layout and binds the buttons and both lists.
 * Local closures share the mutable season state (selectedSeason, currentEpisodes), so a season
 * click changes what later episode clicks resolve to. Views are changed after the suspending
 * request returns, so load must resume on the Android main thread.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CancellationException

import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaPosterUrl
import com.dalretra.app.data.model.XtreamEpisode
import com.dalretra.app.data.model.XtreamSeries
import com.dalretra.app.data.model.XtreamSeriesInfo
import com.dalretra.app.data.remote.CatalogImageSize

import con.hulkplayerpro.app.R

/**
 * Series detail page: loads the series info, then builds the artwork, the favourite and
 * lock buttons, the season list and the episode list.
 */
class SeriesDetailLoader(
    private val series: XtreamSeries,
    private val shell: TvShellController,
) {

    suspend fun load() {
        // A failed request leaves info null. The page is still built from the series' own fields,
        // with no seasons. A cancelled load (the shell's jobs cancelled) stops here.
        val info: XtreamSeriesInfo? = runCatching {
            shell.repository.api.seriesInfo(series.id)
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()

        val episodesBySeason = info?.episodes.orEmpty()
        // Season keys come from the episode map's keys and from the season list. The list gives
        // seasonNumber when it is positive, otherwise the digits in the name, otherwise the name
        // itself. The set removes exact duplicates only. For example, keys "1","2" plus a season
        // numbered 1 and one named "Specials" give {"1","2","Specials"}, while "01" and "1" would
        // both stay.
        val seasons = buildSet {
            addAll(episodesBySeason.keys)
            info?.seasons?.forEach { season ->
                val number = season.seasonNumber
                    .takeIf { it > 0 }
                    ?.toString()
                    ?: season.name.filter(Char::isDigit).ifBlank { season.name }
                if (number.isNotBlank()) add(number)
            }
        }.sortedWith { left, right ->
            compareValues(left.toIntOrNull() ?: Int.MAX_VALUE, right.toIntOrNull() ?: Int.MAX_VALUE)
                .takeIf { it != 0 }
                ?: left.compareTo(right)
        }

        val overview = info?.info
        // Only the first backdrop entry is considered. If it is missing or blank, backdrop is
        // empty and the poster is used for the backdrop instead.
        val backdrop = overview?.backdropPath?.firstOrNull()?.takeIf { it.isNotBlank() }.orEmpty()
        val poster = overview?.cover?.takeIf { it.isNotBlank() } ?: series.cover
        val backdropUrl = backdrop.takeIf { it.isNotBlank() } ?: poster
        // posterUrl is attached to every episode channel built below. It falls back to
        // series.coverUrl when make returns null.
        val posterUrl = MediaPosterUrl.make(poster) ?: series.coverUrl
        // The queue runs season by season in sorted order, and within each season by episodeNum.
        val seriesEpisodeChannels = seasons.flatMap { season ->
            val seasonEpisodes = episodesForSeason(season, episodesBySeason)
            seasonEpisodes.map { episode ->
                Channel.fromEpisode(episode, series.categoryId, series.id, posterUrl)
            }
        }

        // The previous page is cleared first. The layout is inflated without attaching, then added
        // once, so exactly one series view sits in the page.
        shell.page.removeAllViews()
        val view = shell.inflater.inflate(R.layout.tv_page_series, shell.page, false)
        shell.page.addView(view)

        val back = view.findViewById<View>(R.id.tv_series_back)
        shell.bindFocusable(back) {
            shell.openCatalogCategories(
                seriesCategoryId = series.categoryId,
                seriesId = series.id,
            )
        }
        shell.loadPoster(view.findViewById(R.id.tv_series_backdrop), backdropUrl)
        val seriesArt = view.findViewById<ImageView>(R.id.tv_series_poster)
        shell.roundCorners(seriesArt, 6f)
        shell.loadPosterSized(
            seriesArt,
            info?.info?.cover?.takeIf { it.isNotBlank() } ?: series.coverUrl,
            CatalogImageSize.Poster,
        )
        view.findViewById<TextView>(R.id.tv_series_title).apply {
            text = series.name
            shell.setTextFont(this, true, 2)
        }
        view.findViewById<TextView>(R.id.tv_series_meta).apply {
            text = info?.info?.genre ?: series.genre
            shell.setTextFont(this, false, 3)
        }
        val fav = view.findViewById<ImageButton>(R.id.tv_series_fav)
        val lock = view.findViewById<ImageButton>(R.id.tv_series_lock)
        // The icons are re-read from the stores, so they show the stored state after every toggle.
        fun updateSeriesButtons() {
            fav.setImageResource(
                if (shell.favoritesStore.isFavorite(series)) R.drawable.tv_ic_fav
                else R.drawable.tv_ic_fav_off
            )
            lock.setImageResource(
                if (shell.parentalStore.isLocked(series)) R.drawable.tv_ic_lock
                else R.drawable.tv_ic_lock_open
            )
        }
        updateSeriesButtons()
        shell.bindFocusable(fav) {
            shell.favoritesStore.toggle(series)
            shell.refreshChannelFavoriteBadgeAll()
            updateSeriesButtons()
        }
        shell.bindFocusable(lock) {
            // The lock state changes only inside the PIN callback. If the PIN is not confirmed,
            // nothing is toggled.
            shell.askParentalPin {
                shell.parentalStore.toggle(series)
                updateSeriesButtons()
            }
        }

        shell.bindTrailerButton(
            view.findViewById<Button>(R.id.tv_series_trailer),
            overview?.trailerRef,
        )

        view.findViewById<TextView>(R.id.tv_series_seasons_title).apply {
            text = shell.settingsStore.translate(UiText.seasons)
            shell.setTextFont(this, true, 2)
            visibility = if (seasons.isEmpty()) View.GONE else View.VISIBLE
        }
        val seasonsList = view.findViewById<RecyclerView>(R.id.tv_series_seasons)
        val episodesList = view.findViewById<RecyclerView>(R.id.tv_series_episodes)
        seasonsList.visibility = if (seasons.isEmpty()) View.GONE else View.VISIBLE
        episodesList.layoutManager = LinearLayoutManager(episodesList.context, RecyclerView.VERTICAL, false)

        // With no seasons, selectedSeason is the empty string. The page then shows the placeholder
        // row instead of calling selectSeason.
        var selectedSeason = seasons.firstOrNull().orEmpty()
        var currentEpisodes = episodesForSeason(selectedSeason, episodesBySeason)
        // The handler reads currentEpisodes when the click happens, so the index refers to the
        // season currently shown. On the placeholder row that list is empty, so getOrNull yields
        // null and the click does nothing. queueIndex is the position of an equal channel in the
        // flattened queue.
        val episodeAdapter = EpisodeListAdapter(shell) { index ->
            currentEpisodes.getOrNull(index)?.let { episode ->
                val channel = Channel.fromEpisode(episode, series.categoryId, series.id, posterUrl)
                // The player queue holds every episode of the series.
                shell.playChannel(
                    channel = channel,
                    queue = seriesEpisodeChannels,
                    queueIndex = seriesEpisodeChannels.indexOf(channel),
                    backAction = { shell.openSeriesDetail(series) },
                    queueTitle = series.name,
                )
            }
        }
        episodesList.adapter = episodeAdapter

        // Each call swaps both the adapter rows and currentEpisodes together. This keeps the row
        // indexes aligned with the episodes the click handler looks up.
        fun selectSeason(season: String) {
            selectedSeason = season
            currentEpisodes = episodesForSeason(season, episodesBySeason)
            if (currentEpisodes.isEmpty()) {
                episodeAdapter.showEmpty = true
                episodeAdapter.items =
                    listOf(EpisodeItem(shell.settingsStore.translate(UiText.noEpisodes), 0.0))
                episodeAdapter.refresh()
                return
            }
            val items = currentEpisodes.map { episode ->
                val channel = Channel.fromEpisode(episode, series.categoryId, series.id, posterUrl)
                // A progress bar is shown only when more than 10 seconds have been watched and the
                // episode is not nearly finished. For example, 5 seconds watched gives a fraction
                // of 0.0.
                val resumeProgress = shell.progressStore.progress(channel)
                    ?.takeIf { it.positionSeconds > 10.0 && !it.isNearlyFinished }
                EpisodeItem(
                    title = "E${episode.episodeNum}  ${episode.title.ifBlank { series.name }}"
                        .normalizeForTv(),
                    progressFraction = resumeProgress?.fractionComplete ?: 0.0,
                )
            }
            episodeAdapter.showEmpty = false
            episodeAdapter.items = items
            episodeAdapter.refresh()
        }

        if (seasons.isEmpty()) {
            episodeAdapter.showEmpty = true
            episodeAdapter.items =
                listOf(EpisodeItem(shell.settingsStore.translate(UiText.noEpisodes), 0.0))
            episodeAdapter.refresh()
        } else {
            val seasonAdapter = TvListAdapter(shell) { row ->
                val season = (row as? SeasonItem)?.season ?: return@TvListAdapter
                selectSeason(season)
                // Start the new season's episode list at the top.
                episodesList.scrollToPosition(0)
            }
            seasonsList.layoutManager = LinearLayoutManager(
                seasonsList.context,
                RecyclerView.HORIZONTAL,
                false,
            )
            seasonsList.adapter = seasonAdapter
            seasonAdapter.items = seasons.map { season ->
                SeasonItem(
                    season = season,
                    label = "${shell.settingsStore.translate(UiText.season)} $season"
                        .normalizeForTv(),
                    episodeCount = episodesForSeason(season, episodesBySeason).size,
                )
            }
            seasonAdapter.refresh()
            // The first season is highlighted before its episodes are loaded, so the highlight and
            // the episode list start in agreement.
            seasonAdapter.setSelectedId(selectedSeason)
            selectSeason(selectedSeason)
            // Focus the season row once it has been laid out.
            seasonsList.post { seasonsList.requestFocus() }
        }
    }

    companion object {

        /**
         * An exact key match is tried first. Otherwise a numeric key is matched by value, so "1"
         * finds "01" and the first matching entry in map order wins. A non-numeric season with no
         * exact key gives an empty list. Results are sorted by episodeNum.
         */
        fun episodesForSeason(
            season: String,
            episodesBySeason: Map<String, List<XtreamEpisode>>,
        ): List<XtreamEpisode> {
            episodesBySeason[season]?.let { return it.sortedBy(XtreamEpisode::episodeNum) }
            val seasonNumber = season.toIntOrNull() ?: return emptyList()
            return episodesBySeason.entries
                .firstOrNull { it.key.toIntOrNull() == seasonNumber }
                ?.value
                ?.sortedBy(XtreamEpisode::episodeNum)
                .orEmpty()
        }
    }
}
