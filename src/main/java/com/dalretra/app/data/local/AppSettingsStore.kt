/*
 * Persists user settings in a private SharedPreferences file and mirrors language, live stream
 * format and player engine in StateFlows so observers see changes. Each setter writes the
 * preference first and then updates its flow, so the flow reflects the new value at once even
 * though apply() writes to disk in the background. The translation and formatting helpers read the
 * language flow's current value on every call. The two playback toggles and the per-source catalog
 * refresh times go straight to preferences and have no flow.
 */
package com.dalretra.app.data.local

import android.content.Context
import com.dalretra.app.data.model.LiveStreamFormat
import com.dalretra.app.data.model.PlayerEngineChoice
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.Language
import unnamed.LocalizedStrings
import unnamed.UiText
import unnamed.defaultLanguage

class AppSettingsStore(context: Context) {
    private val app = context.applicationContext
    private val prefs = app.getSharedPreferences("iptv.settings", Context.MODE_PRIVATE)

    private val _language = MutableStateFlow(loadLanguage())
    val language: StateFlow<Language> = _language.asStateFlow()

    /**
     * A missing tag, or one that matches no entry in Language.all, falls back to
     * defaultLanguage().
     */
    private fun loadLanguage(): Language {
        val tag = prefs.getString(KEY_LANGUAGE, null) ?: return defaultLanguage()
        return Language.all.firstOrNull { it.tag == tag } ?: defaultLanguage()
    }

    fun setLanguage(value: Language) {
        prefs.edit().putString(KEY_LANGUAGE, value.tag).apply()
        _language.value = value
    }

    fun t(id: UiText): String = LocalizedStrings.translate(id, _language.value)

    fun translate(id: UiText): String = t(id)

    fun getText(id: UiText): String = t(id)

    /**
     * The locale comes from the selected language's tag rather than the device locale, so numbers
     * in the arguments are formatted for the chosen language.
     */
    fun format(id: UiText, vararg args: Any?): String {
        val locale = Locale.forLanguageTag(_language.value.tag)
        return t(id).format(locale, *args)
    }

    /**
     * Defaults to true when never set.
     */
    var autoPlayNextEpisode: Boolean
        get() = prefs.getBoolean(KEY_AUTO_PLAY, true)
        set(value) {
            prefs.edit().putBoolean(KEY_AUTO_PLAY, value).apply()
        }

    var autoHideControls: Boolean
        get() = prefs.getBoolean(KEY_AUTO_HIDE, true)
        set(value) {
            prefs.edit().putBoolean(KEY_AUTO_HIDE, value).apply()
        }

    private val _liveStreamFormat = MutableStateFlow(LiveStreamFormat.current(app))
    val liveStreamFormatFlow: StateFlow<LiveStreamFormat> = _liveStreamFormat.asStateFlow()

    fun setLiveStreamFormat(value: LiveStreamFormat) {
        // The format is stored under its file extension, not under its enum name.
        prefs.edit().putString(LiveStreamFormat.STORAGE_KEY, value.fileExtension).apply()
        _liveStreamFormat.value = value
    }

    /**
     * playerEngine has no backing field, so this initializer calls its getter, which reads prefs
     * from the field initialized above.
     */
    private val _playerEngine = MutableStateFlow(playerEngine)
    val playerEngineFlow: StateFlow<PlayerEngineChoice> = _playerEngine.asStateFlow()

    fun setPlayerEngine(value: PlayerEngineChoice) {
        prefs.edit().putString(KEY_PLAYER, value.name).apply()
        _playerEngine.value = value
    }

    fun clearCache() {
        // listFiles() returns null if the directory cannot be listed, and the safe call then skips
        // the loop.
        app.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        File(app.cacheDir, "LibraryCatalogs").deleteRecursively()
    }

    /**
     * Returns 0 for a source that has never been refreshed, and each source has its own key.
     */
    fun lastCatalogRefreshAt(sourceId: String): Long =
        prefs.getLong(lastCatalogKey(sourceId), 0L)

    fun setLastCatalogRefreshAt(sourceId: String, at: Long = System.currentTimeMillis()) {
        prefs.edit().putLong(lastCatalogKey(sourceId), at).apply()
    }

    /**
     * Only an exact match with NATIVE's name selects NATIVE, so a missing or unknown stored value
     * yields VLC.
     */
    val playerEngine: PlayerEngineChoice get() {
        val saved: String? = prefs.getString(KEY_PLAYER, null)
        return if (saved == PlayerEngineChoice.NATIVE.name) {
            PlayerEngineChoice.NATIVE
        } else {
            PlayerEngineChoice.VLC
        }
    }

    fun getLiveStreamFormat(): LiveStreamFormat = LiveStreamFormat.current(app)

    companion object {
        private const val KEY_PLAYER = "iptv.settings.playerEngine"
        private const val KEY_AUTO_PLAY = "iptv.settings.autoPlayNext"
        private const val KEY_AUTO_HIDE = "iptv.settings.autoHideControls"
        private const val KEY_LANGUAGE = "iptv.settings.language"

        private fun lastCatalogKey(sourceId: String) = "iptv.catalog.lastRefresh.$sourceId"
    }
}
