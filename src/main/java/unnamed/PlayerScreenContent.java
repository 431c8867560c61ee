/*
 * Renders the phone's browse screen through a composer. On each invocation it first checks whether
 * the body may run. It then builds or reuses four callbacks from the composer's stored slots and
 * passes them to o91.ChannelDetailContent, together with the stores it was constructed with and
 * the login view model's settings. The onBack callback is built once. The select, open-settings and
 * scroll callbacks are rebuilt whenever screen or loginViewModel is reported as changed.
 */
package unnamed;

import com.dalretra.app.data.local.AppSettingsStore;
import com.dalretra.app.data.local.DownloadCoordinator;
import com.dalretra.app.data.local.FavoritesStore;
import com.dalretra.app.data.local.ParentalControlStore;
import com.dalretra.app.data.local.PlaybackProgressStore;

public final class PlayerScreenContent implements kv0 {
    public PlayerScreenContent(ContentRepository contentRepository, LoginViewModel loginViewModel, FavoritesStore favoritesStore, PlaybackProgressStore playbackProgressStore, ParentalControlStore parentalControlStore, DownloadCoordinator downloadCoordinator, lz1 screen, boolean isLandscape, lz1 onBackState, lz1 settingsOpened, lz1 scrollIndex) {
        this.contentRepository = contentRepository;
        this.loginViewModel = loginViewModel;
        this.favoritesStore = favoritesStore;
        this.playbackProgressStore = playbackProgressStore;
        this.parentalControlStore = parentalControlStore;
        this.downloadCoordinator = downloadCoordinator;
        this.screen = screen;
        this.isLandscape = isLandscape;
        this.onBackState = onBackState;
        this.settingsOpened = settingsOpened;
        this.scrollIndex = scrollIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        yz composer = (yz) obj;
        int changedFlags = (Integer) obj2;
        // V decides from bit 0 of the flags, and from whether the low two bits differ from 2,
        // whether to run the body. When it says no, Y is called instead.
        if (composer.V(changedFlags & 1, (changedFlags & 3) != 2)) {
            LoginViewModel loginViewModel = this.loginViewModel;
            AppSettingsStore appSettingsStore = loginViewModel.settingsStore;
            // Q reads the next stored slot, and the qz.a sentinel means nothing is stored there
            // yet. In that case the callback is created and saved with o0, so later passes return
            // the same instance.
            Object onBackSlot = composer.Q();
            ph empty = qz.a;
            if (onBackSlot == empty) {
                onBackSlot = new SetValueAction(10, this.onBackState);
                composer.o0(onBackSlot);
            }
            wu0 onBack = (wu0) onBackSlot;
            lz1 screen = this.screen;
            // f and h report whether screen or loginViewModel changed. Because the
            // results are combined with a non-short-circuit OR, both checks always run, and either
            // one forces a new callback.
            boolean selectChanged = composer.f(screen) | composer.h(loginViewModel);
            Object selectSlot = composer.Q();
            if (selectChanged || selectSlot == empty) {
                selectSlot = new NavigateAction(loginViewModel, screen, 0);
                composer.o0(selectSlot);
            }
            wu0 onSelect = (wu0) selectSlot;
            boolean openSettingsChanged = composer.f(screen) | composer.h(loginViewModel);
            Object openSettingsSlot = composer.Q();
            if (openSettingsChanged || openSettingsSlot == empty) {
                // The settings and scroll callbacks each capture their own state holder. They are
                // rebuilt on the same two keys as the select callback.
                openSettingsSlot = new ActionTask(this.settingsOpened, loginViewModel, screen);
                composer.o0(openSettingsSlot);
            }
            uu0 openSettings = (uu0) openSettingsSlot;
            boolean scrollChanged = composer.f(screen) | composer.h(loginViewModel);
            Object scrollSlot = composer.Q();
            if (scrollChanged || scrollSlot == empty) {
                scrollSlot = new ScrollIndexSaver(this.scrollIndex, loginViewModel, screen, 8);
                composer.o0(scrollSlot);
            }
            wu0 onScroll = (wu0) scrollSlot;
            ab2 navigationState = loginViewModel.getNavigationState();
            // Places each store's $stable value in its own 3-bit group, shifted by 3, 6, 9, 12 and
            // 15. It ORs in the fixed 0x180000 and passes the result as the last argument of
            // ChannelDetailContent.
            int flags = AppSettingsStore.$stable << 3 | 0x180000 | FavoritesStore.$stable << 6
                    | PlaybackProgressStore.$stable << 9 | ParentalControlStore.$stable << 12
                    | DownloadCoordinator.$stable << 15;
            o91.ChannelDetailContent(this.contentRepository, appSettingsStore, this.favoritesStore, this.playbackProgressStore, this.parentalControlStore, this.downloadCoordinator, onBack, onSelect, openSettings, onScroll, this.isLandscape, navigationState, composer, flags);
        } else {
            composer.Y();
        }
        // Returns cn3.a whether the body ran or was skipped.
        return cn3.a;
    }

    public final ContentRepository contentRepository;
    public final LoginViewModel loginViewModel;
    public final FavoritesStore favoritesStore;
    public final PlaybackProgressStore playbackProgressStore;
    public final ParentalControlStore parentalControlStore;
    public final DownloadCoordinator downloadCoordinator;
    public final lz1 screen;
    public final boolean isLandscape;
    public final lz1 onBackState;
    public final lz1 settingsOpened;
    public final lz1 scrollIndex;
}
