/*
 * Shows the detail screen for one series and plays or downloads its episodes. SeriesDetail loads
 * the series info once per series id and keeps all screen state in remembered values, with
 * EpisodeItem drawing one row per episode of the selected season. A tap on a row goes through
 * requestPlayback, then the parental PIN sheet if the series is locked, then the resume dialog if
 * there is saved progress, and finally startPlayback. startPlayback sets activeChannel,
 * playbackUrl and startPositionMs, which switches in either the native player screen or the VLC
 * overlay. Download taps go through toggleDownload, which uses the same PIN gate and maps the
 * current download status to pause, resume or enqueue.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalretra.app.data.local.AppSettingsStore
import com.dalretra.app.data.local.DownloadCoordinator
import com.dalretra.app.data.local.DownloadRecord
import com.dalretra.app.data.local.DownloadStatus
import com.dalretra.app.data.local.FavoritesStore
import com.dalretra.app.data.local.ParentalControlStore
import com.dalretra.app.data.local.PlaybackProgressStore
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaKind
import com.dalretra.app.data.model.MediaPosterUrl
import com.dalretra.app.data.model.PlayerEngineChoice
import com.dalretra.app.data.model.XtreamEpisode
import com.dalretra.app.data.model.XtreamSeries
import com.dalretra.app.data.model.XtreamSeriesDetail
import com.dalretra.app.data.model.XtreamSeriesInfo
import com.dalretra.app.data.remote.CatalogImageSize
import kotlin.coroutines.cancellation.CancellationException

/**
 * Draws one episode row from the stored download record and watch progress, and leaves every
 * action to the three callbacks. While a download exists and is not complete, its progress bar
 * replaces the watch-progress bar. The row's tap area starts playback, while the nested download
 * and delete icons keep their own taps.
 */
@Composable
fun EpisodeItem(
    episode: XtreamEpisode,
    settingsStore: AppSettingsStore,
    fallbackTitle: String,
    downloadLabel: String,
    cancelDownloadLabel: String,
    deleteDownloadLabel: String,
    progressFraction: Double?,
    downloadRecord: DownloadRecord?,
    onPlay: () -> Unit,
    onDownload: () -> Unit,
    onDownloadAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.Surface.copy(alpha = 0.88f))
            .border(1.dp, AppColors.Outline, RoundedCornerShape(8.dp))
    ) {
        Row(
            modifier = Modifier
                .clickable(onClick = onPlay)
                .padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 40 dp width keeps episode titles aligned whatever the episode number's
            // length.
            Text(
                text = localizedDigits("E" + episode.episodeNum),
                modifier = Modifier.width(40.dp),
                color = AppColors.Accent,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily
            )
            // The caller passes the channel name as the fallback, so an episode with a blank title
            // still shows text.
            Text(
                text = episode.title.ifBlank { fallbackTitle },
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 13.sp,
                fontFamily = AppFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // A completed download hides the download control, so that row can only play or
            // delete. The control appears when there is no record or the record has any other
            // status.
            if (downloadRecord?.status != DownloadStatus.Completed) {
                Row(
                    modifier = Modifier.clickable(onClick = onDownload),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = when (downloadRecord?.status) {
                            DownloadStatus.Queued, DownloadStatus.Downloading -> Icons.Filled.Pause
                            DownloadStatus.Paused, DownloadStatus.Failed -> Icons.Filled.PlayArrow
                            else -> Icons.Filled.Download
                        },
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = AppColors.Accent
                    )
                    Spacer(Modifier.width(4.dp))
                    // The label text stays the same for every status; only the icon changes.
                    Text(
                        text = downloadLabel,
                        color = AppColors.Accent,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFontFamily
                    )
                }
                Spacer(Modifier.width(10.dp))
            }
            // Any record gets a second red action: a delete icon once completed, otherwise a close
            // icon labelled as cancel. Both call onDownloadAction.
            if (downloadRecord != null) {
                Icon(
                    imageVector = if (downloadRecord.status == DownloadStatus.Completed) Icons.Filled.Delete else Icons.Filled.Close,
                    contentDescription = if (downloadRecord.status == DownloadStatus.Completed) deleteDownloadLabel else cancelDownloadLabel,
                    modifier = Modifier
                        .size(18.dp)
                        .clickable(onClick = onDownloadAction),
                    tint = Color(0xFFE53935)
                )
                Spacer(Modifier.width(8.dp))
            }
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppColors.Accent
            )
        }
        // Watch progress shows only when there is no record or the download has completed.
        if (downloadRecord != null && downloadRecord.status != DownloadStatus.Completed) {
            DownloadProgressBar(
                downloadRecord,
                settingsStore,
                Modifier.padding(horizontal = 10.dp, vertical = 6.dp)
            )
        } else {
            // Null or zero progress draws no bar. For example, 300 s watched of a 1200 s episode
            // arrives as 0.25 and fills a quarter of the 3 dp bar.
            val progress = if (progressFraction != null && progressFraction > 0.0) progressFraction.toFloat() else null
            if (progress != null) {
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(3.dp),
                    color = AppColors.Accent,
                    trackColor = Color.White.copy(alpha = 0.12f)
                )
            }
        }
    }
}

/**
 * Holds every piece of screen state as remembered values, so closing the player, PIN sheets and
 * dialogs only clears state and never rebuilds the screen. Series info is fetched again only when
 * series.id changes.
 */
@Composable
fun SeriesDetail(
    series: XtreamSeries,
    contentStore: ContentRepository,
    settingsStore: AppSettingsStore,
    favoritesStore: FavoritesStore,
    playbackProgressStore: PlaybackProgressStore,
    parentalControlStore: ParentalControlStore,
    downloadCoordinator: DownloadCoordinator,
    onBack: () -> Unit
) {
    // Favorite and lock sets use the same key format, "series-" followed by the series id, checked
    // below.
    val favoriteKeys by favoritesStore.keys.collectAsState()
    val kind = MediaKind.SERIES
    val playerEngine = settingsStore.playerEngine
    // kind is fixed to SERIES here, so useVlc follows the player engine chosen in settings.
    val useVlc = (if (kind == MediaKind.LIVE) PlayerEngineChoice.VLC else playerEngine) == PlayerEngineChoice.VLC

    // A non-null activeChannel means an episode is open in a player. The VLC player is requested
    // only while an episode is active and VLC is chosen, so player can be null at other times.
    var activeChannel by remember { mutableStateOf<Channel?>(null) }
    val player = rememberVlcPlayer(activeChannel != null && useVlc)
    var seriesInfo by remember { mutableStateOf<XtreamSeriesInfo?>(null) }
    var isLoading by remember { mutableStateOf(true) }
    var loadError by remember { mutableStateOf<String?>(null) }
    var selectedSeason by remember { mutableStateOf<String?>(null) }
    // Receives state from the VLC player's callback. The buffering spinner, error text and play
    // state in the overlay are read from here.
    var playerState by remember { mutableStateOf(PlaybackPhase.Idle) }
    var playerError by remember { mutableStateOf<String?>(null) }
    var playbackUrl by remember { mutableStateOf<String?>(null) }
    // Start offset for the next open. The native screen takes it as a parameter, and the VLC path
    // seeks to it once Playing is reached and then resets it to 0.
    var startPositionMs by remember { mutableStateOf(0L) }
    // Each pending value holds the episode waiting on a dialog: PIN before playback, PIN before a
    // download action, or the resume choice. A non-null value shows that dialog, and the dialog
    // clears it before acting.
    var pinChannel by remember { mutableStateOf<Channel?>(null) }
    var showLockDialog by remember { mutableStateOf(false) }
    var downloadPinChannel by remember { mutableStateOf<Channel?>(null) }
    var resumeChannel by remember { mutableStateOf<Channel?>(null) }
    val progressItems by playbackProgressStore.items.collectAsState()
    val lockedKeys by parentalControlStore.lockedKeys.collectAsState()
    // A download record is matched to an episode by channel id, both here and in the episode rows.
    val downloadRecords by downloadCoordinator.store.items.collectAsState()

    // The lock covers the whole series, so every episode's playback and download checks this one
    // flag.
    val isLocked = lockedKeys.contains("series-" + series.id)
    val isFavorite = favoriteKeys.contains("series-" + series.id)

    // With unlocked false on a locked series, the channel is parked in downloadPinChannel and the
    // PIN sheet calls back with unlocked true. A completed record does nothing here; deleting goes
    // through onDownloadAction instead.
    fun toggleDownload(channel: Channel, unlocked: Boolean) {
        if (isLocked && !unlocked) {
            downloadPinChannel = channel
            return
        }
        val record = downloadRecords.firstOrNull { it.id == channel.id }
        when (record?.status) {
            DownloadStatus.Queued, DownloadStatus.Downloading -> downloadCoordinator.pause(channel.id)
            DownloadStatus.Paused, DownloadStatus.Failed -> downloadCoordinator.resume(channel.id)
            DownloadStatus.Completed -> Unit
            // No record yet starts a new download with the series cover and name. If the API gives
            // no stream URL, nothing is enqueued and no error is shown.
            null -> contentStore.api.streamUrl(channel)?.let { url ->
                downloadCoordinator.enqueue(channel, url, series.coverUrl, series.name)
            }
        }
    }

    // Prefers the file or URL the download store gives for this id over the remote stream, so a
    // downloaded episode plays from it. If neither exists, it sets playerError and returns with
    // activeChannel unchanged.
    fun startPlayback(channel: Channel, startFromBeginning: Boolean) {
        val url = downloadCoordinator.store.playbackUrl(channel.id)
            ?: contentStore.api.streamUrl(channel)
            ?: run {
                playerError = settingsStore.t(UiText.errorStreamURL)
                return
            }
        // Icon fallback: the episode's own icon, then the series cover, then a poster URL made
        // from the loaded detail cover.
        val iconUrl = channel.iconUrl
            ?: series.coverUrl
            ?: MediaPosterUrl.make(seriesInfo?.info?.cover)
        // A copy is made only when the episode has no icon and a fallback was found; otherwise the
        // channel is used as is.
        activeChannel = if (iconUrl != null && channel.iconUrl == null) channel.copy(iconUrl = iconUrl) else channel
        playbackUrl = url
        val progress = playbackProgressStore.progress(channel)
        // Saved seconds become milliseconds. For example, 95.5 s becomes 95500 ms, while
        // startFromBeginning or no saved progress gives 0.
        startPositionMs = if (startFromBeginning) 0L else ((progress?.positionSeconds ?: 0.0) * 1000.0).toLong()
        playerError = null
        // Setting Opening here shows the VLC overlay's buffering spinner until the player reports
        // its own state.
        playerState = PlaybackPhase.Opening
        playbackProgressStore.markWatchedSeries(series.id)
    }

    // A locked series first goes through the PIN sheet. The resume prompt appears only past 10 s
    // of saved position and when not nearly finished. Such a position is also the start point when
    // the prompt is skipped (askResume false); any other starts from the beginning.
    fun requestPlayback(channel: Channel, unlocked: Boolean, askResume: Boolean) {
        if (isLocked && !unlocked) {
            pinChannel = channel
            return
        }
        val progress = playbackProgressStore.progress(channel)
        if (askResume && progress != null && progress.positionSeconds > 10.0 && !progress.isNearlyFinished) {
            resumeChannel = channel
            return
        }
        // For example, a saved 8 s starts at 0, and a saved 120 s with askResume false starts at
        // 120000 ms through startPlayback.
        startPlayback(channel, progress == null || progress.positionSeconds <= 10.0 || progress.isNearlyFinished)
    }

    // Out-of-range targets are ignored, which also covers the first and last episode. Passes
    // unlocked = true and askResume = false, so switching episodes skips the PIN and the resume
    // prompt and continues from a saved position that the prompt would offer.
    fun selectEpisodeAt(channels: List<Channel>, index: Int, offset: Int) {
        // For example, with currentIndex 3, offset -1 plays index 2, while currentIndex 0 with
        // offset -1 gives -1, and getOrNull returns null.
        val channel = channels.getOrNull(index + offset) ?: return
        requestPlayback(channel, unlocked = true, askResume = false)
    }

    // Keyed on series.id, so opening another series cancels this load and starts a new one.
    LaunchedEffect(series.id) {
        isLoading = true
        loadError = null
        try {
            val loaded = contentStore.loadSeriesInfo(series.id)
            seriesInfo = loaded
            // Opens on the lowest numbered season. Keys that are not numbers count as
            // Int.MAX_VALUE, so keys "2", "1" and "Specials" select "1".
            selectedSeason = loaded.episodes?.keys?.minByOrNull { it.toIntOrNull() ?: Int.MAX_VALUE }
        } catch (e: Exception) {
            // Cancellation is rethrown so that leaving the screen or changing series is not shown
            // as a load error.
            if (e is CancellationException) throw e
            loadError = e.message
        }
        isLoading = false
    }

    // Routes the player's state and error into this screen. The callback is cleared on dispose or
    // when the player instance changes, so an old player stops writing into this state.
    DisposableEffect(player) {
        player?.onStateChanged = { state, error ->
            playerState = state
            playerError = error
        }
        onDispose { player?.onStateChanged = null }
    }

    PlaybackProgressRecorder(activeChannel != null, activeChannel, player, playbackProgressStore)

    // Runs only for the VLC path. It starts the URL whenever the active episode, the URL or the
    // player instance changes, for example when the player becomes available after activeChannel
    // is set.
    LaunchedEffect(activeChannel?.id, playbackUrl, player) {
        val url = playbackUrl
        if (useVlc && url != null && activeChannel != null) {
            player?.play(url)
        }
    }

    // Seeks once, after Playing is reported, then resets the offset. A later pause and resume that
    // reaches Playing again therefore does not jump back; for example, it seeks to 95500 ms only
    // the first time.
    LaunchedEffect(playerState, startPositionMs, activeChannel, player) {
        if (playerState == PlaybackPhase.Playing && startPositionMs > 0L) {
            player?.seekTo(startPositionMs)
            startPositionMs = 0L
        }
    }

    // Season keys are sorted as numbers, so "10" comes after "2". This matches the order used for
    // the initial selection and for allChannels.
    val seasons = remember(seriesInfo) {
        seriesInfo?.episodes?.keys?.sortedBy { it.toIntOrNull() ?: Int.MAX_VALUE } ?: emptyList()
    }
    val seasonEpisodes = remember(seriesInfo, selectedSeason) {
        selectedSeason?.let { season -> seriesInfo?.episodes?.get(season) } ?: emptyList()
    }
    // Flattens every season's episodes in season order so previous and next can cross seasons. The
    // last episode of season 1 is followed by the first of season 2. Episodes keep the order of
    // each season's list.
    val allChannels = remember(seriesInfo, series.categoryId, series.id, series.coverUrl) {
        val coverUrl = series.coverUrl ?: MediaPosterUrl.make(seriesInfo?.info?.cover)
        val sortedSeasons = seriesInfo?.episodes?.keys?.sortedBy { it.toIntOrNull() ?: Int.MAX_VALUE } ?: emptyList()
        sortedSeasons.flatMap { season ->
            (seriesInfo?.episodes?.get(season) ?: emptyList()).map { episode ->
                Channel.fromEpisode(episode, series.categoryId, series.id, coverUrl)
            }
        }
    }
    // Is -1 when nothing is playing or the active id is not in the list. The previous and next
    // checks below treat -1 as having neither neighbour.
    val currentIndex = allChannels.indexOfFirst { it.id == activeChannel?.id }

    val detail: XtreamSeriesDetail? = seriesInfo?.info
    // Stays null during the first load so a fallback cover does not show before the detail
    // backdrop arrives. After that it tries the first backdrop path, then the detail cover, then
    // the series cover.
    val backdropUrl = if (isLoading && seriesInfo == null) {
        null
    } else {
        detail?.backdropPath?.firstOrNull()?.let { MediaPosterUrl.make(it) }
            ?: MediaPosterUrl.make(detail?.cover)
            ?: series.coverUrl
    }
    // A blank or missing detail plot falls back to the series plot; genre follows the same rule.
    val overview = (detail?.plot?.ifBlank { series.plot } ?: "").ifBlank { series.plot }
    val genre = (detail?.genre?.ifBlank { series.genre } ?: "").ifBlank { series.genre }
    val cast = detail?.cast ?: ""
    val context: Context = LocalContext.current
    val trailerRef = detail?.trailerRef ?: ""
    // Parsed again only when trailerRef changes. A null result hides the trailer chip.
    val trailerLink: Uri? = remember(trailerRef) { parseTrailerUri(trailerRef) }

    // Disabled while an episode is active, so back presses then do not leave the detail screen.
    BackHandler(enabled = activeChannel == null, onBack = onBack)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .onBackKey(activeChannel == null, onBack)
    ) {
        // Without a backdrop URL, a plain black box takes its place.
        if (backdropUrl != null) {
            RemoteImage(
                url = backdropUrl,
                contentDescription = series.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                size = CatalogImageSize.Wide
            )
        } else {
            Box(Modifier.fillMaxSize().background(Color.Black))
        }
        // Darkens the image more toward the bottom so the text above it stays readable.
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0f to Color.Black.copy(alpha = 0.45f),
                        0.4f to Color.Black.copy(alpha = 0.55f),
                        1f to Color.Black.copy(alpha = 0.92f)
                    )
                )
        )
        Column(modifier = Modifier.fillMaxSize().padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = settingsStore.t(UiText.commonBack),
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.4f))
                        .clickable(onClick = onBack)
                        .padding(10.dp),
                    tint = AppColors.Accent
                )
                Spacer(Modifier.weight(1f))
                // Tapping the lock always opens the PIN sheet. The lock state is toggled only in
                // that sheet's onUnlocked, both for locking and for unlocking.
                Icon(
                    imageVector = if (isLocked) Icons.Filled.Lock else Icons.Filled.LockOpen,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.4f))
                        .clickable { showLockDialog = true }
                        .padding(10.dp),
                    tint = AppColors.Accent
                )
                Spacer(Modifier.width(8.dp))
                // Favorites toggle at once, without the PIN gate.
                Icon(
                    imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.4f))
                        .clickable { favoritesStore.toggle(series) }
                        .padding(10.dp),
                    tint = AppColors.Accent
                )
            }
            Spacer(Modifier.height(10.dp))
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.Top
            ) {
                Column(modifier = Modifier.width(210.dp)) {
                    Row(verticalAlignment = Alignment.Top) {
                        // The poster uses only the series' own cover URL, not the loaded detail
                        // cover.
                        SeriesPoster(series.coverUrl, series.name)
                        Spacer(Modifier.width(12.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = series.name,
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = AppFontFamily,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3
                            )
                            if (!genre.isBlank()) {
                                Text(
                                    text = genre,
                                    color = Color.White.copy(alpha = 0.55f),
                                    fontSize = 12.sp,
                                    fontFamily = AppFontFamily,
                                    maxLines = 2
                                )
                            }
                            // A rating of "0" is hidden along with blank ones.
                            if (!series.rating.isBlank() && series.rating != "0") {
                                Text(
                                    text = series.rating,
                                    color = AppColors.Accent,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = AppFontFamily
                                )
                            }
                            if (trailerLink != null) {
                                Spacer(Modifier.height(8.dp))
                                Row(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(20.dp))
                                        .background(AppColors.Chip.copy(alpha = 0.85f))
                                        .clickable {
                                            // The URI is parsed again from trailerRef at tap time;
                                            // the chip itself only exists when trailerLink is
                                            // non-null.
                                            context.startActivity(Intent(Intent.ACTION_VIEW, parseTrailerUri(trailerRef)))
                                        }
                                        .padding(horizontal = 12.dp, vertical = 8.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(
                                        imageVector = Icons.Filled.Movie,
                                        contentDescription = null,
                                        modifier = Modifier.size(16.dp),
                                        tint = AppColors.Accent
                                    )
                                    Text(
                                        text = settingsStore.t(UiText.trailer),
                                        color = AppColors.Accent,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = AppFontFamily
                                    )
                                }
                            }
                        }
                    }
                    if (!overview.isBlank()) {
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = overview,
                            color = Color.White.copy(alpha = 0.8f),
                            fontSize = 12.sp,
                            fontFamily = AppFontFamily,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 5
                        )
                    }
                    if (!cast.isBlank()) {
                        Spacer(Modifier.height(6.dp))
                        Text(
                            text = cast,
                            color = Color.White.copy(alpha = 0.5f),
                            fontSize = 11.sp,
                            fontFamily = AppFontFamily,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }
                Column(modifier = Modifier.weight(1f).fillMaxSize()) {
                    // Order matters. The spinner and the error show only while no info has loaded.
                    // seasons being empty covers both a missing episodes map and an empty one.
                    if (isLoading && seriesInfo == null) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(color = AppColors.Accent, strokeWidth = 2.dp)
                        }
                    } else if (loadError != null && seriesInfo == null) {
                        Text(
                            text = loadError!!,
                            color = Color.White.copy(alpha = 0.6f),
                            fontFamily = AppFontFamily
                        )
                    } else if (seasons.isEmpty()) {
                        Text(
                            text = settingsStore.t(UiText.noEpisodes),
                            color = Color.White.copy(alpha = 0.6f),
                            fontFamily = AppFontFamily
                        )
                    } else {
                        Text(
                            text = settingsStore.t(UiText.seasons),
                            color = AppColors.Accent,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFontFamily
                        )
                        Spacer(Modifier.height(6.dp))
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            // Selecting a chip changes selectedSeason, which recomputes
                            // seasonEpisodes for the list below.
                            items(seasons) { season ->
                                val selected = season == selectedSeason
                                Text(
                                    text = settingsStore.t(UiText.season) + " " + season,
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(16.dp))
                                        .background(if (selected) AppColors.Accent else Color.White.copy(alpha = 0.1f))
                                        .clickable { selectedSeason = season }
                                        .padding(horizontal = 12.dp, vertical = 6.dp),
                                    color = if (selected) Color.Black else Color.White,
                                    fontSize = 12.sp,
                                    fontFamily = AppFontFamily
                                )
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                        LazyColumn {
                            // Built with the same arguments as allChannels, so this row's id
                            // matches the entries used for currentIndex, download records and
                            // saved progress.
                            items(seasonEpisodes) { episode ->
                                val channel = Channel.fromEpisode(
                                    episode,
                                    series.categoryId,
                                    series.id,
                                    series.coverUrl ?: MediaPosterUrl.make(detail?.cover)
                                )
                                val record = downloadRecords.firstOrNull { it.id == channel.id }
                                val progress = progressItems[channel.id]
                                EpisodeItem(
                                    episode = episode,
                                    settingsStore = settingsStore,
                                    fallbackTitle = channel.name,
                                    downloadLabel = settingsStore.t(UiText.download),
                                    cancelDownloadLabel = settingsStore.t(UiText.cancelDownload),
                                    deleteDownloadLabel = settingsStore.t(UiText.deleteDownload),
                                    progressFraction = progress?.let {
                                        // A duration of zero or less gives null, so such an
                                        // episode shows no watch bar.
                                        if (it.durationSeconds > 0.0) it.positionSeconds / it.durationSeconds else null
                                    },
                                    downloadRecord = record,
                                    onPlay = { requestPlayback(channel, unlocked = false, askResume = true) },
                                    onDownload = { toggleDownload(channel, unlocked = false) },
                                    onDownloadAction = { downloadCoordinator.delete(channel.id) }
                                )
                            }
                        }
                    }
                }
            }
        }

        // The player is drawn last in the Box, so it covers the whole detail screen while an
        // episode is active.
        val channel = activeChannel
        if (channel != null) {
            val url = playbackUrl
            // The native screen is used whenever VLC is not chosen. It needs no VLC player and
            // receives the start offset directly.
            if (url != null && !useVlc) {
                NativePlayerScreen(
                    url = url,
                    startPositionMs = startPositionMs,
                    hint = settingsStore.t(UiText.nativePlayerHint),
                    onClose = {
                        activeChannel = null
                        playbackUrl = null
                    },
                    onProgress = { positionMs: Long, durationMs: Long ->
                        playbackProgressStore.update(channel, positionMs / 1000.0, durationMs / 1000.0)
                    },
                    onPrevious = if (currentIndex > 0) {
                        { selectEpisodeAt(allChannels, currentIndex, -1) }
                    } else {
                        null
                    },
                    onNext = if (currentIndex >= 0 && currentIndex < allChannels.lastIndex) {
                        { selectEpisodeAt(allChannels, currentIndex, 1) }
                    } else {
                        null
                    },
                    hasPrevious = currentIndex > 0,
                    hasNext = currentIndex >= 0 && currentIndex < allChannels.lastIndex
                )
            } else if (url != null && player != null) {
                VlcPlayerOverlay(
                    title = channel.name,
                    subtitle = null,
                    player = player,
                    isBuffering = playerState == PlaybackPhase.Opening || playerState == PlaybackPhase.Buffering,
                    errorMessage = playerError,
                    isPlaying = playerState == PlaybackPhase.Playing,
                    showsControls = true,
                    onClose = {
                        player.stop()
                        activeChannel = null
                        playbackUrl = null
                    },
                    onTogglePlayback = { player.togglePause() },
                    isLive = false,
                    onPrevious = { selectEpisodeAt(allChannels, currentIndex, -1) },
                    onNext = { selectEpisodeAt(allChannels, currentIndex, 1) },
                    hasPrevious = currentIndex > 0,
                    hasNext = currentIndex >= 0 && currentIndex < allChannels.lastIndex
                )
            }
        }

        // Continue resumes from the saved position and Start over plays from 0. Dismissing the
        // dialog any other way only clears the pending episode, without playing.
        if (resumeChannel != null) {
            AlertDialog(
                onDismissRequest = { resumeChannel = null },
                confirmButton = {
                    TextButton(onClick = {
                        val pending = resumeChannel
                        resumeChannel = null
                        if (pending != null) startPlayback(pending, startFromBeginning = false)
                    }) {
                        Text(settingsStore.t(UiText.resumeContinue))
                    }
                },
                dismissButton = {
                    TextButton(onClick = {
                        val pending = resumeChannel
                        resumeChannel = null
                        if (pending != null) startPlayback(pending, startFromBeginning = true)
                    }) {
                        Text(settingsStore.t(UiText.resumeStartOver))
                    }
                },
                title = { Text(settingsStore.t(UiText.resumeEpisodeTitle)) }
            )
        }

        // After the PIN, requestPlayback runs again with unlocked true and askResume still true,
        // so a resume prompt can follow the PIN sheet.
        if (pinChannel != null) {
            ParentalPinGateSheet(
                settingsStore = settingsStore,
                parentalControlStore = parentalControlStore,
                onDismiss = { pinChannel = null },
                onUnlocked = {
                    val pending = pinChannel
                    pinChannel = null
                    if (pending != null) requestPlayback(pending, unlocked = true, askResume = true)
                }
            )
        }

        // The same PIN sheet guards the lock toggle, so changing the lock in either direction
        // needs the PIN.
        if (showLockDialog) {
            ParentalPinGateSheet(
                settingsStore = settingsStore,
                parentalControlStore = parentalControlStore,
                onDismiss = { showLockDialog = false },
                onUnlocked = {
                    parentalControlStore.toggle(series)
                    showLockDialog = false
                }
            )
        }

        // Re-enters toggleDownload with unlocked true, which then pauses, resumes or enqueues
        // according to the current record.
        if (downloadPinChannel != null) {
            ParentalPinGateSheet(
                settingsStore = settingsStore,
                parentalControlStore = parentalControlStore,
                onDismiss = { downloadPinChannel = null },
                onUnlocked = {
                    val pending = downloadPinChannel
                    downloadPinChannel = null
                    if (pending != null) toggleDownload(pending, unlocked = true)
                }
            )
        }
    }
}
