package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.dalretra.app.data.local.AppSettingsStore
import com.dalretra.app.data.local.CredentialStore
import com.dalretra.app.data.local.DownloadCoordinator
import com.dalretra.app.data.local.DownloadsStore
import com.dalretra.app.data.local.FavoritesStore
import com.dalretra.app.data.local.HiddenCategoriesStore
import com.dalretra.app.data.local.LibraryDiskCache
import com.dalretra.app.data.local.ParentalControlStore
import com.dalretra.app.data.local.PlaybackProgressStore
import com.dalretra.app.data.local.ProfileStore
import com.dalretra.app.data.local.db.CatalogDatabase
import com.dalretra.app.data.remote.CatalogCacheClient
import com.dalretra.app.data.remote.CodeResolverApi
import com.dalretra.app.data.remote.CodeResolverClient
import con.hulkplayerpro.app.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The process-wide objects, built once by DalreTraApp.onCreate: the HTTP client, the app Json, the
 * code-resolver client, the stores, the catalogue database, the session's view model, and on
 * demand the stores and the download coordinator of each profile.
 */
class AppContainer(context: Context) {
    private val appContext = context.applicationContext

    @JvmField val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
    @JvmField val json = Json { ignoreUnknownKeys = true }
    /** Lives as long as the process; the view model and the downloads run in it. */
    @JvmField val scope = MainScope()
    @JvmField val settingsStore = AppSettingsStore(appContext)
    @JvmField val credentialStore = CredentialStore(appContext)
    @JvmField val profileRepository = ProfileStore(appContext, credentialStore, json)
    @JvmField val catalogDatabase: CatalogDatabase = CatalogDatabase.Companion(null).create(appContext)
    @JvmField val catalogDao = catalogDatabase.dao()
    @JvmField val libraryDiskCache = LibraryDiskCache(appContext, json)
    @JvmField val catalogCache = CatalogCacheClient()
    @JvmField val retryPolicy = RetryPolicy()

    /**
     * The resolver's base URL is the string resource code_resolver_base_url; the system property
     * dalretra.resolverBaseUrl, when set, points it elsewhere (the tests' stand-in server).
     */
    @JvmField val codeResolver = CodeResolverClient(
        Retrofit.Builder()
            .baseUrl(System.getProperty("dalretra.resolverBaseUrl") ?: appContext.getString(R.string.code_resolver_base_url))
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(CodeResolverApi::class.java)
    )

    @JvmField val loginViewModel = LoginViewModel(
        profileRepository, settingsStore, okHttpClient, json, libraryDiskCache, catalogDao, retryPolicy,
        codeResolver, catalogCache, scope, appContext
    )

    /** The session the activity follows: the active profile of the view model. */
    @JvmField val sessionSource = loginViewModel.activeProfile
    /** Session preferences; "profileId" names the profile whose downloads the service resumes. */
    @JvmField val sessionPrefs: SharedPreferences = appContext.getSharedPreferences("iptv.session", Context.MODE_PRIVATE)
    /** The profile the downloads belong to when set, before sessionPrefs and the profile store. */
    @JvmField var activeProfileId: String? = null

    private val favorites = HashMap<String, FavoritesStore>()
    private val hiddenCategories = HashMap<String, HiddenCategoriesStore>()
    private val parentalControls = HashMap<String, ParentalControlStore>()
    private val playbackProgress = HashMap<String, PlaybackProgressStore>()
    private val downloads = HashMap<String, DownloadCoordinator>()

    private fun <T> perProfile(stores: HashMap<String, T>, profileId: String, create: () -> T): T =
        synchronized(stores) { stores.getOrPut(profileId, create) }

    fun favoritesStore(profileId: String) = perProfile(favorites, profileId) { FavoritesStore(appContext, profileId) }

    fun hiddenCategoriesStore(profileId: String) =
        perProfile(hiddenCategories, profileId) { HiddenCategoriesStore(appContext, profileId) }

    fun parentalControlStore(profileId: String) =
        perProfile(parentalControls, profileId) { ParentalControlStore(appContext, profileId) }

    fun playbackProgressStore(profileId: String) =
        perProfile(playbackProgress, profileId) { PlaybackProgressStore(appContext, profileId, json) }

    fun downloadCoordinator(profileId: String) = perProfile(downloads, profileId) {
        DownloadCoordinator(appContext, DownloadsStore(appContext, profileId, json), okHttpClient, scope)
    }
}
