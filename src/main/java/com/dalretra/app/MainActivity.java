/*
 * Runs one of two front ends, chosen in onCreate. Devices with the leanback feature or a
 * television UI mode get a view-based TV shell; all other devices get a Compose content tree with
 * hidden system bars. On TV, refreshScreen switches between a login form and a TvShellController
 * wired to the activity_tv_app views. Session restore runs as lifecycle-scoped coroutines started
 * in onCreate, and again in the first onStart after each onStop. loginJob, resumeJob and
 * pendingHideRunnable are each cancelled or removed before they are replaced, and tvScreen is
 * built only when it is null.
 */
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
import unnamed.Language;
import unnamed.LoginRestoreTask;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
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
 * Each TV-only path checks isTvDevice, which onCreate sets right after super.onCreate and before
 * any layout or coroutine is created.
 */
public final class MainActivity extends ComponentActivity {

    /**
     * Built in onCreate on every device type, wrapping the container's sessionSource. It is not
     * read anywhere in this class.
     */
    public SessionProvider sessionHolder;
    /**
     * The login-form coroutine from refreshScreen. It is cancelled before a new one is launched,
     * when the TV shell replaces the form, and when the phone Compose content is installed.
     */
    public Job loginJob;
    /**
     * Non-null only after refreshScreen has finished building a shell. refreshScreen cancels the
     * shell's jobs and clears this field before showing the login form, and onDestroy does the
     * same.
     */
    public TvShellController tvScreen;
    /**
     * Set to true once the phone Compose content is installed, so that part of onCreate returns
     * early if the flag is already set. Both branches of refreshScreen reset it to false.
     */
    public boolean uiInitialized;
    /**
     * The hide runnable most recently posted by handlePictureInPicture. It is removed from the
     * decor view before a new one is posted and again in onDestroy, so this field holds at most
     * one queued runnable.
     */
    public HideChromeRunnable pendingHideRunnable;

    /**
     * The session-restore coroutine launched from onStart. It is cancelled before a replacement is
     * launched, so repeated starts never leave two restores running from here.
     */
    public Job resumeJob;
    /**
     * Set by every onStop and cleared by the next onStart. That onStart launches a restore only on
     * TV. The first onStart after onCreate sees false, because onCreate already launched its own
     * LoginRestoreTask.
     */
    public boolean resumePending;

    public boolean isTvDevice;
    /**
     * Passed unchanged as the last constructor argument of BootstrapTask in onCreate and of
     * LoginRestoreTask in onStart.
     */
    public static final int NO_FLAGS = 0;

    /**
     * This overload and the two-argument one below both forward to handlePictureInPicture, so the
     * same handling runs whichever overload the platform calls.
     */
    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        handlePictureInPicture(isInPictureInPictureMode);
    }

    /**
     * On TV, a key press first goes to the full-screen player for zapping and for waking the
     * player chrome. Anything not consumed there goes through normal dispatch, which is wrapped so
     * that an exception is reported as a consumed key.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Calling getClass on a null event throws a NullPointerException here, before any branch
        // runs.
        keyEvent.getClass();

        // شاشة التشغيل بملء الشاشة تلتقط أزرار القنوات والوسائط، وفي البث المباشر أزرار الأسهم، للتنقّل بين القنوات.
        if (isTvDevice && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Without a shell, for example while the login form is shown, only the arrow-key
            // timestamp below runs before normal dispatch. Key-up events and phone devices skip
            // this whole block.
            TvShellController shell = tvScreen;
            if (shell != null) {
                View findViewById = shell.playerHost;

                View playerHost = findViewById;
                // refreshScreen assigns playerHost before it stores the shell in tvScreen. A null
                // here goes to Intrinsics.throwUninitialized with the field name.
                if (playerHost == null) {
                    Intrinsics.throwUninitialized("playerHost");
                    playerHost = null;
                }

                // Stays false unless a branch below consumes the key. A false value sends the
                // event on to the timestamp step and to super.dispatchKeyEvent.
                boolean handled = false;
                // Zapping applies only while the player host is visible and the shell reports full
                // screen. BACK and ESCAPE are excluded, so they always reach normal dispatch and
                // the back callback registered in refreshScreen.
                if (playerHost.getVisibility() == View.VISIBLE &&
                        shell.fullscreenActive && keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                        keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK &&
                        keyEvent.getKeyCode() != KeyEvent.KEYCODE_ESCAPE) {

                    Channel channel = shell.playingChannel;
                    MediaKind kind = channel != null ? channel.getKind() : null;
                    // A null playing channel or a null kind makes isLive false, so arrow keys then
                    // wake the chrome instead of changing channel.
                    boolean isLive = kind == MediaKind.LIVE;

                    // Dedicated channel and media keys zap whether the chrome is visible or not.
                    // handled takes the result of zapByStep, so a false return lets the key
                    // continue to normal dispatch.
                    switch (keyEvent.getKeyCode()) {
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                        case KeyEvent.KEYCODE_CHANNEL_UP:
                            handled = shell.zapByStep(1);
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        case KeyEvent.KEYCODE_CHANNEL_DOWN:
                            handled = shell.zapByStep(-1);
                            break;
                        default:
                            View chromeView = shell.playerChrome;
                            if (chromeView == null) {
                                Intrinsics.throwUninitialized("playerChrome");
                                chromeView = null;
                            }
                            boolean visible = chromeView.getVisibility() == View.VISIBLE;

                            // With the chrome showing, only the auto-hide timer is restarted.
                            // handled stays false, so the arrow or OK key still reaches normal
                            // dispatch and the visible controls.
                            if (visible) {
                                shell.scheduleAutoHide();
                            } else {
                                int keyCode = keyEvent.getKeyCode();
                                // Example for a live channel with hidden chrome: DPAD_RIGHT or
                                // DPAD_UP calls zapByStep(1), and DPAD_LEFT or DPAD_DOWN calls
                                // zapByStep(-1). For any other kind, every arrow falls through to
                                // the branch that only shows the chrome.
                                if (isLive && (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
                                    handled = shell.zapByStep(1);
                                } else if (isLive && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
                                    handled = shell.zapByStep(-1);
                                } else {
                                    // إن لم تظهر اللوحة فالضغطة الأولى توقظها فقط
                                    shell.setPlayerChromeVisible(true);

                                    // Focus moves to the play button, so the next D-pad press
                                    // moves from a known control inside the chrome.
                                    View focusTarget = shell.playerPlay;
                                    if (focusTarget == null) {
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
                // A consumed key returns here, so the timestamp step below never records arrows
                // that were used for zapping or for waking the chrome.
                if (handled) {
                    return true;
                }
            }
            // This runs for every unconsumed TV key-down, including presses on the login form
            // where tvScreen is null. Only the four arrow codes update the stamp.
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
            // Runs for every event, including phone events and TV key-up events, inside the catch
            // below.
            return super.dispatchKeyEvent(keyEvent);
        } catch (Throwable e) {
            // The crash-log line holds only the exception's simple class name and its message. The
            // full stack trace goes to Log.e on every device type.
            if (isTvDevice) {
                CrashLogger.log(this, "key-crash " + e.getClass().getSimpleName() + ": " + e.getMessage());
            }
            Log.e("DalreTra", "dispatchKeyEvent", e);
            // Returning true makes the failed event count as consumed, so it is not passed on
            // further.
            return true;
        }
    }

    /**
     * Chooses between the TV login form and the TV shell. It returns at once while the login view
     * model is loading. If forceReset is false, or there is no library sync, it rebuilds the login
     * form. Otherwise it builds a shell only when tvScreen is null. For example,
     * refreshScreen(false) shows the form even with a session, and refreshScreen(true) with a
     * session and an existing shell changes nothing.
     */
    public final void refreshScreen(boolean forceReset) {
        Application application = getApplication();
        application.getClass();

        // The cast assumes the Application is DalreTraApp; any other class would throw a
        // ClassCastException here.
        AppContainer appContainer = ((DalreTraApp) application).getContainer();
        LoginViewModel loginViewModel = appContainer.loginViewModel;

        // While a login attempt is loading, nothing on screen is changed. No state is recorded for
        // a later retry.
        boolean loading = loginViewModel.isLoading().getValue();
        if (loading) {
            return;
        }

        boolean hasSession = loginViewModel.getLibrarySync() != null;
        // This branch shows the login form. It runs when the caller does not force the shell, or
        // when the view model has no library sync yet.
        if (!forceReset || !hasSession) {
            // The old shell's jobs are cancelled and the reference dropped before setContentView
            // replaces its views. Without this, shell coroutines would keep running against
            // detached views.
            TvShellController existingShell = tvScreen;
            if (existingShell != null) {
                existingShell.cancelJobs();
            }
            tvScreen = null;

            uiInitialized = false;
            // Inflating the login layout replaces whatever content was set before, including the
            // shell views.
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
            // Both typefaces are read from font resources on every rebuild of the form.
            final Typeface cairoBd = ResourcesCompat.getFont(this, R.font.cairo_bold);
            subtitle.setTypeface(cairoBd);
            codeField.setTypeface(cairoMd);
            usernameField.setTypeface(cairoMd);
            passwordField.setTypeface(cairoMd);
            errorView.setTypeface(cairoMd);
            submitBtn.setTypeface(cairoBd);
            signupBtn.setTypeface(cairoMd);

            // Settings and profile store come from the view model, so the form reads the same
            // language and saved profile as the login logic.
            AppSettingsStore settings = vm.settingsStore;

            ProfileStore profileStore = vm.profileStore;

            // Only Language.English lays out left to right; every other language value gets
            // right-to-left gravity and text direction.
            boolean isLtr = settings.getLanguage().getValue() == Language.English;
            // Input fields also center vertically inside their box, while the subtitle and error
            // views below get only the horizontal edge.
            int viewGravity = isLtr ? (Gravity.LEFT | Gravity.CENTER_VERTICAL) : (Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            int viewTextAlign = isLtr ? Gravity.LEFT : Gravity.RIGHT;
            int txtDirection = isLtr ? View.TEXT_DIRECTION_LTR : View.TEXT_DIRECTION_RTL;
            // TEXT_ALIGNMENT_GRAVITY makes text alignment follow the gravity set just above
            // instead of the view's own alignment setting.
            int textAlignment = View.TEXT_ALIGNMENT_GRAVITY;

            // The same gravity, direction and alignment values go to all three inputs.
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

            // The form container is made visible explicitly after the layout is set.
            formView.setVisibility(View.VISIBLE);

            // A field is filled only if it is empty, so text already in a field is kept. With no
            // active profile, all fields stay as inflated.
            PlaylistProfile activeProfile = profileStore.getActiveProfile();
            if (activeProfile != null) {
                // تعبئة الحقول الفارغة من الحساب النشط المحفوظ.
                CharSequence text = codeField.getText();
                text.getClass();

                // The code field gets the profile's display name, not a separate code value.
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
                    // The password comes from the profile store, not from the profile object. When
                    // passwordFor returns null, the field stays empty.
                    String passwordForProfile = profileStore.passwordFor(activeProfile);
                    if (passwordForProfile != null) {
                        passwordField.setText(passwordForProfile);
                    }
                }
            }

            // The submit listener gets the fields, spinner, error view and view model, so it can
            // read the input and show progress and errors itself.
            submitBtn.setOnClickListener(new LoginClickListener(submitBtn, spinner, errorView, this, codeField, usernameField, passwordField, vm));
            signupBtn.setOnClickListener(new SignupClickListener(0, this, vm));

            // Any earlier status job is cancelled first, so only one collector writes to this
            // form's error view.
            Job activeJob = loginJob;

            if (activeJob != null) {
                activeJob.cancel(null);
            }

            // The job runs in the activity's lifecycleScope, which AndroidX cancels when the
            // activity is destroyed.
            loginJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoginStatusTask(vm, errorView, null, 23), 3);
            // Focus starts on the code field, so the D-pad begins at the top input.
            codeField.requestFocus();
            return;
        }

        // An existing shell is kept unchanged; this block builds one only when none exists.
        if (tvScreen == null) {
            uiInitialized = false;

            // Leaving the login form ends its status coroutine.
            Job activeJob2 = loginJob;
            if (activeJob2 != null) {
                activeJob2.cancel(null);
            }

            Application application2 = getApplication();
            application2.getClass();

            AppContainer container2 = ((DalreTraApp) application2).getContainer();
            LoginViewModel loginViewModel2 = container2.loginViewModel;

            ContentRepository librarySync = loginViewModel2.getLibrarySync();
            // The library sync is read again here. If it is null, nothing is built and tvScreen
            // stays null.
            if (librarySync != null) {
                // تُعرض التمهيدة فوراً (الشعار + ثلاث بطاقات) بمجرد وصولنا للشاشة
                View firstView = findViewById(R.id.tv_bootstrap);

                // If the current content already has tv_bootstrap, for example the layout set in
                // onCreate, that layout is reused without inflating again and the splash mark
                // stays. Otherwise activity_tv_app is set first, and the boot panel is shown
                // instead.
                boolean isBootstrapView = firstView != null;

                // The shell is created before its view fields exist. Every field below must be
                // assigned before initialize() and before tvScreen is set.
                TvShellController shell = new TvShellController(this, loginViewModel2, librarySync);
                if (!isBootstrapView) {
                    setContentView(R.layout.activity_tv_app);
                }

                // Each lookup is followed by getClass, so a missing id throws a
                // NullPointerException right away instead of leaving a null shell field.
                View tvPage = findViewById(R.id.tv_page);
                tvPage.getClass();

                shell.page = (FrameLayout) tvPage;

                View tvBootstrap = findViewById(R.id.tv_bootstrap);
                tvBootstrap.getClass();

                shell.bootstrap = tvBootstrap;

                View tvSplashMark = findViewById(R.id.tv_splash_mark);
                tvSplashMark.getClass();

                shell.splashMark = tvSplashMark;

                View tvBootPanel = findViewById(R.id.tv_boot_panel);
                tvBootPanel.getClass();

                shell.bootPanel = tvBootPanel;

                View tvBootstrapStatus = findViewById(R.id.tv_bootstrap_status);
                tvBootstrapStatus.getClass();

                shell.bootstrapStatus = (TextView) tvBootstrapStatus;
                View tvDock = findViewById(R.id.tv_dock);
                tvDock.getClass();

                shell.dock = (LinearLayout) tvDock;

                View tvDockBar = findViewById(R.id.tv_dock_bar);
                tvDockBar.getClass();

                shell.dockBar = tvDockBar;

                View tvDockScroll = findViewById(R.id.tv_dock_scroll);
                tvDockScroll.getClass();

                shell.dockScroll = tvDockScroll;

                // شريط التمرير بعرض 0.7 من الشاشة، في أسفل الوسط.
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                // Example: a 1920-pixel-wide screen gives a 1344-pixel dock; the float product is
                // truncated toward zero by the int cast.
                int dockWidth = (int) (screenWidth * 0.7f);
                int dockHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dockWidth, dockHeight);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

                // dockScroll was assigned just above, so this check finds the view the new layout
                // params go to.
                View dockScrollView = shell.dockScroll;
                if (dockScrollView == null) {
                    Intrinsics.throwUninitialized("dockScroll");
                    dockScrollView = null;
                }
                dockScrollView.setLayoutParams(layoutParams);

                View tvPlayer = findViewById(R.id.tv_player);
                tvPlayer.getClass();

                shell.playerHost = (FrameLayout) tvPlayer;

                View tvPlayerSurface = findViewById(R.id.tv_player_surface);
                tvPlayerSurface.getClass();

                shell.playerSurface = (FrameLayout) tvPlayerSurface;

                View tvPlayerCover = findViewById(R.id.tv_player_cover);
                tvPlayerCover.getClass();

                shell.playerCover = tvPlayerCover;

                View tvPlayerStatus = findViewById(R.id.tv_player_status);
                tvPlayerStatus.getClass();

                shell.playerStatus = (TextView) tvPlayerStatus;

                View tvPlayerChrome = findViewById(R.id.tv_player_chrome);
                tvPlayerChrome.getClass();

                shell.playerChrome = tvPlayerChrome;

                View tvPlayerTitle = findViewById(R.id.tv_player_title);
                tvPlayerTitle.getClass();

                shell.playerTitle = (TextView) tvPlayerTitle;

                View tvPlayerPlay = findViewById(R.id.tv_player_play);
                tvPlayerPlay.getClass();

                shell.playerPlay = (ImageButton) tvPlayerPlay;

                View tvPlayerSeek = findViewById(R.id.tv_player_seek);
                tvPlayerSeek.getClass();

                shell.playerSeek = (SeekBar) tvPlayerSeek;

                View tvPlayerTime = findViewById(R.id.tv_player_time);
                tvPlayerTime.getClass();

                shell.playerTime = (TextView) tvPlayerTime;

                View tvPlayerDuration = findViewById(R.id.tv_player_duration);
                tvPlayerDuration.getClass();

                shell.playerDuration = (TextView) tvPlayerDuration;
                TextView playerTime = shell.playerTime;

                if (playerTime == null) {
                    Intrinsics.throwUninitialized("playerTime");
                    playerTime = null;
                }

                // Both time labels use a fixed US text locale, whatever language the form or
                // settings use.
                playerTime.setTextLocale(Locale.US);

                TextView playerDuration = shell.playerDuration;
                if (playerDuration == null) {
                    Intrinsics.throwUninitialized("playerDuration");
                    playerDuration = null;
                }

                playerDuration.setTextLocale(Locale.US);

                TextView playerTime2 = shell.playerTime;

                if (playerTime2 == null) {
                    Intrinsics.throwUninitialized("playerTime");
                    playerTime2 = null;
                }

                TvShellController.setTextFont(shell, playerTime2, false, 3);

                TextView playerDuration2 = shell.playerDuration;

                if (playerDuration2 == null) {
                    Intrinsics.throwUninitialized("playerDuration");
                    playerDuration2 = null;
                }

                TvShellController.setTextFont(shell, playerDuration2, false, 3);

                View tvPlayerRew30 = findViewById(R.id.tv_player_rew30);
                tvPlayerRew30.getClass();

                shell.playerRew = tvPlayerRew30;

                View tvPlayerFwd30 = findViewById(R.id.tv_player_fwd30);
                tvPlayerFwd30.getClass();

                shell.playerFwd = tvPlayerFwd30;

                View tvPlayerPrev = findViewById(R.id.tv_player_prev);
                tvPlayerPrev.getClass();

                shell.playerPrev = tvPlayerPrev;

                View tvPlayerNext = findViewById(R.id.tv_player_next);
                tvPlayerNext.getClass();

                shell.playerNext = tvPlayerNext;

                View tvPlayerFill = findViewById(R.id.tv_player_fill);
                tvPlayerFill.getClass();

                shell.playerFill = (ImageButton) tvPlayerFill;

                View tvPlayerAudio = findViewById(R.id.tv_player_audio);
                tvPlayerAudio.getClass();

                shell.playerAudio = (ImageButton) tvPlayerAudio;

                View tvPlayerSubs = findViewById(R.id.tv_player_subs);
                tvPlayerSubs.getClass();

                shell.playerSubs = (ImageButton) tvPlayerSubs;

                // Mirrors whether the splash layout was reused; the non-splash branch below sets
                // it to false again.
                shell.splashActive = isBootstrapView;

                View bootstrap = shell.bootstrap;
                if (bootstrap == null) {
                    Intrinsics.throwUninitialized("bootstrap");
                    bootstrap = null;
                }

                bootstrap.setVisibility(View.VISIBLE);

                TextView bootstrapStatus = shell.bootstrapStatus;
                if (bootstrapStatus == null) {
                    Intrinsics.throwUninitialized("bootstrapStatus");
                    bootstrapStatus = null;
                }

                TvShellController.setTextFont(shell, bootstrapStatus, false, 3);

                // Cards are cleared before three are added, so a rebuild never duplicates them.
                // They are added in the order movies, series, live.
                LinearLayout cardsLayout = (LinearLayout) findViewById(R.id.tv_boot_cards);
                cardsLayout.removeAllViews();

                AppSettingsStore settingsStore = shell.settingsStore;

                shell.bootMovies = shell.addBootCard(cardsLayout, R.drawable.tv_ic_movie, settingsStore.translate(UiText.moviesTitle));
                shell.bootSeries = shell.addBootCard(cardsLayout, R.drawable.tv_ic_series, settingsStore.translate(UiText.seriesTitle));
                shell.bootLive = shell.addBootCard(cardsLayout, R.drawable.tv_ic_live, settingsStore.translate(UiText.liveTitle));

                BootSetting bootMovies = shell.bootMovies;
                if (bootMovies == null) {
                    Intrinsics.throwUninitialized("bootMovies");
                    bootMovies = null;
                }

                // All three cards start in the same Pending state before any loading coroutine
                // runs.
                LoadState loadState = LoadState.Pending;
                shell.bindBootCard(bootMovies, loadState);

                BootSetting bootSeries = shell.bootSeries;
                if (bootSeries == null) {
                    Intrinsics.throwUninitialized("bootSeries");
                    bootSeries = null;
                }

                shell.bindBootCard(bootSeries, loadState);

                BootSetting bootLive = shell.bootLive;
                if (bootLive == null) {
                    Intrinsics.throwUninitialized("bootLive");
                    bootLive = null;
                }

                shell.bindBootCard(bootLive, loadState);

                // With the splash layout, only the mark is shown and the status panel is hidden. A
                // freshly inflated layout shows the sized panel instead.
                if (isBootstrapView) {

                    View splashMark = shell.splashMark;
                    if (splashMark == null) {
                        Intrinsics.throwUninitialized("splashMark");
                        splashMark = null;
                    }

                    splashMark.setVisibility(View.VISIBLE);

                    View bootPanel = shell.bootPanel;
                    if (bootPanel == null) {
                        Intrinsics.throwUninitialized("bootPanel");
                        bootPanel = null;
                    }

                    bootPanel.setVisibility(View.GONE);
                } else {

                    // The translated text may be null; the status view is updated only when it is
                    // not.
                    String string = settingsStore.translate(UiText.bootstrapPreparing);
                    shell.splashActive = false;

                    View splashMark = shell.splashMark;
                    if (splashMark == null) {
                        Intrinsics.throwUninitialized("splashMark");
                        splashMark = null;
                    }

                    splashMark.setVisibility(View.GONE);

                    View bootPanel = shell.bootPanel;
                    if (bootPanel == null) {
                        Intrinsics.throwUninitialized("bootPanel");
                        bootPanel = null;
                    }

                    bootPanel.setVisibility(View.VISIBLE);

                    float density = getResources().getDisplayMetrics().density;
                    // Width rule in pixels: min(520dp, max(260dp, screen width minus 80dp)). At
                    // density 2 on a 1920-pixel screen this is min(1040, max(520, 1760)) = 1040.
                    // On a 600-pixel screen it is min(1040, max(520, 440)) = 520.
                    int min = (int) (520 * density);
                    int dimensionPixelSize = (int) (80 * density);

                    int screenWidth2 = getResources().getDisplayMetrics().widthPixels;

                    View view9 = shell.bootPanel;
                    if (view9 == null) {
                        Intrinsics.throwUninitialized("bootPanel");
                        view9 = null;
                    }

                    ViewGroup.LayoutParams layoutParams2 = view9.getLayoutParams();
                    // The cast requires the panel's parent to supply FrameLayout params; a
                    // different parent type would throw a ClassCastException.
                    layoutParams2.getClass();

                    FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) layoutParams2;
                    layoutParams3.width = Math.min(min, Math.max(min / 2, screenWidth2 - dimensionPixelSize));
                    layoutParams3.gravity = Gravity.CENTER;

                    View view11 = shell.bootPanel;
                    if (view11 == null) {
                        Intrinsics.throwUninitialized("bootPanel");
                        view11 = null;
                    }

                    view11.setLayoutParams(layoutParams3);

                    if (string != null) {
                        TextView textView8 = shell.bootstrapStatus;
                        if (textView8 == null) {
                            Intrinsics.throwUninitialized("bootstrapStatus");
                            textView8 = null;
                        }

                        textView8.setText(string);
                    }
                }
                TextView playerStatus = shell.playerStatus;
                if (playerStatus == null) {
                    Intrinsics.throwUninitialized("playerStatus");
                    playerStatus = null;
                }

                TvShellController.setTextFont(shell, playerStatus, true, 2);

                TextView playerTitle = shell.playerTitle;
                if (playerTitle == null) {
                    Intrinsics.throwUninitialized("playerTitle");
                    playerTitle = null;
                }

                TvShellController.setTextFont(shell, playerTitle, true, 2);

                // The stream source gets its URL provider before initialize() runs.
                ActionHandler handler = new ActionHandler(shell, 0);

                shell.streamSource.setUrlProvider(handler);

                // Registering with the activity as LifecycleOwner ties the back callback to the
                // activity's lifecycle, so the dispatcher drops it when the activity is destroyed.
                getOnBackPressedDispatcher().addCallback(this, shell.backCallback);

                // initialize() runs after every view field above is assigned and the back callback
                // is registered.
                shell.initialize();

                View dockScrollView3 = shell.dockScroll;
                if (dockScrollView3 == null) {
                    Intrinsics.throwUninitialized("dockScroll");
                    dockScrollView3 = null;
                }

                // The dock is hidden right after initialize().
                dockScrollView3.setVisibility(View.GONE);

                // The close button is not kept in a shell field. It is looked up here for its
                // binding and again below for its focus link.
                View tvPlayerClose = findViewById(R.id.tv_player_close);
                tvPlayerClose.getClass();

                // Each player control is bound through bindFocusable with its own TvShellAction on
                // the same shell. The integer arguments are passed through unchanged.
                TvShellAction clickAction = new TvShellAction(shell, 6);

                TvShellController.bindFocusable(shell, tvPlayerClose, null, clickAction, 29);

                ImageButton playerPlay = shell.playerPlay;
                if (playerPlay == null) {
                    Intrinsics.throwUninitialized("playerPlay");
                    playerPlay = null;
                }

                TvShellAction playAction = new TvShellAction(shell, 7);
                TvShellController.bindFocusable(shell, playerPlay, null, playAction, 31);

                View rewindView = shell.playerRew;
                if (rewindView == null) {
                    Intrinsics.throwUninitialized("playerRew");
                    rewindView = null;
                }

                TvShellAction rewindAction = new TvShellAction(shell, 8);
                TvShellController.bindFocusable(shell, rewindView, null, rewindAction, 31);

                View forwardView = shell.playerFwd;
                if (forwardView == null) {
                    Intrinsics.throwUninitialized("playerFwd");
                    forwardView = null;
                }

                TvShellAction forwardAction = new TvShellAction(shell, 9);
                TvShellController.bindFocusable(shell, forwardView, null, forwardAction, 31);

                View prevView = shell.playerPrev;
                if (prevView == null) {
                    Intrinsics.throwUninitialized("playerPrev");
                    prevView = null;
                }

                TvShellAction prevAction = new TvShellAction(shell, 10);
                TvShellController.bindFocusable(shell, prevView, null, prevAction, 29);

                View nextView = shell.playerNext;
                if (nextView == null) {
                    Intrinsics.throwUninitialized("playerNext");
                    nextView = null;
                }

                TvShellAction nextAction = new TvShellAction(shell, 11);
                TvShellController.bindFocusable(shell, nextView, null, nextAction, 27);

                ImageButton playerFill = shell.playerFill;

                TvShellAction fillAction = new TvShellAction(shell, 12);

                if (playerFill == null) {
                    Intrinsics.throwUninitialized("playerFill");
                    playerFill = null;
                }
                TvShellController.bindFocusable(shell, playerFill, null, fillAction, 31);

                ImageButton playerAudio = shell.playerAudio;
                if (playerAudio == null) {
                    Intrinsics.throwUninitialized("playerAudio");
                    playerAudio = null;
                }

                TvShellAction audioAction = new TvShellAction(shell, 13);
                TvShellController.bindFocusable(shell, playerAudio, null, audioAction, 31);

                ImageButton playerSubs = shell.playerSubs;
                if (playerSubs == null) {
                    Intrinsics.throwUninitialized("playerSubs");
                    playerSubs = null;
                }

                TvShellAction subAction = new TvShellAction(shell, 14);
                TvShellController.bindFocusable(shell, playerSubs, null, subAction, 27);

                SeekBar playerSeek = shell.playerSeek;
                if (playerSeek == null) {
                    Intrinsics.throwUninitialized("playerSeek");
                    playerSeek = null;
                }

                // One D-pad press moves the seek bar by 20 progress units, in whatever range its
                // max defines.
                playerSeek.setKeyProgressIncrement(20);

                SeekBar seekBar4 = shell.playerSeek;
                if (seekBar4 == null) {
                    Intrinsics.throwUninitialized("playerSeek");
                    seekBar4 = null;
                }

                seekBar4.setOnSeekBarChangeListener(new SeekListener(shell));

                View seekView = shell.playerSeek;
                if (seekView == null) {
                    Intrinsics.throwUninitialized("playerSeek");
                    seekView = null;
                }

                // The seek bar and the player host get separate PlayerKeyListener instances, with
                // 1 and 0 as the second argument.
                seekView.setOnKeyListener(new PlayerKeyListener(shell, 1));

                View hostView = shell.playerHost;
                if (hostView == null) {
                    Intrinsics.throwUninitialized("playerHost");
                    hostView = null;
                }

                hostView.setOnKeyListener(new PlayerKeyListener(shell, 0));

                View chromeView = shell.playerChrome;
                if (chromeView == null) {
                    Intrinsics.throwUninitialized("playerChrome");
                    chromeView = null;
                }

                // A click anywhere on the chrome goes to ChromeClickListener, separate from the
                // per-button actions bound above.
                chromeView.setOnClickListener(new ChromeClickListener(shell, 1));

                // Focus graph: close, fill, audio and subtitles move down to the seek bar. The
                // seek bar moves up to fill and down to play. Play, rewind, forward, previous and
                // next all move up to the seek bar.
                View view19 = findViewById(R.id.tv_player_close);
                int nextFocusDownId = R.id.tv_player_seek;

                view19.setNextFocusDownId(nextFocusDownId);

                ImageButton imageButton10 = shell.playerFill;
                if (imageButton10 == null) {
                    Intrinsics.throwUninitialized("playerFill");
                    imageButton10 = null;
                }

                imageButton10.setNextFocusDownId(nextFocusDownId);

                ImageButton imageButton12 = shell.playerAudio;
                if (imageButton12 == null) {
                    Intrinsics.throwUninitialized("playerAudio");
                    imageButton12 = null;
                }

                imageButton12.setNextFocusDownId(nextFocusDownId);

                ImageButton imageButton14 = shell.playerSubs;
                if (imageButton14 == null) {
                    Intrinsics.throwUninitialized("playerSubs");
                    imageButton14 = null;
                }

                imageButton14.setNextFocusDownId(nextFocusDownId);

                SeekBar seekBar6 = shell.playerSeek;
                if (seekBar6 == null) {
                    Intrinsics.throwUninitialized("playerSeek");
                    seekBar6 = null;
                }
                // Moving up from the seek bar lands on fill, not on close or the other top-row
                // buttons.
                int nextFocusUpId = R.id.tv_player_fill;

                seekBar6.setNextFocusUpId(nextFocusUpId);

                SeekBar seekBar8 = shell.playerSeek;
                if (seekBar8 == null) {
                    Intrinsics.throwUninitialized("playerSeek");
                    seekBar8 = null;
                }
                int nextFocusDownId2 = R.id.tv_player_play;

                seekBar8.setNextFocusDownId(nextFocusDownId2);

                ImageButton imageButton16 = shell.playerPlay;
                if (imageButton16 == null) {
                    Intrinsics.throwUninitialized("playerPlay");
                    imageButton16 = null;
                }

                imageButton16.setNextFocusUpId(R.id.tv_player_seek);

                View playerRew = shell.playerRew;
                if (playerRew == null) {
                    Intrinsics.throwUninitialized("playerRew");
                    playerRew = null;
                }

                playerRew.setNextFocusUpId(R.id.tv_player_seek);

                View playerFwd = shell.playerFwd;
                if (playerFwd == null) {
                    Intrinsics.throwUninitialized("playerFwd");
                    playerFwd = null;
                }

                playerFwd.setNextFocusUpId(R.id.tv_player_seek);

                View playerPrev = shell.playerPrev;
                if (playerPrev == null) {
                    Intrinsics.throwUninitialized("playerPrev");
                    playerPrev = null;
                }

                playerPrev.setNextFocusUpId(R.id.tv_player_seek);

                View playerNext = shell.playerNext;
                if (playerNext == null) {
                    Intrinsics.throwUninitialized("playerNext");
                    playerNext = null;
                }

                playerNext.setNextFocusUpId(R.id.tv_player_seek);
                FrameLayout surfaceView = shell.playerSurface;

                if (surfaceView == null) {
                    Intrinsics.throwUninitialized("playerSurface");
                    surfaceView = null;
                }

                // The surface is attached through the player's main-thread runner, with this
                // activity passed into SurfaceCallback.
                VlcVideoPlayer player = shell.obtainPlayer();
                SurfaceGate gate = new SurfaceGate(6);

                player.runOnMainThread(new SurfaceCallback(player, false, surfaceView, gate, this));

                VlcVideoPlayer player2 = shell.obtainPlayer();
                // This runnable goes to the player's own executor, not to the main thread like the
                // surface callback above.
                player2.executor.execute(new PlayerRunnable(6, player2));

                View view29 = shell.playerHost;
                if (view29 == null) {
                    Intrinsics.throwUninitialized("playerHost");
                    view29 = null;
                }

                // The host is made visible now but is neither clickable nor focusable.
                // dispatchKeyEvent still zaps only while fullscreenActive is true.
                view29.setVisibility(View.VISIBLE);

                View playerHost = shell.playerHost;
                if (playerHost == null) {
                    Intrinsics.throwUninitialized("playerHost");
                    playerHost = null;
                }

                playerHost.setClickable(false);

                View view32 = shell.playerHost;
                if (view32 == null) {
                    Intrinsics.throwUninitialized("playerHost");
                    view32 = null;
                }

                view32.setFocusable(false);

                View playerChrome = shell.playerChrome;
                if (playerChrome == null) {
                    Intrinsics.throwUninitialized("playerChrome");
                    playerChrome = null;
                }

                // Chrome and status start hidden, and the cover sits over the surface until
                // playback changes it.
                playerChrome.setVisibility(View.GONE);

                TextView textView14 = shell.playerStatus;
                if (textView14 == null) {
                    Intrinsics.throwUninitialized("playerStatus");
                    textView14 = null;
                }

                textView14.setVisibility(View.GONE);

                View playerCover = shell.playerCover;
                if (playerCover == null) {
                    Intrinsics.throwUninitialized("playerCover");
                    playerCover = null;
                }

                playerCover.setVisibility(View.VISIBLE);

                View view38 = shell.bootstrap;
                if (view38 == null) {
                    Intrinsics.throwUninitialized("bootstrap");
                    view38 = null;
                }

                // Bringing the bootstrap to the front keeps the splash or boot panel above the
                // now-visible player host.
                view38.bringToFront();

                VlcVideoPlayer player3 = shell.obtainPlayer();
                player3.runOnMainThread(new TimedRunnable(player3, 40, 6));

                // The startup task runs on the main dispatcher, while the bootstrap coroutine uses
                // the scope's default context. Both run in shell.scope, not in the activity's
                // lifecycleScope.
                CoroutineContext uiDispatcher = Dispatchers.getMain();

                ShellStartupTask startupTask = new ShellStartupTask(shell, null, 8);
                CoroutineScope jobScope = shell.scope;

                CoroutineLauncher.launch(jobScope, uiDispatcher, startupTask, 2);

                BootstrapCoroutine coroutine = new BootstrapCoroutine(shell, null);
                CoroutineLauncher.launch(jobScope, null, coroutine, 3);

                // The shell is published last, so dispatchKeyEvent and onStop only see a shell
                // whose views and listeners are all bound.
                tvScreen = shell;
            }
        }
    }

    /**
     * Phone only. Any queued hide runnable is dropped, and the PiP state flow is set to true on
     * entry or false on exit. An exit caused by finishing ends the app; any other exit posts a
     * fresh hide runnable after 200 ms.
     */
    public final void handlePictureInPicture(boolean inPictureInPicture) {
        if (isTvDevice) {
            // واجهة التلفاز لا تستخدم PiP
            return;
        }
        // Removing the earlier runnable first means a quick PiP toggle leaves at most one hide
        // queued.
        HideChromeRunnable hideChromeRunnable = pendingHideRunnable;
        if (hideChromeRunnable != null) {
            getWindow().getDecorView().removeCallbacks(hideChromeRunnable);
        }

        pendingHideRunnable = null;

        if (inPictureInPicture) {

            MutableStateFlow<Boolean> pipState = ActivityTracker.stateFlow;
            Boolean pipTrue = Boolean.TRUE;

            // Calling getClass on the static flow fails fast with a NullPointerException if it is
            // null.
            pipState.getClass();
            pipState.setValue(pipTrue);
            return;
        }
        MutableStateFlow<Boolean> backgroundState = ActivityTracker.stateFlow;
        Boolean pipFalse = Boolean.FALSE;

        backgroundState.getClass();
        backgroundState.setValue(pipFalse);

        // A finishing activity leaving PiP hands off to ActivityTracker.finishApp, and no hide is
        // posted.
        if (this.isFinishing()) {
            ActivityTracker.finishApp(this);
            return;
        }

        // The new runnable is stored so that the next call or onDestroy can remove it.
        HideChromeRunnable hideChromeRunnable2 = new HideChromeRunnable(this, 1);
        pendingHideRunnable = hideChromeRunnable2;

        getWindow().getDecorView().postDelayed(hideChromeRunnable2, 200L);
    }

    /**
     * Detects TV first, then branches. TV sets up crash logging, shows the bootstrap layout and
     * launches restore and bootstrap coroutines. Other devices go edge to edge, hide the system
     * bars and install Compose content once.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        PackageManager packageManager = getPackageManager();
        boolean hasFeature = packageManager.hasSystemFeature("android.software.leanback");
        Configuration configuration = getResources().getConfiguration();
        boolean isTv = false;
        // Either signal is enough. A device without the leanback feature still counts as TV if its
        // UI mode type is television.
        if (hasFeature || (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
            isTv = true;
        }
        isTvDevice = isTv;

        Application application = getApplication();
        application.getClass();

        AppContainer container = ((DalreTraApp) application).getContainer();
        // Created before the branch, so both device types get a session provider.
        sessionHolder = new SessionProvider(container.sessionSource);

        if (isTvDevice) {
            SettingsScreensKt.setSystemBarsVisible(getWindow(), true);

            Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            // The previous default handler is passed into CrashHandler, and CrashHandler replaces
            // it as the process-wide default.
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, defaultExceptionHandler));

            boolean hasFeature2 = getPackageManager().hasSystemFeature("android.software.leanback");
            // The log line records model, manufacturer, SDK level and the leanback feature flag.
            CrashLogger.log(this, "start model=" + Build.MODEL + " manufacturer=" + Build.MANUFACTURER + " sdk=" + Build.VERSION.SDK_INT + " leanback=" + hasFeature2);

            Application app = getApplication();
            app.getClass();
            AppContainer appContainer = ((DalreTraApp) app).getContainer();

            LoginViewModel loginVm = appContainer.loginViewModel;
            // The TV layout goes up immediately with the bootstrap shown. When refreshScreen later
            // runs on this layout, it finds tv_bootstrap and reuses it without inflating again.
            setContentView(R.layout.activity_tv_app);

            // These lookups are null-checked, so a layout without these ids only skips the status
            // setup.
            View bootstrapView = findViewById(R.id.tv_bootstrap);
            if (bootstrapView != null) {
                bootstrapView.setVisibility(View.VISIBLE);
            }

            TextView statusText = (TextView) findViewById(R.id.tv_bootstrap_status);
            if (statusText != null) {
                statusText.setText(getString(R.string.tv_restoring_session));
                statusText.setVisibility(View.VISIBLE);
            }

            // Both coroutines run in the activity's lifecycleScope, so destroying the activity
            // cancels them.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoginRestoreTask(loginVm, this, null, 2), 3);

            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new BootstrapTask(loginVm, null, NO_FLAGS), 3);

            // Returning here skips the phone setup, including the uiInitialized guard and the
            // Compose content.
            return;
        }

        // The application context is published to ActivityTracker only on phones.
        ActivityTracker.appContext = getApplicationContext();
        EdgeToEdge.enable(this);

        SettingsScreensKt.setSystemBarsVisible(getWindow(), false);

        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        // Hidden bars come back only temporarily when the user swipes from a screen edge.
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        insetsController.hide(WindowInsetsCompat.Type.systemBars());

        // A second run on the same instance with the flag already set does nothing further.
        if (this.uiInitialized) {
            return;
        }

        this.uiInitialized = true;

        // The phone path cancels any login job and never starts one here.
        Job activeJob = this.loginJob;

        if (activeJob != null) {
            activeJob.cancel(null);
        }

        Application application2 = getApplication();
        application2.getClass();

        AppContainer appContainer2 = ((DalreTraApp) application2).getContainer();

        AppContentLambda appContentLambda = new AppContentLambda(appContainer2, this, 0);
        Function2 composableLambda = ComposableLambdaKt.composableLambdaInstance(1367876674, true, appContentLambda);

        // If the content frame already holds a ComposeView, that view gets the new content, and no
        // new view or owner tags are set.
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);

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

        // The owner tags are set only where none exist, so the Compose view can resolve the
        // activity as lifecycle, ViewModel store and saved-state owner from the decor view.
        if (ViewTreeLifecycleOwner.get(decorView3) == null) {
            decorView3.setTag(R.id.view_tree_lifecycle_owner, this);
        }

        if (ViewTreeViewModelStoreOwner.get(decorView3) == null) {
            decorView3.setTag(R.id.view_tree_view_model_store_owner, this);
        }

        if (ViewTreeSavedStateRegistryOwner.get(decorView3) == null) {
            decorView3.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        // The content view is set only after the owner tags, so the Compose view finds them when
        // it is attached.
        setContentView(composeView2, ComposeDefaults.defaultLayoutParams);
    }

    /**
     * Teardown order: drop the queued hide runnable, end the app on phones, cancel the shell's
     * jobs, then call super.
     */
    @Override
    public final void onDestroy() {
        HideChromeRunnable hideChromeRunnable = pendingHideRunnable;
        if (hideChromeRunnable != null) {
            getWindow().getDecorView().removeCallbacks(hideChromeRunnable);
        }

        pendingHideRunnable = null;

        // On TV, destroying the activity does not call finishApp.
        if (!isTvDevice) {
            ActivityTracker.finishApp(this);
        }

        TvShellController shell = tvScreen;
        if (shell != null) {
            shell.cancelJobs();
        }
        // Clearing the field keeps the destroyed shell from being reached through dispatchKeyEvent
        // or onStop.
        tvScreen = null;
        super.onDestroy();
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // A null configuration fails here with a NullPointerException, before super is called.
        newConfig.getClass();
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        handlePictureInPicture(isInPictureInPictureMode);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // عند العودة للتطبيق على التلفاز تُستعاد الجلسة للحساب النشط.
        if (isTvDevice && resumePending) {
            // The flag is cleared before any check, so one onStop allows at most one restore
            // attempt, even when no restore is launched.
            resumePending = false;

            Application application = getApplication();
            application.getClass();

            AppContainer container = ((DalreTraApp) application).getContainer();
            LoginViewModel loginVm = container.loginViewModel;

            boolean isLoading = loginVm.isLoading().getValue();

            // A restore is skipped while a login is loading or when no active profile is saved.
            if (!isLoading && loginVm.profileStore.getActiveProfile() != null) {
                Job activeJob = this.resumeJob;
                if (activeJob != null) {
                    activeJob.cancel(null);
                }
                // The previous resume job is cancelled just above. The new task uses the
                // activity's lifecycleScope and NO_FLAGS.
                this.resumeJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoginRestoreTask(loginVm, this, null, NO_FLAGS), 3);
            }
        }
    }

    @Override
    public final void onStop() {
        // Set on every device type, but only the TV branch of onStart reads it.
        resumePending = true;
        TvShellController shell = tvScreen;
        if (shell != null) {

            View playerHostView = shell.playerHost;
            if (playerHostView == null) {
                Intrinsics.throwUninitialized("playerHost");
                playerHostView = null;
            }

            // The player is touched only while its host is visible and a controller exists.
            if (playerHostView.getVisibility() == View.VISIBLE) {
                VlcVideoPlayer vlcPlayer = shell.playerController;
                if (vlcPlayer != null) {

                    // For non-live media, reconnecting is cleared before the runnable is queued;
                    // live streams keep their current value.
                    if (!vlcPlayer.isLive) {
                        vlcPlayer.reconnecting = false;
                    }

                    // The runnable goes onto the player's executor, so the work runs there, not on
                    // this thread.
                    vlcPlayer.executor.execute(new PlayerRunnable(1, vlcPlayer));
                }
            }
        }

        // Phone handling: outside PiP without multi-window permission the app is finished. Outside
        // PiP with multi-window allowed, a hide runnable is posted after 400 ms. In PiP nothing is
        // done.
        if (!isTvDevice) {
            if (!isInPictureInPictureMode() && !ActivityTracker.isMultiWindowAllowed()) {
                ActivityTracker.finishApp(this);
            } else if (!isInPictureInPictureMode()) {
                // Unlike the runnable in handlePictureInPicture, this one is not stored in
                // pendingHideRunnable.
                getWindow().getDecorView().postDelayed(new HideChromeRunnable(this, 2), 400L);
            }
        }
        // super.onStop() runs last, after the player and phone handling.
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
        // API 31 is Android 12; on that level and above this hook returns right after the super
        // call.
        if (n >= 31) {
            return;
        }
        if (ActivityTracker.activeCount.get() > 0) {
            ActivityTracker.markLeaving(this);
        }
    }
}
