/*
 * The phone's screens from login onward: the login form, the first catalogue sync with its
 * progress, the main screen and its browse tabs, the settings page, a simple name list and the
 * downloads list with its player. Control moves from login to CatalogSetup and then to MainScreen,
 * which picks the browse screen or settings from a screen value seeded by the view model's
 * navigation state. Navigation.navigate writes a new screen into both that value and the
 * navigation state, and NameList reports scroll positions back, so a rebuilt screen reopens on the
 * same tab and near the same row. Per-profile stores come from the application's container, keyed
 * by the catalogue's playlist id.
 */
package unnamed

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalretra.app.DalreTraApp
import com.dalretra.app.data.local.AppSettingsStore
import com.dalretra.app.data.local.DownloadCoordinator
import com.dalretra.app.data.local.DownloadRecord
import com.dalretra.app.data.local.DownloadStatus
import com.dalretra.app.data.local.FavoritesStore
import com.dalretra.app.data.local.ParentalControlStore
import com.dalretra.app.data.local.PlaybackProgressStore
import com.dalretra.app.data.model.Channel
import com.dalretra.app.data.model.MediaKind
import com.dalretra.app.data.model.PlayerEngineChoice
import com.dalretra.app.data.model.XtreamSeries
import kotlinx.coroutines.launch

/**
 * The phone's login screen: an access code or a host, a username and a password. A code the
 * resolver knows gives the server (LoginViewModel.login); errors come from the view model.
 */
@Composable
fun LoginScreen(vm: LoginViewModel, auth: AppNavigator) {
    val settings = vm.settingsStore
    val busy by vm.busy.collectAsState()
    val error by vm.errorMessage.collectAsState()
    // The three field values are saved, so they survive rotation and activity recreation.
    var code by rememberSaveable { mutableStateOf("") }
    var username by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val fieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color.White, unfocusedTextColor = Color.White, focusedBorderColor = AppColors.Accent,
        unfocusedBorderColor = AppColors.Outline, focusedLabelColor = AppColors.Accent, unfocusedLabelColor = Color.White.copy(alpha = 0.6f),
        cursorColor = AppColors.Accent
    )

    // The form is capped at 420dp wide on large screens and scrolls, so the fields stay reachable
    // when the keyboard is shown.
    Box(Modifier.fillMaxSize().background(AppColors.Surface), contentAlignment = Alignment.Center) {
        Column(
            Modifier.widthIn(max = 420.dp).fillMaxWidth().verticalScroll(rememberScrollState()).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            AppLogo(72f, 16f, false, Modifier)
            Text(settings.t(UiText.loginWelcome), color = Color.White, fontSize = 22.sp, fontFamily = AppFontFamily)
            // The first field takes either an access code or a host, hence the URI keyboard.
            OutlinedTextField(
                code, { code = it }, Modifier.fillMaxWidth(), singleLine = true, colors = fieldColors,
                label = { Text(settings.t(UiText.loginHostPlaceholder), fontFamily = AppFontFamily) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri)
            )
            OutlinedTextField(
                username, { username = it }, Modifier.fillMaxWidth(), singleLine = true, colors = fieldColors,
                label = { Text(settings.t(UiText.loginUsername), fontFamily = AppFontFamily) }
            )
            OutlinedTextField(
                password, { password = it }, Modifier.fillMaxWidth(), singleLine = true, colors = fieldColors,
                label = { Text(settings.t(UiText.loginPassword), fontFamily = AppFontFamily) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
            )
            // A null or blank error message shows nothing.
            error?.takeIf { it.isNotBlank() }?.let {
                Text(it, color = Color(0xFFFF6B6B), fontSize = 13.sp, fontFamily = AppFontFamily, textAlign = TextAlign.Center)
            }
            // Login runs in the composition's coroutine scope; only a true result hides the login
            // screen, while a failure leaves the form as it is and shows the view model's error.
            Button(
                { scope.launch { if (vm.login(code, username, password)) vm.setShowLogin(false) } },
                Modifier.fillMaxWidth().height(48.dp), enabled = !busy,
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent, contentColor = Color.Black)
            ) {
                // While busy, a small black spinner takes the place of the label.
                if (busy) CircularProgressIndicator(Modifier.size(20.dp), Color.Black, 2.dp)
                else Text(settings.t(UiText.loginStart), fontFamily = AppFontFamily)
            }
            // Signup is handed to the navigator along with the view model.
            TextButton({ auth.openSignup(vm) }) {
                Text(settings.t(UiText.loginCreateAccount), color = AppColors.Accent, fontFamily = AppFontFamily)
            }
        }
    }
}

/**
 * The first catalogue sync after a login: live, movies and series are fetched in turn with their
 * progress, then [onDone] hands on to the main screen (also when a kind failed: Room keeps what it had).
 */
@Composable
fun CatalogSetup(catalog: ContentRepository, settings: AppSettingsStore, onDone: uu0) {
    // The status text starts at "preparing" and follows whichever kind loadAll reports as loading.
    var step by remember { mutableStateOf(UiText.bootstrapPreparing) }
    var finished by remember { mutableStateOf(0) }
    // Keyed on the repository, so a different catalogue starts a new sync.
    LaunchedEffect(catalog) {
        catalog.loadAll(
            onLoading = { kind ->
                step = when (kind) {
                    MediaKind.LIVE -> UiText.bootstrapLoadingLive
                    MediaKind.MOVIE -> UiText.bootstrapLoadingMovies
                    else -> UiText.bootstrapLoadingSeries
                }
            },
            onDone = { finished++ }
        )
        // Reached once loadAll returns, whatever each kind's outcome; the ready text is shown and
        // onDone is called right after.
        step = UiText.bootstrapReady
        onDone.a()
    }
    Column(
        Modifier.fillMaxSize().background(AppColors.Surface).padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppLogo(96f, 18f, false, Modifier)
        Spacer(Modifier.height(24.dp))
        Text(settings.t(step), color = Color.White, fontSize = 16.sp, fontFamily = AppFontFamily)
        Spacer(Modifier.height(16.dp))
        // Progress is given as a lambda, so the bar reads the current count each time it draws.
        LinearProgressIndicator({ finished / 3f }, Modifier.widthIn(max = 320.dp).fillMaxWidth(), AppColors.Accent, AppColors.Outline)
    }
}

/** The browse screen's tabs and the screens they stand for. */
private val mainTabs = listOf(UiText.tabLive, UiText.tabMovies, UiText.tabSeries)
/**
 * Parallel to mainTabs by index: tab i stands for tabScreens[i], which is how screens and tabs are
 * mapped in both directions.
 */
private val tabScreens = listOf(ScreenState.Live, ScreenState.Movies, ScreenState.Series)

/**
 * The main screen: the browse screen (PlayerScreenContent) or, once its settings entry was chosen, the
 * settings page. The screen and the list position start where the view model's navigation state is.
 */
@Composable
fun MainScreen(vm: LoginViewModel, catalog: ContentRepository) {
    // Stores come from the application's container and are created per profile, keyed by the
    // catalogue's playlist id.
    val container = (LocalContext.current.applicationContext as DalreTraApp).container
    val profileId = catalog.playlistId
    // Remembered once from the navigation state, so later changes to that state do not reset the
    // shown screen; Navigation.navigate updates both together.
    val screen = remember { l81.I(vm.navigationState.screen) }
    val backState = remember { l81.I(false) }
    val settingsOpened = remember { l81.I(false) }
    val scrollIndex = remember { l81.I(vm.navigationState.scrollIndex) }
    // The settings page replaces the browse screen entirely rather than overlaying it.
    if (screen.value == ScreenState.Settings) {
        // Leaving settings clears the opened flag and navigates Home, which also resets the
        // navigation state's scroll index to 0.
        PhoneSettings(vm.settingsStore) { settingsOpened.value = false; Navigation.navigate(vm, screen, ScreenState.Home) }
    } else {
        val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The browse content receives the screen, back, settings and scroll states, plus whether
        // the device is in landscape now.
        PlayerScreenContent(
            catalog, vm, container.favoritesStore(profileId), container.playbackProgressStore(profileId),
            container.parentalControlStore(profileId), container.downloadCoordinator(profileId), screen, landscape, backState,
            settingsOpened, scrollIndex
        ).invoke(yz(currentComposer), 0)
    }
}

/**
 * The browse screen (o91.ChannelDetailContent): live TV, movies, series and downloads, switched by the tab row
 * at the bottom, whose last entry opens the settings. A tab goes to its screen through [onSelect]; the lists
 * report their position through [onScroll] and start again from the navigation state's.
 */
@Composable
fun BrowseScreen(
    catalog: ContentRepository, settings: AppSettingsStore, favorites: FavoritesStore, progress: PlaybackProgressStore,
    parental: ParentalControlStore, downloads: DownloadCoordinator, onBack: wu0, onSelect: wu0, openSettings: uu0,
    onScroll: wu0, isLandscape: Boolean, navigationState: ab2
) {
    val container = (LocalContext.current.applicationContext as DalreTraApp).container
    // The navigation state is expected to be a NavigationState; any other ab2 fails this cast.
    val nav = navigationState as NavigationState
    // The first tab comes from the saved screen: Movies is index 1, so tabMovies; Home, Settings
    // or any screen outside tabScreens gives -1, which falls back to live TV.
    var tab by rememberSaveable { mutableStateOf(mainTabs.getOrElse(tabScreens.indexOf(nav.screen)) { UiText.tabLive }) }
    // The open series and movie are only remembered, not saved, so a recreated screen shows the
    // lists again.
    var openSeries by remember { mutableStateOf<XtreamSeries?>(null) }
    var openMovie by remember { mutableStateOf<Channel?>(null) }
    Column(Modifier.fillMaxSize().background(AppColors.Surface)) {
        Box(Modifier.weight(1f).fillMaxWidth()) {
            when (tab) {
                // Live TV shows its own screen with this profile's hidden categories; its two
                // callbacks do nothing and re-select the live tab.
                UiText.tabLive -> PlayerUiHelpers.LiveTvScreen(
                    catalog, settings, favorites, container.hiddenCategoriesStore(catalog.playlistId), parental, progress, null,
                    uu0 { kotlin.Unit }, uu0 { tab = UiText.tabLive; kotlin.Unit }, yz(currentComposer), 0
                )
                UiText.tabMovies -> {
                    val movies by catalog.movieItems.collectAsState()
                    val shown = openMovie
                    // Movies and series share the navigation state's scroll index as their start
                    // position; a tap picks the item at the same index of the list the names came
                    // from.
                    if (shown == null) NameList(movies.map { it.name }, nav.scrollIndex, onScroll) { openMovie = movies[it] }
                    else ChannelDetailContent(
                        shown, catalog, settings, favorites, progress, parental, downloads, { openMovie = null }, currentComposer, 0
                    )
                }
                // Downloads has no entry in tabScreens, so choosing it changes only the local tab.
                UiText.tabDownloads -> DownloadsList(settings, downloads)
                else -> {
                    val series by catalog.seriesItems.collectAsState()
                    val shown = openSeries
                    if (shown == null) NameList(series.map { it.name }, nav.scrollIndex, onScroll) { openSeries = series[it] }
                    else SeriesDetail(shown, catalog, settings, favorites, progress, parental, downloads, onBack = { openSeries = null })
                }
            }
        }
        Row(Modifier.fillMaxWidth().background(Color.Black).padding(vertical = 6.dp)) {
            // Five entries: the three main tabs, downloads, then settings; the selected one is
            // drawn in the accent colour.
            for (key in mainTabs + UiText.tabDownloads + UiText.tabSettings) {
                Text(
                    settings.t(key), Modifier.weight(1f).clip(RoundedCornerShape(8.dp)).clickable {
                        // Settings does not change the tab; it calls openSettings, and MainScreen
                        // decides what to show.
                        if (key == UiText.tabSettings) openSettings.a()
                        else { tab = key; openSeries = null; openMovie = null; tabScreens.getOrNull(mainTabs.indexOf(key))?.let { onSelect.invoke(it) } }
                    }.padding(vertical = 10.dp),
                    color = if (key == tab) AppColors.Accent else Color.White.copy(alpha = 0.7f),
                    fontSize = 13.sp, fontFamily = AppFontFamily, textAlign = TextAlign.Center
                )
            }
        }
    }
}

/** The phone's settings page: the language, the player (VLC or native) and clearing the cache (after a confirmation). */
@Composable
fun PhoneSettings(settings: AppSettingsStore, onBack: () -> Unit) {
    val language by settings.language.collectAsState()
    val engine by settings.playerEngineFlow.collectAsState()
    val confirmShown = remember { l81.I(false) }
    val cacheCleared = remember { l81.I(false) }
    // System back and a tap on the title both leave through onBack.
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize().background(AppColors.Surface).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(settings.t(UiText.settingsTitle), Modifier.clickable(onClick = onBack), color = Color.White, fontSize = 22.sp, fontFamily = AppFontFamily)
        Text(settings.t(UiText.settingsLanguage), color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp, fontFamily = AppFontFamily)
        // Each language option is highlighted when it equals the current setting; a tap stores the
        // choice in the settings store.
        for ((choice, label) in listOf(Language.English to UiText.settingsLanguageEnglish, Language.Arabic to UiText.settingsLanguageArabic)) {
            Text(
                settings.t(label), Modifier.fillMaxWidth().clickable { settings.setLanguage(choice) }.padding(vertical = 8.dp),
                color = if (choice == language) AppColors.Accent else Color.White, fontSize = 16.sp, fontFamily = AppFontFamily
            )
        }
        Text(settings.t(UiText.settingsPlayer), color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp, fontFamily = AppFontFamily)
        // The player choice works the same way, and DownloadsList reads it to pick its player.
        for ((choice, label) in listOf(PlayerEngineChoice.VLC to UiText.playerVLC, PlayerEngineChoice.NATIVE to UiText.playerNative)) {
            Text(
                settings.t(label), Modifier.fillMaxWidth().clickable { settings.setPlayerEngine(choice) }.padding(vertical = 8.dp),
                color = if (choice == engine) AppColors.Accent else Color.White, fontSize = 16.sp, fontFamily = AppFontFamily
            )
        }
        // Clearing data only opens a confirmation dialog; nothing is cleared on this tap.
        Text(
            settings.t(UiText.settingsTileClearData), Modifier.fillMaxWidth().clickable { confirmShown.value = true }.padding(vertical = 8.dp),
            color = Color.White, fontSize = 16.sp, fontFamily = AppFontFamily
        )
        // The confirmation text appears only after the cleared flag has been set to true.
        if (cacheCleared.value == true) Text(settings.t(UiText.settingsCacheCleared), color = AppColors.Accent, fontSize = 13.sp, fontFamily = AppFontFamily)
    }
    // Tapping outside the dialog and Cancel both just hide it; the confirm button hands the store
    // and both states to ActionTask.
    if (confirmShown.value == true) AlertDialog(
        { confirmShown.value = false },
        { TextButton({ ActionTask(settings, cacheCleared, confirmShown, 12).run() }) { Text(settings.t(UiText.settingsClearCache)) } },
        dismissButton = { TextButton({ confirmShown.value = false }) { Text(settings.t(UiText.settingsCancel)) } },
        text = { Text(settings.t(UiText.settingsClearDataConfirm)) }
    )
}

/** A plain list of names from [startIndex]; a tap gives the index, a scroll the first visible one. */
@Composable
private fun NameList(names: List<String>, startIndex: Int, onScroll: wu0, onClick: (Int) -> Unit) {
    // The start index is used only when the list state is first created; later changes to
    // startIndex do not move the list.
    val listState = rememberLazyListState(startIndex)
    // snapshotFlow emits the first visible index whenever it changes, starting with its current
    // value, and each one goes to onScroll; keyed on the list state, the collector starts once per
    // list.
    LaunchedEffect(listState) { snapshotFlow { listState.firstVisibleItemIndex }.collect { onScroll.invoke(it) } }
    LazyColumn(Modifier.fillMaxSize(), listState) {
        // Rows are built by index, so a tap reports the position within names.
        items(names.size) { index ->
            Text(
                names[index], Modifier.fillMaxWidth().clickable { onClick(index) }.padding(horizontal = 16.dp, vertical = 12.dp),
                color = Color.White, fontSize = 14.sp, fontFamily = AppFontFamily, maxLines = 1, overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * The downloads tab: the profile's downloads, newest first, each with its title (an episode under its series name), state
 * and progress. A waiting or running one can be paused, a paused or failed one resumed, either cancelled; a completed one
 * can be deleted, and a tap plays it from its file in the chosen player. With none, the two empty texts show.
 */
@Composable
private fun DownloadsList(settings: AppSettingsStore, downloads: DownloadCoordinator) {
    // The records come from the download store's flow; this list shows them in the order that flow
    // gives.
    val records by downloads.store.items.collectAsState()
    var playing by remember { mutableStateOf<DownloadRecord?>(null) }
    // Recomputed only when the played record changes; null while nothing is playing.
    val url = remember(playing) { playing?.let { downloads.store.playbackUrl(it.id) } }
    // Read on each recomposition rather than collected, so a changed setting takes effect on the
    // next recomposition.
    val useVlc = settings.playerEngine == PlayerEngineChoice.VLC
    // A VLC player is asked for only while there is something to play and VLC is chosen; otherwise
    // this is null.
    val player = rememberVlcPlayer(url != null && useVlc)
    var phase by remember { mutableStateOf(PlaybackPhase.Idle) }
    var error by remember { mutableStateOf<String?>(null) }
    // Each player reports its phase and error into this screen's state; the listener is cleared on
    // dispose so an old player cannot write here.
    DisposableEffect(player) {
        player?.onStateChanged = { state, message -> phase = state; error = message }
        onDispose { player?.onStateChanged = null }
    }
    // Starts playback whenever the URL or the player changes; nothing happens while either is
    // null.
    LaunchedEffect(url, player) { if (url != null) player?.play(url) }
    if (records.isEmpty()) Column(
        Modifier.fillMaxSize().padding(32.dp), Arrangement.spacedBy(8.dp, Alignment.CenterVertically), Alignment.CenterHorizontally
    ) {
        Text(settings.t(UiText.downloadsEmpty), color = Color.White, fontSize = 16.sp, fontFamily = AppFontFamily)
        Text(settings.t(UiText.downloadsEmptyHint), color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp, fontFamily = AppFontFamily, textAlign = TextAlign.Center)
    }
    LazyColumn(Modifier.fillMaxSize()) {
        // Keying by id keeps each row's state with its record when the list changes.
        items(records, key = { it.id }) { record ->
            val completed = record.status == DownloadStatus.Completed
            Row(
                Modifier.fillMaxWidth().clickable(completed) { playing = record }.padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(1f)) {
                    // An episode shows its series name above its own title.
                    record.seriesName?.let { Text(it, color = AppColors.Accent, fontSize = 12.sp, fontFamily = AppFontFamily) }
                    Text(record.title, color = Color.White, fontSize = 14.sp, fontFamily = AppFontFamily, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    DownloadProgressBar(record, settings, Modifier.padding(top = 6.dp))
                }
                // Waiting or running downloads get pause, paused or failed ones get resume, and
                // any other status gets no extra button.
                when (record.status) {
                    DownloadStatus.Queued, DownloadStatus.Downloading ->
                        PlayerIconButton(Icons.Filled.Pause, settings.t(UiText.pauseDownload), { downloads.pause(record.id) }, Modifier.padding(start = 8.dp))
                    DownloadStatus.Paused, DownloadStatus.Failed ->
                        PlayerIconButton(Icons.Filled.PlayArrow, settings.t(UiText.resumeDownload), { downloads.resume(record.id) }, Modifier.padding(start = 8.dp))
                    else -> {}
                }
                // One button calls delete for every status: a delete icon for completed downloads,
                // a cancel icon for the rest.
                PlayerIconButton(
                    if (completed) Icons.Filled.Delete else Icons.Filled.Close, settings.t(if (completed) UiText.deleteDownload else UiText.cancelDownload),
                    { downloads.delete(record.id) }, Modifier.padding(start = 8.dp)
                )
            }
        }
    }
    // Copied to a local so it can be smart-cast after the null check.
    val shown = playing
    // The player shows only while a record is chosen and its playback URL could be resolved.
    if (shown != null && url != null) {
        // The native player starts at 0 and ignores progress reports; closing it only clears the
        // chosen record.
        if (!useVlc) NativePlayerScreen(url, 0L, settings.t(UiText.nativePlayerHint), { playing = null }, { _, _ -> })
        else if (player != null) VlcPlayerOverlay(
            shown.title, shown.seriesName, player, phase == PlaybackPhase.Opening || phase == PlaybackPhase.Buffering, error,
            phase == PlaybackPhase.Playing, true, { player.stop(); playing = null }, { player.togglePause() }, false, null, null, false, false
        )
    }
}
