/*
 * Manages the app's login session and publishes its connection, busy, loading, error, user info
 * and active profile as state flows, next to the current API client and catalogue repository. At
 * construction it launches connectActiveProfile, which logs in with the saved active profile
 * within 25 seconds. Every login runs through performLogin, which tries a profile's candidates in
 * turn and replaces client, repository and profile only after a candidate's catalogue has synced.
 * resolveServer turns an access code into host settings before login. Authentication failures end
 * the session with a localized message, while other failures may leave an existing session in
 * place.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock

import com.dalretra.app.data.local.AppSettingsStore
import com.dalretra.app.data.local.LibraryDiskCache
import com.dalretra.app.data.local.ProfileStore
import com.dalretra.app.data.local.db.CatalogDao
import com.dalretra.app.data.model.PlaylistProfile
import com.dalretra.app.data.model.XtreamUserInfo
import com.dalretra.app.data.remote.CatalogCacheClient
import com.dalretra.app.data.remote.CodeResolverClient
import com.dalretra.app.data.remote.ResolveError
import com.dalretra.app.data.remote.UserFacingError
import com.dalretra.app.data.remote.XtreamApiClient
import com.dalretra.app.data.remote.XtreamApiError
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

/**
 * The scope runs only the initial connect and is not kept. The context serves the TV check and the
 * network polling.
 */
class LoginViewModel(
    @JvmField val profileStore: ProfileStore,
    @JvmField val settingsStore: AppSettingsStore,
    private val httpClient: OkHttpClient,
    private val json: Json,
    private val libraryCache: LibraryDiskCache,
    private val catalogDao: CatalogDao,
    private val retryPolicy: RetryPolicy,
    private val codeResolver: CodeResolverClient,
    private val catalogCache: CatalogCacheClient,
    scope: CoroutineScope,
    private val context: Context
) {
    /**
     * Set true by a successful performLogin with resetRetry, by connectActiveProfile or by
     * validateSession, and cleared only through resetSession.
     */
    private val _connected = MutableStateFlow(false)
    val connected = _connected.asStateFlow()
    private val _busy = MutableStateFlow(false)
    val busy = _busy.asStateFlow()
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()
    /**
     * Starts true, so tryAutoLogin and validateSession return early until the connect launched in
     * init has finished.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asStateFlow()
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage = _errorMessage.asStateFlow()
    private val _userInfo = MutableStateFlow<XtreamUserInfo?>(null)
    val userInfo = _userInfo.asStateFlow()
    private val _activeProfile = MutableStateFlow<PlaylistProfile?>(null)
    val activeProfile = _activeProfile.asStateFlow()
    /**
     * Assigned only in performLogin, after a candidate's catalogue sync has succeeded, and set
     * back to null by resetSession.
     */
    var apiClient: XtreamApiClient? = null
        private set
    /** The catalogue of the session. */
    var librarySync: ContentRepository? = null
    /**
     * resetSession returns this to Home with selection, focus and scroll at zero and no category
     * or overlay.
     */
    val navigationState = NavigationState().apply { screen = Screen.Home }
    private val _showLogin = MutableStateFlow(false)
    /** The login form is forced open (account switch). */
    val showLogin = _showLogin.asStateFlow()

    fun setShowLogin(show: Boolean) {
        _showLogin.value = show
    }

    fun clearError() {
        _errorMessage.value = null
    }

    /**
     * Result of attemptLogin, so validateSession can tell a rejected login from one that may be
     * retried.
     */
    private sealed interface Outcome {
        data object Success : Outcome
        class Rejected(val error: XtreamApiError.AuthenticationFailed) : Outcome
        class TransientFailure(val cause: Throwable) : Outcome
    }

    /**
     * While this runs, isLoading stays true.
     */
    init {
        scope.launch {
            connectActiveProfile()
        }
    }

    /**
     * Leaves the error message and the stored profiles alone, so callers that report a failure set
     * the message after calling this.
     */
    private fun resetSession() {
        apiClient = null
        librarySync = null
        catalogCache.clear()
        _userInfo.value = null
        _activeProfile.value = null
        _connected.value = false
        navigationState.screen = Screen.Home
        navigationState.overlayOpen = false
        navigationState.selectedIndex = 0
        navigationState.selectedCategory = null
        navigationState.focusedIndex = 0
        navigationState.focusedItem = null
        navigationState.scrollIndex = 0
        navigationState.scrollOffset = 0
    }

    /**
     * Counts as TV when the leanback feature is present or the UI mode type is television. The
     * result is passed to each ContentRepository.
     */
    fun isTvDevice(): Boolean { val pm = context.packageManager; return pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK) || (context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION }

    /**
     * Calls performLogin with mirrorError and resetRetry off, so transport errors are not shown
     * and connected is not set. validateSession sets connected on Success. A false return becomes
     * TransientFailure.
     */
    private suspend fun attemptLogin(profile: PlaylistProfile, password: String): Outcome =
        try {
            if (performLogin(profile, password, true, false, false)) Outcome.Success
            else Outcome.TransientFailure(XtreamApiError.Transport("io"))
        } catch (e: XtreamApiError.AuthenticationFailed) {
            Outcome.Rejected(e)
        } catch (e: Exception) {
            // Follows the cause chain, so an AuthenticationFailed wrapped in another exception
            // still yields Rejected rather than TransientFailure.
            generateSequence<Throwable>(e) { it.cause }.firstNotNullOfOrNull { it as? XtreamApiError.AuthenticationFailed }
                ?.let { Outcome.Rejected(it) } ?: Outcome.TransientFailure(e)
        }

    /**
     * Returns true on success and false on other failures, and throws authentication failures and
     * cancellations. switchProfile saves the winning candidate with the password, mirrorError
     * clears the old message and shows any failure, and resetRetry marks the session connected.
     */
    private suspend fun performLogin(
        profile: PlaylistProfile,
        password: String,
        switchProfile: Boolean = true,
        mirrorError: Boolean = true,
        resetRetry: Boolean = true
    ): Boolean {
        // Stays true for the whole call because the finally block clears it. tryAutoLogin and
        // validateSession skip their work while it is set.
        _busy.value = true
        if (mirrorError) _errorMessage.value = null

        fun onFailure(error: Exception): Boolean {
            // A cancellation is no login failure: it goes on to the caller and leaves the state.
            if (error is CancellationException) throw error
            val isAuthenticationError = error is XtreamApiError.AuthenticationFailed || generateSequence<Throwable>(error) { it.cause }.any { it is XtreamApiError.AuthenticationFailed }
            // A transport failure while connected with a client keeps the old session. A
            // rejection, or a failure with no usable session, clears it.
            if (isAuthenticationError || !_connected.value || apiClient == null) resetSession()
            // Rejections are always shown, even with mirrorError off. Other errors are shown only
            // when it is on.
            if (mirrorError || isAuthenticationError) _errorMessage.value = UserFacingError.login(error, settingsStore.language.value)
            if (isAuthenticationError) throw error
            return false
        }

        try {
            // The trimmed password is the one used for every candidate and the one saved.
            val credentials = password.trim()
            // Candidates are probed with short timeouts; the kept client uses the shared one.
            val client = httpClient.newBuilder().connectTimeout(8, TimeUnit.SECONDS).readTimeout(12, TimeUnit.SECONDS).build()
            var lastError: Exception? = null
            // Candidates are tried in order. The first whose login and sync both succeed wins, and
            // later ones are not tried.
            for (server in profile.loginCandidates()) {
                try {
                    // This probe client exists only to check the credentials. The user info it
                    // returns is the one published.
                    val info = XtreamApiClient(server, credentials, client, json, { settingsStore.getLiveStreamFormat() }, catalogCache).login()
                    val api = XtreamApiClient(server, credentials, httpClient, json, { settingsStore.getLiveStreamFormat() }, catalogCache)
                    val repo = ContentRepository(api, server.id, libraryCache, catalogDao, isTvDevice())
                    // The session is taken over only once its catalogue is synced, so a failed
                    // candidate leaves the current one as it was.
                    repo.sync()
                    apiClient = api
                    _userInfo.value = info.userInfo
                    _activeProfile.value = server
                    librarySync = repo
                    // Saves the candidate that worked, not necessarily the profile that was passed
                    // in.
                    if (switchProfile) profileStore.addOrUpdate(server, credentials)
                    _errorMessage.value = null
                    if (resetRetry) {
                        _connected.value = true
                        _isRefreshing.value = false
                    }
                    return true
                } catch (e: XtreamApiError.AuthenticationFailed) {
                    // A rejection from one candidate ends the loop, so the remaining candidates
                    // are not tried; so does a cancellation or timeout of the caller.
                    throw e
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Only the most recent error is kept, and it becomes the reported failure if
                    // no candidate succeeds.
                    lastError = e
                }
            }
            // An empty candidate list has no error to report, so InvalidResponse is raised and
            // handled by onFailure.
            throw lastError ?: XtreamApiError.InvalidResponse
        } catch (error: Exception) {
            // A rejection or cancellation rethrown in the loop also ends up here, and onFailure
            // throws it again after updating the state.
            return onFailure(error)
        } finally {
            _busy.value = false
        }
    }

    /**
     * The error message is left as it was.
     */
    fun logout() {
        _isRefreshing.value = false
        resetSession()
        profileStore.clearActiveSession()
    }

    /**
     * The trimmed displayName is the code, and an empty code returns the profile unchanged.
     * Resolution is tried up to three times. Only host, port, HTTPS and stream format are
     * replaced.
     */
    private suspend fun resolveServer(profile: PlaylistProfile): PlaylistProfile {
        val code = profile.displayName.trim()
        if (code.isEmpty()) return profile
        var attempt = 0
        while (attempt < 3) {
            try {
                val resolved = codeResolver.resolve(code)
                // A blank host or InvalidCode gives up at once, with no retry.
                if (resolved.sanitizedHost.isBlank()) return profile
                return profile.copy(
                    host = resolved.sanitizedHost,
                    port = resolved.port,
                    useHttps = resolved.useHttps,
                    streamFormat = resolved.streamFormat
                )
            } catch (_: ResolveError.InvalidCode) {
                return profile
            } catch (error: Exception) {
                // Waits 600 ms after the first failure and 1200 ms after the second, with no wait
                // after the third. The profile is then returned unchanged.
                if (attempt < 2) delay(600L * (attempt + 1))
            }
            attempt++
        }
        return profile
    }

    /**
     * Runs only when connected, idle and done loading. It logs in again only when the resolved
     * host differs from the stored one after trimming. A rejection thrown by performLogin reaches
     * the caller.
     */
    suspend fun tryAutoLogin(): Boolean {
        if (_isLoading.value || !_connected.value || _busy.value) return false
        val profile = _activeProfile.value ?: profileStore.getActiveProfile() ?: return false
        val password = profileStore.passwordFor(profile) ?: return false
        val resolved = resolveServer(profile)
        if (profile.host.trim() == resolved.host.trim()) return false
        profileStore.addOrUpdate(resolved, password)
        // mirrorError is off, so a transport failure here shows no message, while resetRetry keeps
        // its default of true.
        return performLogin(resolved, password, true, false)
    }

    suspend fun connectActiveProfile() {
        // An existing full session makes this a no-op apart from ending the loading state.
        if (_connected.value && librarySync != null && apiClient != null) {
            _isLoading.value = false
            return
        }

        _isLoading.value = true
        _isRefreshing.value = false
        // A missing active profile returns with no error recorded. The finally block then resets
        // the session and shows nothing.
        resetSession()

        var didAuthentication = false
        var authenticationErrorSource: Exception? = null
        try {
            profileStore.ensureActiveProfile()
            val profile = profileStore.getActiveProfile() ?: return
            val savedPassword = profileStore.passwordFor(profile)
            if (savedPassword == null) {
                // A missing saved password is reported as an authentication failure, so the user
                // gets the login error message.
                authenticationErrorSource = XtreamApiError.AuthenticationFailed("")
                return
            }

            withTimeoutOrNull(25_000L) {
                try {
                    // With mirrorError on, performLogin may already have set the message, and
                    // finally sets it again from the same error.
                    didAuthentication = performLogin(
                        profile = profile,
                        password = savedPassword,
                        switchProfile = true,
                        mirrorError = true,
                        resetRetry = true
                    )
                } catch (error: Exception) {
                    // Records a rejection or other exception thrown by performLogin so finally can
                    // turn it into a message.
                    authenticationErrorSource = error
                }
            }

            // Ensures a failed attempt always has an error to show in finally.
            if (!didAuthentication && authenticationErrorSource == null) {
                authenticationErrorSource = XtreamApiError.Transport("io")
            }
        } finally {
            // Runs on every exit, including the early returns, and always ends the loading state.
            if (didAuthentication) {
                _connected.value = true
            } else {
                resetSession()
                authenticationErrorSource?.let { _errorMessage.value = UserFacingError.login(it, settingsStore.language.value) }
            }
            _isLoading.value = false
        }
    }

    suspend fun validateSession(): Boolean {
        // While loading or busy, the current flag is returned without any network call.
        if (_isLoading.value || _busy.value) return _connected.value
        val profile = _activeProfile.value ?: profileStore.getActiveProfile() ?: run {
            resetSession()
            return false
        }
        val storedPassword = profileStore.passwordFor(profile) ?: run {
            resetSession()
            _errorMessage.value = UiText.errorPasswordMissing.translate(settingsStore.language.value)
            return false
        }

        val existingClient = apiClient
        // A live session is checked by calling login on its client, which also refreshes the user
        // info. Only an authentication failure ends the session; other errors return the current
        // flag.
        if (_connected.value && existingClient != null && librarySync != null) {
            return try {
                val info = existingClient.login()
                _userInfo.value = info.userInfo
                _connected.value = true
                true
            } catch (error: Exception) {
                val authenticationFailure =
                    error as? XtreamApiError.AuthenticationFailed
                        ?: generateSequence<Throwable>(error) { it.cause }.firstNotNullOfOrNull { it as? XtreamApiError.AuthenticationFailed }
                if (authenticationFailure != null) {
                    resetSession()
                    _errorMessage.value = UserFacingError.login(authenticationFailure, settingsStore.language.value)
                    false
                } else {
                    _connected.value
                }
            }
        }

        // Without a full session, the profile is resolved and logged into again. A transient
        // failure returns whatever the connected flag is after the attempt.
        return try {
            when (val outcome = resolveAndLogin(profile, storedPassword)) {
                Outcome.Success -> {
                    _connected.value = true
                    true
                }
                is Outcome.Rejected -> {
                    resetSession()
                    _errorMessage.value = UserFacingError.login(outcome.error, settingsStore.language.value)
                    false
                }
                is Outcome.TransientFailure -> _connected.value
            }
        } catch (error: Exception) {
            // Catches errors that escape resolveAndLogin outside attemptLogin's own handling, and
            // treats them by the same cause-chain rule.
            val authenticationFailure = generateSequence<Throwable>(error) { it.cause }.firstNotNullOfOrNull { it as? XtreamApiError.AuthenticationFailed }
            if (authenticationFailure != null) {
                resetSession()
                _errorMessage.value = UserFacingError.login(authenticationFailure, settingsStore.language.value)
                false
            } else {
                _connected.value
            }
        }
    }

    fun setErrorMessage(message: String) {
        _errorMessage.value = message
    }

    suspend fun loginWithProfile(profile: PlaylistProfile) {
        // Uses performLogin's defaults, so errors are shown and connected is set on success. A
        // rejection thrown by performLogin reaches the caller.
        val password = profileStore.passwordFor(profile)
        if (password == null) {
            _errorMessage.value = UiText.errorPasswordMissing.translate(settingsStore.language.value)
            return
        }
        val resolved = resolveServer(profile)
        performLogin(resolved, password)
    }

    /**
     * Logs in with what the login form holds: [code] is an access code or a host ("host",
     * "host:port" or a URL), with a username and a password. A code the resolver knows gives the
     * server; anything else is taken as the host. The profile is saved and made active on success.
     */
    suspend fun login(code: String, username: String, password: String): Boolean {
        // All three fields must be non-blank before anything is parsed.
        if (code.isBlank() || username.isBlank() || password.isBlank()) {
            _errorMessage.value = UiText.errorFillAllFields.translate(settingsStore.language.value)
            return false
        }
        val typed = code.trim()
        val url = (if ("://" in typed) typed else "http://$typed").toHttpUrlOrNull()
        val profile = PlaylistProfile(
            id = PlaylistProfile.stableId(typed, username.trim()),
            displayName = typed,
            host = url?.host ?: typed,
            port = url?.port ?: 0,
            useHttps = url?.isHttps ?: false,
            username = username.trim()
        )
        // Cancellations and non-authentication results come from performLogin unchanged.
        return try {
            performLogin(resolveServer(profile), password)
        } catch (_: XtreamApiError.AuthenticationFailed) {
            // performLogin has already shown the rejection.
            false
        }
    }

    /** The sign-up page named by the resolver, or null with the error message set. */
    suspend fun signupUrl(): String? = try {
        codeResolver.fetchSignupUrl()
    } catch (_: ResolveError) {
        // Only ResolveError is caught here. Any other exception reaches the caller.
        _errorMessage.value = UiText.errorSignupUnavailable.translate(settingsStore.language.value)
        null
    }

    private suspend fun resolveAndLogin(profile: PlaylistProfile, password: String): Outcome {
        val resolvedProfile = resolveServer(profile)
        // The resolved profile is saved only when its host changed. This matches the comparison in
        // tryAutoLogin.
        if (profile.host.trim() != resolvedProfile.host.trim()) {
            profileStore.addOrUpdate(resolvedProfile, password)
        }
        return attemptLogin(resolvedProfile, password)
    }

    // Polls until the active network offers internet access or the timeout elapses.
    suspend fun awaitNetwork(timeoutMs: Long) {
        val startedAt = SystemClock.elapsedRealtime()
        while (true) {
            // The manager is looked up on every pass. A missing manager, network or capability set
            // counts as no internet.
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            var hasInternet = false
            if (manager != null) {
                val activeNetwork = manager.activeNetwork
                if (activeNetwork != null) {
                    val capabilities = manager.getNetworkCapabilities(activeNetwork)
                    if (capabilities != null) {
                        hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    }
                }
            }
            // Network state is checked before the elapsed time, so even a zero timeout gets one
            // check. With timeoutMs 1000 and 250 ms pauses, that is about five checks.
            if (hasInternet || SystemClock.elapsedRealtime() - startedAt >= timeoutMs) return
            delay(250L)
        }
    }

    companion object
}
