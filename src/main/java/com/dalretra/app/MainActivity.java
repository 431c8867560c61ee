package com.dalretra.app;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalretra.app.data.local.AppSettingsStore;
import com.dalretra.app.data.local.ProfileStore;
import com.dalretra.app.data.model.Channel;
import com.dalretra.app.data.model.MediaKind;
import com.dalretra.app.data.model.PlaylistProfile;

import con.hulkplayerpro.app.R;

import java.util.Locale;

import unnamed.SettingsScreensKt;
import unnamed.AppContentLambda;
import unnamed.TvShellController;
import unnamed.TvShellAction;
import unnamed.PlayerKeyListener;
import unnamed.MutableStateFlowBox;
import unnamed.Language;
import unnamed.LoginRestoreTask;
import kotlinx.coroutines.Job;
import unnamed.ContentRepository;
import unnamed.UiText;
import unnamed.SetsKt;
import unnamed.ActionHandler;
import unnamed.LoginViewModel;
import unnamed.Intrinsics;
import unnamed.BootSetting;
import unnamed.LoadState;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import unnamed.SeekListener;
import unnamed.ChromeClickListener;
import unnamed.StringUtils;
import unnamed.SessionProvider;
import androidx.compose.ui.platform.ComposeView;
import unnamed.ComposeDefaults;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.CrashHandler;
import androidx.core.content.res.ResourcesCompat;
import unnamed.ActivityTracker;
import unnamed.BootstrapCoroutine;
import unnamed.LoginClickListener;
import unnamed.SignupClickListener;
import unnamed.LoginStatusTask;
import unnamed.HideChromeRunnable;
import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import unnamed.ChannelUiHelpersKt;
import unnamed.CoroutineLauncher;
import unnamed.AppContainer;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import unnamed.CrashLogger;
import unnamed.BootstrapTask;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ShellStartupTask;
import unnamed.TimedRunnable;
import unnamed.SurfaceCallback;
import unnamed.SurfaceGate;
import unnamed.PlayerRunnable;
import unnamed.VlcVideoPlayer;

/**
 * One activity for both form factors. On TV it builds a view-based UI, either the login form or a
 * TvShellController; elsewhere it hosts Compose content with edge-to-edge bars.
 */
public final class MainActivity extends ComponentActivity {

    public SessionProvider sessionHolder;
    /**
     * Collects login status for the TV login form. It is cancelled before a new one starts and
     * again when the shell is built.
     */
    public Job loginJob;
    public TvShellController tvScreen;
    /**
     * True once Compose content has been set; refreshScreen clears it when it swaps TV layouts.
     */
    public boolean uiInitialized;
    /**
     * The runnable posted when picture-in-picture ends, kept so it can be removed before it runs.
     */
    public HideChromeRunnable pendingHideRunnable;

    /**
     * The current session-restore job started from onStart.
     */
    public Job resumeJob;
    /**
     * Set in onStop and consumed in onStart to restore the session on return.
     */
    public boolean resumePending;

    /**
     * Fixed in onCreate and read by every callback to choose the TV or phone path.
     */
    public boolean isTvDevice;
    public static final int NO_FLAGS = 0;

    /**
     * Both overloads route to handlePictureInPicture, so either callback updates the tracked
     * state.
     */
    @Override
    public final void onPictureInPictureModeChanged(boolean byDefault) {
        super.onPictureInPictureModeChanged(byDefault);
        handlePictureInPicture(byDefault);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        keyEvent.getClass();

        // شاشة التشغيل بملء الشاشة تلتقط أزرار القنوات والوسائط، وفي البث المباشر أزرار الأسهم، للتنقّل بين القنوات.
        if (isTvDevice && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            TvShellController shell = tvScreen;
            if (shell != null) {
                View findViewById = shell.playerHost;

                View playerHost = findViewById;
                if (playerHost == null) {
                    Intrinsics.throwUninitialized("playerHost");
                    playerHost = null;
                }

                boolean handled = false;
                // Keys are taken here only while the player host is visible in fullscreen mode.
                // BACK and ESCAPE are never taken, so they fall through to super.dispatchKeyEvent
                // and the normal back handling.
                if (playerHost.getVisibility() == View.VISIBLE &&
                        shell.fullscreenActive && keyEvent.getAction() == 0 &&
                        keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK &&
                        keyEvent.getKeyCode() != KeyEvent.KEYCODE_ESCAPE) {

                    Channel channel = shell.playingChannel;
                    // A null playing channel gives a null kind, so isLive is false and the arrow
                    // keys never zap.
                    MediaKind kind = (MediaKind) (channel != null ? channel.getKind() : null);
                    boolean isLive = kind == MediaKind.LIVE;

                    switch (keyEvent.getKeyCode()) {
                        // Media next/previous and channel up/down zap one step whether or not the
                        // chrome is visible and whatever the channel kind.
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                        case KeyEvent.KEYCODE_CHANNEL_UP:
                            handled = shell.zapByStep(1);
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        case KeyEvent.KEYCODE_CHANNEL_DOWN:
                            handled = shell.zapByStep(-1);
                            break;
                        default:
                            View playerChrome = shell.playerChrome;

                            View chromeView = playerChrome;
                            if (playerChrome == null) {
                                Intrinsics.throwUninitialized("playerChrome");
                                chromeView = null;
                            }
                            boolean visible = chromeView.getVisibility() == View.VISIBLE;

                            // With the chrome already showing, a key only restarts the auto-hide
                            // timer and is left unhandled, so it still moves focus between the
                            // chrome's buttons.
                            if (visible) {
                                shell.scheduleAutoHide();
                            } else {
                                int keyCode = keyEvent.getKeyCode();
                                // Arrow keys zap only for live channels and only while the chrome
                                // is hidden. For anything else, the first press of a remaining key
                                // just reveals the chrome, focuses play and is consumed.
                                if (isLive && (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
                                    handled = shell.zapByStep(1);
                                } else if (isLive && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
                                    handled = shell.zapByStep(-1);
                                } else {
                                    // إن لم تظهر اللوحة فالضغطة الأولى توقظها فقط
                                    shell.setPlayerChromeVisible(true);

                                    View playerPlay = shell.playerPlay;

                                    View focusTarget = playerPlay;
                                    if (playerPlay == null) {
                                        Intrinsics.throwUninitialized("playerPlay");
                                        focusTarget = null;
                                    }
                                    focusTarget.requestFocus();
                                    handled = true;
                                }
                            }
                            break;
                    }
                }
                // A consumed key returns here, so a D-pad press that zapped does not update the
                // arrow timestamp below.
                if (handled) {
                    return true;
                }
            }
            // This runs for every unconsumed key-down on TV, even when no shell exists yet. It
            // records the time of the last arrow press.
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // تسجيل وقت آخر ضغطة على أزرار الاتجاه
                    ChannelUiHelpersKt.setVolatileStamp(SystemClock.uptimeMillis());
                    break;
            }
        }

        // Any throwable from normal dispatch is logged and the key is reported as consumed. TV
        // also writes it to the crash log.
        try {
            SystemClock.uptimeMillis();
            boolean result = super.dispatchKeyEvent(keyEvent);

            return result;
        } catch (Throwable e) {
            if (isTvDevice) {
                int i = CrashLogger.level;
                CrashLogger.log(this, "key-crash " + e.getClass().getSimpleName() + ": " + e.getMessage());
            }
            Log.e("DalreTra", "dispatchKeyEvent", e);
            return true;
        }
    }

    /**
     * Switches the TV UI between the login form and the app shell, building the shell at most once
     * while it exists.
     */
    public final void refreshScreen(boolean forceReset) {
        Application application = getApplication();
        application.getClass();

        AppContainer appContainer = ((DalreTraApp) application).getContainer();
        LoginViewModel loginViewModel = appContainer.loginViewModel;

        // Nothing changes while a login is in progress, so a caller must run this again once
        // loading ends.
        Boolean bool = (Boolean) loginViewModel.isLoading().getValue();
        boolean loading = bool;
        if (loading) {
            return;
        }

        boolean hasSession = loginViewModel.getLibrarySync() != null;
        // The login form is built unless forceReset is true and a library session exists, so a
        // call with forceReset false always lands on the form, even for a signed-in user.
        if (!forceReset || !hasSession) {
            TvShellController existingShell = tvScreen;
            if (existingShell != null) {
                // The old shell's jobs are cancelled before its reference is dropped, so its
                // coroutines stop driving views that the login layout replaces.
                existingShell.cancelJobs();
            }
            tvScreen = null;

            // Cleared on both TV paths, though only onCreate's Compose setup reads it.
            uiInitialized = false;
            setContentView(R.layout.activity_tv_login);
            Application app = getApplication();
            app.getClass();
            AppContainer container = ((DalreTraApp) app).getContainer();

            LoginViewModel vm = container.loginViewModel;

            final View formView = findViewById(R.id.tv_login_form);

            final EditText codeField = (EditText) findViewById(R.id.tv_login_code);
            final EditText usernameField = (EditText) findViewById(R.id.tv_login_username);
            final EditText passwordField = (EditText) findViewById(R.id.tv_login_password);
            final TextView errorView = (TextView) findViewById(R.id.tv_login_error);
            final Button submitBtn = (Button) findViewById(R.id.tv_login_start);
            final Button signupBtn = (Button) findViewById(R.id.tv_login_signup);
            final ProgressBar spinner = (ProgressBar) findViewById(R.id.tv_login_progress);
            final TextView subtitle = (TextView) findViewById(R.id.tv_login_welcome);

            // خط واحد للواجهة (Cairo Regular) — والعناوين Cairo Bold فقط.
            final Typeface cairoMd = ResourcesCompat.getFont(this, R.font.cairo_regular);
            final Typeface cairoBd = ResourcesCompat.getFont(this, R.font.cairo_bold);
            subtitle.setTypeface(cairoBd);
            codeField.setTypeface(cairoMd);
            usernameField.setTypeface(cairoMd);
            passwordField.setTypeface(cairoMd);
            errorView.setTypeface(cairoMd);
            submitBtn.setTypeface(cairoBd);
            signupBtn.setTypeface(cairoMd);

            AppSettingsStore settings = vm.settingsStore;

            ProfileStore profileStore = vm.profileStore;

            // Only English lays the form out left to right; every other language gets
            // right-aligned, right-to-left text.
            boolean isLtr = settings.getLanguage().getValue() == Language.English;
            int viewGravity = isLtr ? (Gravity.LEFT | Gravity.CENTER_VERTICAL) : (Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            int viewTextAlign = isLtr ? Gravity.LEFT : Gravity.RIGHT;
            int txtDirection = isLtr ? View.TEXT_DIRECTION_LTR : View.TEXT_DIRECTION_RTL;
            int textAlignment = View.TEXT_ALIGNMENT_GRAVITY;

            for (EditText input : SetsKt.asList(new EditText[]{codeField, usernameField, passwordField})) {
                input.setGravity(viewGravity);
                input.setTextDirection(txtDirection);
                input.setTextAlignment(textAlignment);
            }

            subtitle.setGravity(viewTextAlign);
            subtitle.setTextDirection(txtDirection);
            subtitle.setTextAlignment(textAlignment);

            errorView.setGravity(viewTextAlign);
            errorView.setTextDirection(txtDirection);
            errorView.setTextAlignment(textAlignment);

            formView.setVisibility(View.VISIBLE);

            PlaylistProfile activeProfile = profileStore.getActiveProfile();
            if (activeProfile != null) {
                // تعبئة الحقول الفارغة من الحساب النشط المحفوظ.
                CharSequence text = codeField.getText();
                text.getClass();

                if (text.length() == 0) {
                    codeField.setText(activeProfile.getDisplayName());
                }

                CharSequence text2 = usernameField.getText();
                text2.getClass();

                if (text2.length() == 0) {
                    usernameField.setText(activeProfile.getUsername());
                }

                CharSequence text3 = passwordField.getText();
                text3.getClass();

                if (text3.length() == 0) {
                    String passwordForProfile = profileStore.passwordFor(activeProfile);
                    if (passwordForProfile != null) {
                        passwordField.setText(passwordForProfile);
                    }
                }
            }

            submitBtn.setOnClickListener(new LoginClickListener(submitBtn, spinner, errorView, this, codeField, usernameField, passwordField, vm));
            signupBtn.setOnClickListener(new SignupClickListener(0, this, vm));

            // The previous status job is cancelled first, so only one collector writes into
            // errorView.
            Job activeJob = loginJob;

            if (activeJob != null) {
                activeJob.cancel(null);
            }

            loginJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoginStatusTask(vm, errorView, null, 23), 3);
            codeField.requestFocus();
            return;
        }

        // With a shell already built this branch does nothing, so repeated calls with forceReset
        // true and a session are no-ops.
        if (tvScreen == null) {
            uiInitialized = false;

            Job activeJob2 = loginJob;
            if (activeJob2 != null) {
                activeJob2.cancel(null);
            }

            Application application2 = getApplication();
            application2.getClass();

            AppContainer container2 = ((DalreTraApp) application2).getContainer();
            LoginViewModel loginViewModel2 = container2.loginViewModel;

            ContentRepository librarySync = loginViewModel2.getLibrarySync();
            // librarySync is read again from the container. If it is null, nothing is built and
            // tvScreen stays null.
            if (librarySync != null) {
                // تُعرض التمهيدة فوراً (الشعار + ثلاث بطاقات) بمجرد وصولنا للشاشة
                View firstView = findViewById(R.id.tv_bootstrap);

                // After onCreate, the activity_tv_app layout with tv_bootstrap is already set, so
                // it is reused and the splash keeps showing. Coming from the login layout there is
                // no tv_bootstrap, and the app layout is inflated fresh.
                boolean isBootstrapView = firstView != null;

                TvShellController shell = new TvShellController(this, loginViewModel2, librarySync);
                if (!isBootstrapView) {
                    setContentView(R.layout.activity_tv_app);
                }

                View findViewById2 = findViewById(R.id.tv_page);
                findViewById2.getClass();

                shell.page = (FrameLayout) findViewById2;

                View findViewById3 = findViewById(R.id.tv_bootstrap);
                findViewById3.getClass();

                shell.bootstrap = findViewById3;

                View findViewById4 = findViewById(R.id.tv_splash_mark);
                findViewById4.getClass();

                shell.splashMark = findViewById4;

                View findViewById5 = findViewById(R.id.tv_boot_panel);
                findViewById5.getClass();

                shell.bootPanel = findViewById5;

                View findViewById6 = findViewById(R.id.tv_bootstrap_status);
                findViewById6.getClass();

                shell.bootstrapStatus = (TextView) findViewById6;
                View findViewById7 = findViewById(R.id.tv_dock);
                findViewById7.getClass();

                shell.dock = (LinearLayout) findViewById7;

                View findViewById8 = findViewById(R.id.tv_dock_bar);
                findViewById8.getClass();

                shell.dockBar = findViewById8;

                View findViewById9 = findViewById(R.id.tv_dock_scroll);
                findViewById9.getClass();

                shell.dockScroll = findViewById9;

                // شريط التمرير بعرض 0.7 من الشاشة، في أسفل الوسط.
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                // The dock scroll takes 70% of the screen width, so a 1920 px screen gives 1344
                // px.
                int dockWidth = (int) (screenWidth * 0.7f);
                // -2 is WRAP_CONTENT.
                int dockHeight = -2;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dockWidth, dockHeight);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

                View dockScrollView = shell.dockScroll;
                if (dockScrollView == null) {
                    Intrinsics.throwUninitialized("dockScroll");
                    dockScrollView = null;
                }
                dockScrollView.setLayoutParams(layoutParams);

                View findViewById10 = findViewById(R.id.tv_player);
                findViewById10.getClass();

                shell.playerHost = (FrameLayout) findViewById10;

                View findViewById11 = findViewById(R.id.tv_player_surface);
                findViewById11.getClass();

                shell.playerSurface = (FrameLayout) findViewById11;

                View findViewById12 = findViewById(R.id.tv_player_cover);
                findViewById12.getClass();

                shell.playerCover = findViewById12;

                View findViewById13 = findViewById(R.id.tv_player_status);
                findViewById13.getClass();

                shell.playerStatus = (TextView) findViewById13;

                View findViewById14 = findViewById(R.id.tv_player_chrome);
                findViewById14.getClass();

                shell.playerChrome = findViewById14;

                View findViewById15 = findViewById(R.id.tv_player_title);
                findViewById15.getClass();

                shell.playerTitle = (TextView) findViewById15;

                View findViewById16 = findViewById(R.id.tv_player_play);
                findViewById16.getClass();

                shell.playerPlay = (ImageButton) findViewById16;

                View findViewById17 = findViewById(R.id.tv_player_seek);
                findViewById17.getClass();

                shell.playerSeek = (SeekBar) findViewById17;

                View findViewById18 = findViewById(R.id.tv_player_time);
                findViewById18.getClass();

                shell.playerTime = (TextView) findViewById18;

                View findViewById19 = findViewById(R.id.tv_player_duration);
                findViewById19.getClass();

                shell.playerDuration = (TextView) findViewById19;
                TextView playerTime = shell.playerTime;

                TextView textView = playerTime;
                if (playerTime == null) {
                    Intrinsics.throwUninitialized("playerTime");
                    textView = null;
                }

                // Time labels render with the US locale whatever the app language is.
                textView.setTextLocale(Locale.US);

                TextView playerDuration = shell.playerDuration;
                TextView textView2 = playerDuration;
                if (playerDuration == null) {
                    Intrinsics.throwUninitialized("playerDuration");
                    textView2 = null;
                }

                textView2.setTextLocale(Locale.US);

                TextView playerTime2 = shell.playerTime;

                TextView textView3 = playerTime2;
                if (playerTime2 == null) {
                    Intrinsics.throwUninitialized("playerTime");
                    textView3 = null;
                }

                TvShellController.setTextFont(shell, textView3, false, 3);

                TextView playerDuration2 = shell.playerDuration;

                TextView textView4 = playerDuration2;
                if (playerDuration2 == null) {
                    Intrinsics.throwUninitialized("playerDuration");
                    textView4 = null;
                }

                TvShellController.setTextFont(shell, textView4, false, 3);

                View findViewById20 = findViewById(R.id.tv_player_rew30);
                findViewById20.getClass();

                shell.playerRew = findViewById20;

                View findViewById21 = findViewById(R.id.tv_player_fwd30);
                findViewById21.getClass();

                shell.playerFwd = findViewById21;

                View findViewById22 = findViewById(R.id.tv_player_prev);
                findViewById22.getClass();

                shell.playerPrev = findViewById22;

                View findViewById23 = findViewById(R.id.tv_player_next);
                findViewById23.getClass();

                shell.playerNext = findViewById23;

                View findViewById24 = findViewById(R.id.tv_player_fill);
                findViewById24.getClass();

                shell.playerFill = (ImageButton) findViewById24;

                View findViewById25 = findViewById(R.id.tv_player_audio);
                findViewById25.getClass();

                shell.playerAudio = (ImageButton) findViewById25;

                View findViewById26 = findViewById(R.id.tv_player_subs);
                findViewById26.getClass();

                shell.playerSubs = (ImageButton) findViewById26;

                shell.splashActive = isBootstrapView;

                View view = shell.bootstrap;

                View firstView3 = view;
                if (view == null) {
                    Intrinsics.throwUninitialized("bootstrap");
                    firstView3 = null;
                }

                firstView3.setVisibility(View.VISIBLE);

                TextView textView5 = shell.bootstrapStatus;

                TextView textView6 = textView5;
                if (textView5 == null) {
                    Intrinsics.throwUninitialized("bootstrapStatus");
                    textView6 = null;
                }

                TvShellController.setTextFont(shell, textView6, false, 3);

                LinearLayout cardsLayout = (LinearLayout) findViewById(R.id.tv_boot_cards);
                // The cards are cleared first, so building on a reused bootstrap layout never adds
                // a second set.
                cardsLayout.removeAllViews();

                AppSettingsStore settingsStore = shell.settingsStore;

                // Cards are added in the order movies, series, live, and all three start as
                // Pending.
                shell.bootMovies = shell.addBootCard(cardsLayout, R.drawable.tv_ic_movie, settingsStore.translate(UiText.moviesTitle));
                shell.bootSeries = shell.addBootCard(cardsLayout, R.drawable.tv_ic_series, settingsStore.translate(UiText.seriesTitle));
                shell.bootLive = shell.addBootCard(cardsLayout, R.drawable.tv_ic_live, settingsStore.translate(UiText.liveTitle));

                BootSetting bootSetting = shell.bootMovies;

                BootSetting bootSetting2 = bootSetting;
                if (bootSetting == null) {
                    Intrinsics.throwUninitialized("bootMovies");
                    bootSetting2 = null;
                }

                LoadState loadState = LoadState.Pending;
                shell.bindBootCard(bootSetting2, loadState);

                BootSetting bootSetting3 = shell.bootSeries;

                BootSetting bootSetting4 = bootSetting3;
                if (bootSetting3 == null) {
                    Intrinsics.throwUninitialized("bootSeries");
                    bootSetting4 = null;
                }

                shell.bindBootCard(bootSetting4, loadState);

                BootSetting bootSetting5 = shell.bootLive;

                BootSetting bootSetting6 = bootSetting5;
                if (bootSetting5 == null) {
                    Intrinsics.throwUninitialized("bootLive");
                    bootSetting6 = null;
                }

                shell.bindBootCard(bootSetting6, loadState);

                // A reused bootstrap shows only the splash mark. A freshly inflated one hides the
                // mark and shows the status panel instead.
                if (isBootstrapView) {
                    View view2 = shell.splashMark;

                    View findViewById27 = view2;
                    if (view2 == null) {
                        Intrinsics.throwUninitialized("splashMark");
                        findViewById27 = null;
                    }

                    findViewById27.setVisibility(View.VISIBLE);

                    View view3 = shell.bootPanel;
                    View view4 = view3;
                    if (view3 == null) {
                        Intrinsics.throwUninitialized("bootPanel");
                        view4 = null;
                    }

                    view4.setVisibility(View.GONE);
                } else {

                    String string = settingsStore.translate(UiText.bootstrapPreparing);
                    shell.splashActive = false;

                    View view5 = shell.splashMark;

                    View findViewById28 = view5;
                    if (view5 == null) {
                        Intrinsics.throwUninitialized("splashMark");
                        findViewById28 = null;
                    }

                    findViewById28.setVisibility(View.GONE);

                    View view6 = shell.bootPanel;
                    View view7 = view6;
                    if (view6 == null) {
                        Intrinsics.throwUninitialized("bootPanel");
                        view7 = null;
                    }

                    view7.setVisibility(View.VISIBLE);

                    float density = getResources().getDisplayMetrics().density;
                    int min = (int) (520 * density);
                    int dimensionPixelSize = (int) (80 * density);

                    int screenWidth2 = getResources().getDisplayMetrics().widthPixels;

                    View view8 = shell.bootPanel;
                    View view9 = view8;
                    if (view8 == null) {
                        Intrinsics.throwUninitialized("bootPanel");
                        view9 = null;
                    }

                    ViewGroup.LayoutParams layoutParams2 = view9.getLayoutParams();
                    // The cast requires bootPanel's parent to be a FrameLayout.
                    layoutParams2.getClass();

                    FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) layoutParams2;
                    // The boot panel is the screen width minus an 80 dp margin, clamped to 260–520
                    // dp. At density 2 and 1920 px wide this gives min(1040, max(520, 1760)) =
                    // 1040 px. At 800 px wide it gives max(520, 640) = 640 px, and at 500 px wide
                    // the floor gives 520 px.
                    layoutParams3.width = Math.min(min, Math.max(min / 2, screenWidth2 - dimensionPixelSize));
                    layoutParams3.gravity = Gravity.CENTER;

                    View view10 = shell.bootPanel;
                    View view11 = view10;
                    if (view10 == null) {
                        Intrinsics.throwUninitialized("bootPanel");
                        view11 = null;
                    }

                    view11.setLayoutParams(layoutParams3);

                    // When the translation is null, the status keeps its current text.
                    if (string != null) {
                        TextView textView7 = shell.bootstrapStatus;
                        TextView textView8 = textView7;
                        if (textView7 == null) {
                            Intrinsics.throwUninitialized("bootstrapStatus");
                            textView8 = null;
                        }

                        textView8.setText(string);
                    }
                }
                TextView textView9 = shell.playerStatus;
                TextView textView10 = textView9;
                if (textView9 == null) {
                    Intrinsics.throwUninitialized("playerStatus");
                    textView10 = null;
                }

                TvShellController.setTextFont(shell, textView10, true, 2);

                TextView textView11 = shell.playerTitle;
                TextView textView12 = textView11;
                if (textView11 == null) {
                    Intrinsics.throwUninitialized("playerTitle");
                    textView12 = null;
                }

                TvShellController.setTextFont(shell, textView12, true, 2);

                ActionHandler handler = new ActionHandler(shell, 0);

                shell.streamSource.setUrlProvider(handler);

                getOnBackPressedDispatcher().addCallback(this, shell.backCallback);

                shell.initialize();

                View dockScrollView2 = shell.dockScroll;
                View dockScrollView3 = dockScrollView2;
                if (dockScrollView2 == null) {
                    Intrinsics.throwUninitialized("dockScroll");
                    dockScrollView3 = null;
                }

                dockScrollView3.setVisibility(View.GONE);

                View findViewById29 = findViewById(R.id.tv_player_close);
                findViewById29.getClass();

                TvShellAction clickAction = new TvShellAction(shell, 6);

                TvShellController.bindFocusable(shell, findViewById29, null, clickAction, 29);

                ImageButton imageButton = shell.playerPlay;

                ImageButton imageButton2 = imageButton;
                if (imageButton == null) {
                    Intrinsics.throwUninitialized("playerPlay");
                    imageButton2 = null;
                }

                TvShellAction playAction = new TvShellAction(shell, 7);
                TvShellController.bindFocusable(shell, imageButton2, null, playAction, 31);

                View view12 = shell.playerRew;

                View rewindView = view12;
                if (view12 == null) {
                    Intrinsics.throwUninitialized("playerRew");
                    rewindView = null;
                }

                TvShellAction rewindAction = new TvShellAction(shell, 8);
                TvShellController.bindFocusable(shell, rewindView, null, rewindAction, 31);

                View view13 = shell.playerFwd;

                View forwardView = view13;
                if (view13 == null) {
                    Intrinsics.throwUninitialized("playerFwd");
                    forwardView = null;
                }

                TvShellAction forwardAction = new TvShellAction(shell, 9);
                TvShellController.bindFocusable(shell, forwardView, null, forwardAction, 31);

                View view14 = shell.playerPrev;

                View prevView = view14;
                if (view14 == null) {
                    Intrinsics.throwUninitialized("playerPrev");
                    prevView = null;
                }

                TvShellAction prevAction = new TvShellAction(shell, 10);
                TvShellController.bindFocusable(shell, prevView, null, prevAction, 29);

                View view15 = shell.playerNext;

                View nextView = view15;
                if (view15 == null) {
                    Intrinsics.throwUninitialized("playerNext");
                    nextView = null;
                }

                TvShellAction nextAction = new TvShellAction(shell, 11);
                TvShellController.bindFocusable(shell, nextView, null, nextAction, 27);

                ImageButton imageButton3 = shell.playerFill;
                ImageButton imageButton4 = imageButton3;

                TvShellAction fillAction = new TvShellAction(shell, 12);

                if (imageButton3 == null) {
                    Intrinsics.throwUninitialized("playerFill");
                    imageButton4 = null;
                }
                TvShellController.bindFocusable(shell, imageButton4, null, fillAction, 31);

                ImageButton imageButton5 = shell.playerAudio;

                ImageButton imageButton6 = imageButton5;
                if (imageButton5 == null) {
                    Intrinsics.throwUninitialized("playerAudio");
                    imageButton6 = null;
                }

                TvShellAction audioAction = new TvShellAction(shell, 13);
                TvShellController.bindFocusable(shell, imageButton6, null, audioAction, 31);

                ImageButton imageButton7 = shell.playerSubs;

                ImageButton imageButton8 = imageButton7;
                if (imageButton7 == null) {
                    Intrinsics.throwUninitialized("playerSubs");
                    imageButton8 = null;
                }

                TvShellAction subAction = new TvShellAction(shell, 14);
                TvShellController.bindFocusable(shell, imageButton8, null, subAction, 27);

                SeekBar seekBar = shell.playerSeek;

                SeekBar seekBar2 = seekBar;
                if (seekBar == null) {
                    Intrinsics.throwUninitialized("playerSeek");
                    seekBar2 = null;
                }

                // Each D-pad press on the seek bar moves its progress by 20 units.
                seekBar2.setKeyProgressIncrement(20);

                SeekBar seekBar3 = shell.playerSeek;

                SeekBar seekBar4 = seekBar3;
                if (seekBar3 == null) {
                    Intrinsics.throwUninitialized("playerSeek");
                    seekBar4 = null;
                }

                seekBar4.setOnSeekBarChangeListener(new SeekListener(shell));
                View view16 = shell.playerSeek;

                View seekView = view16;
                if (view16 == null) {
                    Intrinsics.throwUninitialized("playerSeek");
                    seekView = null;
                }

                seekView.setOnKeyListener(new PlayerKeyListener(shell, 1));
                View view17 = shell.playerHost;

                View hostView = view17;
                if (view17 == null) {
                    Intrinsics.throwUninitialized("playerHost");
                    hostView = null;
                }

                hostView.setOnKeyListener(new PlayerKeyListener(shell, 0));
                View view18 = shell.playerChrome;

                View chromeView = view18;
                if (view18 == null) {
                    Intrinsics.throwUninitialized("playerChrome");
                    chromeView = null;
                }

                chromeView.setOnClickListener(new ChromeClickListener(shell, 1));

                // Focus map: close, fill, audio and subtitles move down to the seek bar. The seek
                // bar moves up to fill and down to play. Play, rewind, forward, previous and next
                // move up to the seek bar.
                View view19 = findViewById(R.id.tv_player_close);
                int nextFocusDownId = R.id.tv_player_seek;

                view19.setNextFocusDownId(nextFocusDownId);

                ImageButton imageButton9 = shell.playerFill;

                ImageButton imageButton10 = imageButton9;
                if (imageButton9 == null) {
                    Intrinsics.throwUninitialized("playerFill");
                    imageButton10 = null;
                }

                imageButton10.setNextFocusDownId(nextFocusDownId);

                ImageButton imageButton11 = shell.playerAudio;

                ImageButton imageButton12 = imageButton11;
                if (imageButton11 == null) {
                    Intrinsics.throwUninitialized("playerAudio");
                    imageButton12 = null;
                }

                imageButton12.setNextFocusDownId(nextFocusDownId);

                ImageButton imageButton13 = shell.playerSubs;

                ImageButton imageButton14 = imageButton13;
                if (imageButton13 == null) {
                    Intrinsics.throwUninitialized("playerSubs");
                    imageButton14 = null;
                }

                imageButton14.setNextFocusDownId(nextFocusDownId);

                SeekBar seekBar5 = shell.playerSeek;

                SeekBar seekBar6 = seekBar5;
                if (seekBar5 == null) {
                    Intrinsics.throwUninitialized("playerSeek");
                    seekBar6 = null;
                }
                int nextFocusUpId = R.id.tv_player_fill;

                seekBar6.setNextFocusUpId(nextFocusUpId);

                SeekBar seekBar7 = shell.playerSeek;

                SeekBar seekBar8 = seekBar7;
                if (seekBar7 == null) {
                    Intrinsics.throwUninitialized("playerSeek");
                    seekBar8 = null;
                }
                int nextFocusDownId2 = R.id.tv_player_play;

                seekBar8.setNextFocusDownId(nextFocusDownId2);

                ImageButton imageButton15 = shell.playerPlay;

                ImageButton imageButton16 = imageButton15;
                if (imageButton15 == null) {
                    Intrinsics.throwUninitialized("playerPlay");
                    imageButton16 = null;
                }

                imageButton16.setNextFocusUpId(R.id.tv_player_seek);

                View view20 = shell.playerRew;

                View view21 = view20;
                if (view20 == null) {
                    Intrinsics.throwUninitialized("playerRew");
                    view21 = null;
                }

                view21.setNextFocusUpId(R.id.tv_player_seek);

                View view22 = shell.playerFwd;

                View view23 = view22;
                if (view22 == null) {
                    Intrinsics.throwUninitialized("playerFwd");
                    view23 = null;
                }

                view23.setNextFocusUpId(R.id.tv_player_seek);

                View view24 = shell.playerPrev;

                View view25 = view24;
                if (view24 == null) {
                    Intrinsics.throwUninitialized("playerPrev");
                    view25 = null;
                }

                view25.setNextFocusUpId(R.id.tv_player_seek);

                View view26 = shell.playerNext;

                View view27 = view26;
                if (view26 == null) {
                    Intrinsics.throwUninitialized("playerNext");
                    view27 = null;
                }

                view27.setNextFocusUpId(R.id.tv_player_seek);
                FrameLayout surfaceView = shell.playerSurface;

                FrameLayout frameLayout = surfaceView;
                if (surfaceView == null) {
                    Intrinsics.throwUninitialized("playerSurface");
                    frameLayout = null;
                }

                VlcVideoPlayer player = shell.obtainPlayer();
                SurfaceGate gate = new SurfaceGate(6);

                player.runOnMainThread(new SurfaceCallback(player, false, frameLayout, gate, this));

                VlcVideoPlayer player2 = shell.obtainPlayer();
                player2.executor.execute(new PlayerRunnable(6, player2));

                View view28 = shell.playerHost;

                View view29 = view28;
                if (view28 == null) {
                    Intrinsics.throwUninitialized("playerHost");
                    view29 = null;
                }

                // The player host is visible from the start but neither clickable nor focusable.
                // Its chrome and status are hidden and the cover is shown.
                view29.setVisibility(View.VISIBLE);

                View view30 = shell.playerHost;

                View playerHost = view30;
                if (view30 == null) {
                    Intrinsics.throwUninitialized("playerHost");
                    playerHost = null;
                }

                playerHost.setClickable(false);

                View view31 = shell.playerHost;

                View view32 = view31;
                if (view31 == null) {
                    Intrinsics.throwUninitialized("playerHost");
                    view32 = null;
                }

                view32.setFocusable(false);

                View view33 = shell.playerChrome;

                View view34 = view33;
                if (view33 == null) {
                    Intrinsics.throwUninitialized("playerChrome");
                    view34 = null;
                }

                view34.setVisibility(View.GONE);

                TextView textView13 = shell.playerStatus;

                TextView textView14 = textView13;
                if (textView13 == null) {
                    Intrinsics.throwUninitialized("playerStatus");
                    textView14 = null;
                }

                textView14.setVisibility(View.GONE);

                View view35 = shell.playerCover;

                View view36 = view35;
                if (view35 == null) {
                    Intrinsics.throwUninitialized("playerCover");
                    view36 = null;
                }

                view36.setVisibility(View.VISIBLE);

                View view37 = shell.bootstrap;

                View view38 = view37;
                if (view37 == null) {
                    Intrinsics.throwUninitialized("bootstrap");
                    view38 = null;
                }

                // In the shared FrameLayout this draws the bootstrap above the player host.
                view38.bringToFront();

                VlcVideoPlayer player3 = shell.obtainPlayer();
                player3.runOnMainThread(new TimedRunnable(player3, 40, 6));

                CoroutineContext uiDispatcher = Dispatchers.getMain();

                ShellStartupTask startupTask = new ShellStartupTask(shell, null, 8);
                CoroutineScope jobScope = shell.scope;

                // The startup task runs on the main dispatcher, while the bootstrap coroutine uses
                // the scope's own context. Neither waits for the other.
                CoroutineLauncher.launch(jobScope, uiDispatcher, startupTask, 2);

                BootstrapCoroutine coroutine = new BootstrapCoroutine(shell, null);
                CoroutineLauncher.launch(jobScope, null, coroutine, 3);

                // tvScreen is assigned only after all wiring is done, so key dispatch, onStop and
                // later calls see either no shell or a complete one. A throw during the build
                // leaves it null, and the next call starts over.
                tvScreen = shell;
            }
        }
    }

    /**
     * Tracks picture-in-picture state for the phone UI; TV returns at once.
     */
    public final void handlePictureInPicture(boolean z) {
        if (isTvDevice) {
            // واجهة التلفاز لا تستخدم PiP
            return;
        }
        // Any pending runnable is removed first, so at most one stays posted.
        HideChromeRunnable hideChromeRunnable = pendingHideRunnable;
        if (hideChromeRunnable != null) {
            getWindow().getDecorView().removeCallbacks(hideChromeRunnable);
        }

        pendingHideRunnable = null;

        if (z) {

            MutableStateFlowBox pipState = ActivityTracker.stateFlow;
            Boolean pipTrue = Boolean.TRUE;

            pipState.getClass();
            pipState.setValue(null, pipTrue);
            return;
        }
        // Leaving picture-in-picture clears the state. A finishing activity ends the app;
        // otherwise a runnable is posted 200 ms later and kept so that onDestroy or the next mode
        // change can remove it.
        MutableStateFlowBox backgroundState = ActivityTracker.stateFlow;
        Boolean pipFalse = Boolean.FALSE;

        backgroundState.getClass();
        backgroundState.setValue(null, pipFalse);

        if (this.isFinishing()) {
            ActivityTracker.finishApp(this);
            return;
        }

        HideChromeRunnable hideChromeRunnable2 = new HideChromeRunnable(this, 1);
        pendingHideRunnable = hideChromeRunnable2;

        getWindow().getDecorView().postDelayed(hideChromeRunnable2, 200L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        PackageManager packageManager = getPackageManager();
        boolean hasFeature = packageManager.hasSystemFeature("android.software.leanback");
        Configuration configuration = getResources().getConfiguration();
        boolean z = false;
        // A device counts as TV if it has the leanback feature or runs in television UI mode;
        // either one is enough.
        if (hasFeature || (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
            z = true;
        }
        isTvDevice = z;

        Application application = getApplication();
        application.getClass();

        AppContainer container = ((DalreTraApp) application).getContainer();
        sessionHolder = new SessionProvider(container.sessionSource);

        if (isTvDevice) {
            // TV keeps the system bars visible.
            SettingsScreensKt.setSystemBarsVisible(getWindow(), true);

            // The new crash handler is given the previous default handler rather than dropping it.
            Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, defaultExceptionHandler));

            int i = CrashLogger.level;
            String str = Build.MODEL;
            String str2 = Build.MANUFACTURER;

            Integer version = Build.VERSION.SDK_INT;

            boolean hasFeature2 = getPackageManager().hasSystemFeature("android.software.leanback");
            // Writes a line such as "start model=… manufacturer=… sdk=33 leanback=true".
            CrashLogger.log(this, StringUtils.concat("start model=", str, " manufacturer=", str2, " sdk=").append(version.intValue()).append(" leanback=").append(hasFeature2).toString());

            Application app = getApplication();
            app.getClass();
            AppContainer appContainer = ((DalreTraApp) app).getContainer();

            LoginViewModel loginVm = appContainer.loginViewModel;
            // The app layout and its restoring status are shown before restore starts.
            // refreshScreen later finds tv_bootstrap here and reuses this layout.
            setContentView(R.layout.activity_tv_app);

            View bootstrapView = findViewById(R.id.tv_bootstrap);
            if (bootstrapView != null) {
                bootstrapView.setVisibility(View.VISIBLE);
            }

            TextView statusText = (TextView) findViewById(R.id.tv_bootstrap_status);
            if (statusText != null) {
                statusText.setText(getString(R.string.tv_restoring_session));
                statusText.setVisibility(View.VISIBLE);
            }

            // Session restore and the bootstrap task are launched side by side; neither waits for
            // the other.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoginRestoreTask(loginVm, this, null, 2), 3);

            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new BootstrapTask(loginVm, null, NO_FLAGS), 3);

            return;
        }

        MutableStateFlowBox appLifecycle = ActivityTracker.stateFlow;

        ActivityTracker.appContext = getApplicationContext();
        EdgeToEdge.enable(this);

        // The phone UI hides the system bars after edge-to-edge is applied, while TV shows them.
        SettingsScreensKt.setSystemBarsVisible(getWindow(), false);

        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        insetsController.hide(WindowInsetsCompat.Type.systemBars());

        // Compose content is set at most once per activity instance.
        if (this.uiInitialized) {
            return;
        }

        this.uiInitialized = true;

        Job activeJob = this.loginJob;

        if (activeJob != null) {
            activeJob.cancel(null);
        }

        Application application2 = getApplication();
        application2.getClass();

        AppContainer appContainer2 = ((DalreTraApp) application2).getContainer();

        AppContentLambda appContentLambda = new AppContentLambda(appContainer2, this, 0);
        Function2 composableLambda = ComposableLambdaKt.composableLambdaInstance(1367876674, true, appContentLambda);

        ViewGroup.LayoutParams layoutParams = ComposeDefaults.defaultLayoutParams;

        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);

        // An existing ComposeView at the root of the content frame gets the new content, so a
        // second one is never added.
        View childView = viewGroup.getChildAt(0);

        ComposeView composeView = childView instanceof ComposeView ? (ComposeView) childView : null;

        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableLambda);
            return;
        }

        ComposeView composeView2 = new ComposeView(this);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent(composableLambda);
        View decorView3 = getWindow().getDecorView();

        // The lifecycle, ViewModel store and saved-state owners are set on the decor view only
        // when missing, and before setContentView, so the ComposeView finds them when it attaches.
        if (ViewTreeLifecycleOwner.get(decorView3) == null) {
            decorView3.setTag(R.id.view_tree_lifecycle_owner, this);
        }

        if (ViewTreeViewModelStoreOwner.get(decorView3) == null) {
            decorView3.setTag(R.id.view_tree_view_model_store_owner, this);
        }

        if (ViewTreeSavedStateRegistryOwner.get(decorView3) == null) {
            decorView3.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView2, ComposeDefaults.defaultLayoutParams);
    }

    @Override
    public final void onDestroy() {
        // The posted runnable is removed so it cannot run after the activity is gone.
        HideChromeRunnable hideChromeRunnable = pendingHideRunnable;
        if (hideChromeRunnable != null) {
            getWindow().getDecorView().removeCallbacks(hideChromeRunnable);
        }

        pendingHideRunnable = null;

        // Only the phone UI ends the app here.
        if (!isTvDevice) {
            ActivityTracker.finishApp(this);
        }

        // The shell's jobs are cancelled before the reference is dropped.
        TvShellController shell = tvScreen;
        if (shell != null) {
            shell.cancelJobs();
        }
        tvScreen = null;
        super.onDestroy();
    }

    /**
     * The configuration is required to be non-null before it is passed on.
     */
    @Override
    public final void onPictureInPictureModeChanged(boolean byDefault, Configuration newConfig) {
        newConfig.getClass();
        super.onPictureInPictureModeChanged(byDefault, newConfig);
        handlePictureInPicture(byDefault);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // عند العودة للتطبيق على التلفاز تُستعاد الجلسة للحساب النشط.
        if (isTvDevice && resumePending) {
            // The flag is set only by onStop, so the first start after onCreate never restores and
            // each stop triggers at most one restore.
            resumePending = false;

            Application application = getApplication();
            application.getClass();

            AppContainer container = ((DalreTraApp) application).getContainer();
            LoginViewModel loginVm = container.loginViewModel;

            Boolean bool = (Boolean) loginVm.isLoading().getValue();
            boolean isLoading = bool;

            // Skipped while a login is running or when no profile is active. An earlier restore
            // job is cancelled, so two never run at once.
            if (!isLoading && loginVm.profileStore.getActiveProfile() != null) {
                Job activeJob = this.resumeJob;
                if (activeJob != null) {
                    activeJob.cancel(null);
                }
                this.resumeJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoginRestoreTask(loginVm, this, null, NO_FLAGS), 3);
            }
        }
    }

    @Override
    public final void onStop() {
        // Marks the next onStart as a return to the app.
        resumePending = true;
        TvShellController shell = tvScreen;
        if (shell != null) {
            View playerHost = shell.playerHost;

            View playerHostView = playerHost;
            if (playerHost == null) {
                Intrinsics.throwUninitialized("playerHost");
                playerHostView = null;
            }

            // Only a visible player is touched. For non-live playback the reconnect flag is
            // cleared before the runnable is queued on the player's executor; live playback keeps
            // its flag.
            if (playerHostView.getVisibility() == View.VISIBLE) {
                VlcVideoPlayer vlcPlayer = shell.playerController;
                if (vlcPlayer != null) {

                    if (!vlcPlayer.isLive) {
                        vlcPlayer.reconnecting = false;
                    }

                    VlcVideoPlayer vlcPlayer2 = vlcPlayer;
                    vlcPlayer2.executor.execute(new PlayerRunnable(1, vlcPlayer2));
                }
            }
        }

        if (!isTvDevice) {
            // Outside picture-in-picture and without multi-window, the phone UI ends the app
            // whether or not the activity is finishing. With multi-window allowed and no
            // picture-in-picture, a runnable is posted 400 ms later instead.
            if (!isInPictureInPictureMode() && !ActivityTracker.isMultiWindowAllowed()) {
                if (this.isFinishing()) {
                    ActivityTracker.finishApp(this);
                } else {
                    ActivityTracker.finishApp(this);
                }
            } else if (!isInPictureInPictureMode()) {
                getWindow().getDecorView().postDelayed(new HideChromeRunnable(this, 2), 400L);
            }
        }
        super.onStop();
    }


    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (isTvDevice) {
            return;
        }
        // Acts only on phones below API 31, and only when the tracker counts at least one active
        // player (rememberVlcPlayer and the native player screen count theirs).
        int n = Build.VERSION.SDK_INT;
        if (n >= 31) {
            return;
        }
        if (ActivityTracker.activeCount.get() > 0) {
            ActivityTracker.markLeaving(this);
        }
    }
}
