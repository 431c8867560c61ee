/*
 * Runs the TV shell's startup. When the catalog is not ready, it loads all three media kinds
 * through callbacks that update each kind's boot card and a shared status line. It then waits
 * briefly for the progress animation and reveals the home page. When the catalog is already ready,
 * it waits for the repository and goes straight to home. Both paths restart observeContent, launch
 * loadHomeRows, and may launch refreshCatalog on ioScope, based on the saved refresh time.
 */
package unnamed

import android.view.View
import com.dalretra.app.data.model.MediaKind
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun bootstrap(uiHost: TvShellController) {
    if (!uiHost.repository.isCatalogReady()) {
        var movieStatus: LoadState = LoadState.Pending
        var seriesStatus: LoadState = LoadState.Pending
        var liveStatus: LoadState = LoadState.Pending

        // Stores the kind's state in the shared locals so the status text can reflect all three
        // kinds: it shows "loading" while any kind is Loading, otherwise the preparing text.
        fun applyStatus(
            uiHost: TvShellController,
            kind: MediaKind,
            state: LoadState
        ) {
            when (kind) {
                MediaKind.MOVIE -> movieStatus = state
                MediaKind.SERIES -> seriesStatus = state
                MediaKind.LIVE -> liveStatus = state
            }
            val card = when (kind) {
                MediaKind.MOVIE -> uiHost.bootMovies
                MediaKind.SERIES -> uiHost.bootSeries
                MediaKind.LIVE -> uiHost.bootLive
            }
            val settings = uiHost.settingsStore
            uiHost.setBootCardState(card, state)
            val text = if (movieStatus == LoadState.Loading || seriesStatus == LoadState.Loading || liveStatus == LoadState.Loading) {
                settings.translate(UiText.loading)
            } else {
                settings.translate(UiText.bootstrapPreparing)
            }
            showStatus(uiHost, text)
        }

        // A kind is Failed only when its list is empty and an error is set; having items together
        // with an error still counts as Done.
        fun resolveStatus(
            uiHost: TvShellController,
            kind: MediaKind
        ) {
            val repo = uiHost.repository
            val state = when (kind) {
                MediaKind.MOVIE -> if (repo.movieItems.value.isEmpty() && repo.movieError.value != null) LoadState.Failed else LoadState.Done
                MediaKind.SERIES -> if (repo.seriesItems.value.isEmpty() && repo.seriesError.value != null) LoadState.Failed else LoadState.Done
                MediaKind.LIVE -> if (repo.liveItems.value.isEmpty() && repo.liveError.value != null) LoadState.Failed else LoadState.Done
            }
            applyStatus(uiHost, kind, state)
        }

        showStatus(uiHost, uiHost.settingsStore.translate(UiText.loading))
        uiHost.setBootCardState(uiHost.bootMovies, LoadState.Pending)
        uiHost.setBootCardState(uiHost.bootSeries, LoadState.Pending)
        uiHost.setBootCardState(uiHost.bootLive, LoadState.Pending)
        // The first callback marks a kind Loading and the second resolves it; the Boolean result
        // says whether a fresh fetch happened.
        val fetchedFresh = uiHost.repository.loadAll(
            { kind: MediaKind -> applyStatus(uiHost, kind, LoadState.Loading) },
            { kind: MediaKind -> resolveStatus(uiHost, kind) }
        )
        // Resolves every kind again after loadAll, so all cards end in a final state whichever
        // callbacks were invoked.
        resolveStatus(uiHost, MediaKind.LIVE)
        resolveStatus(uiHost, MediaKind.SERIES)
        resolveStatus(uiHost, MediaKind.MOVIE)

        // Give the boot progress up to 2.5 s to finish before moving on
        var waitedMillis = 0
        // At most 25 polls of 100 ms, and finish() is called whether or not the animation ended.
        while (uiHost.bootProgress.isAnimating && waitedMillis < 2500) {
            delay(100L)
            waitedMillis += 100
        }
        uiHost.bootProgress.finish()
        uiHost.showPlayerChrome()
        showStatus(uiHost, uiHost.settingsStore.translate(UiText.bootstrapReady))
        delay(200L)
        uiHost.loadLatest()

        uiHost.showPlayerChrome()
        uiHost.bootstrap.visibility = View.GONE
        uiHost.showPage(ScreenState.Home)
        // The refresh time is saved only after a fresh fetch, so a load from stored data keeps the
        // older timestamp.
        if (fetchedFresh) {
            uiHost.settingsStore.setLastCatalogRefreshAt(uiHost.profileId)
        }
        // Cancels any earlier observer first, so contentJob holds a single observeContent job.
        uiHost.contentJob?.cancel()
        uiHost.contentJob = uiHost.ioScope.launch { uiHost.observeContent() }
        val lastRefreshAt = uiHost.settingsStore.lastCatalogRefreshAt(uiHost.profileId)
        // The limit is 21,600,000 ms (6 h); a last refresh 7 h ago, or none recorded (<= 0),
        // starts refreshCatalog unless this run just fetched fresh data.
        if (!fetchedFresh && (lastRefreshAt <= 0L || System.currentTimeMillis() - lastRefreshAt >= 6L * 60L * 60L * 1000L)) {
            uiHost.ioScope.launch { uiHost.refreshCatalog() }
        }
        uiHost.ioScope.launch { uiHost.loadHomeRows() }
        return
    }

    // Catalog already marked ready: suspend until the repository reports ready, then show home
    // directly.
    uiHost.repository.awaitReady()
    uiHost.loadLatest()

    uiHost.bootProgress.finish()
    uiHost.showPlayerChrome()
    uiHost.bootstrap.visibility = View.GONE
    uiHost.showPage(ScreenState.Home)
    uiHost.dockScroll.visibility = View.VISIBLE
    uiHost.page.bringToFront()
    uiHost.dockBar.bringToFront()
    uiHost.contentJob?.cancel()
    uiHost.contentJob = uiHost.ioScope.launch { uiHost.observeContent() }
    val lastRefreshAt = uiHost.settingsStore.lastCatalogRefreshAt(uiHost.profileId)
    if (lastRefreshAt <= 0L || System.currentTimeMillis() - lastRefreshAt >= 6L * 60L * 60L * 1000L) {
        uiHost.ioScope.launch { uiHost.refreshCatalog() }
    }
    uiHost.ioScope.launch { uiHost.loadHomeRows() }
}

/**
 * Does nothing while the player is visible; otherwise posts the text change to the view's message
 * queue so it runs on the UI thread.
 */
private fun showStatus(uiHost: TvShellController, msg: String?) {
    if (uiHost.playerVisible) return
    val status = uiHost.bootstrapStatus
    status.post {
        uiHost.bootstrapStatus.text = msg
    }
}
