/*
 * Checks AppSettingsStore's defaults. It then checks that each setting written through one
 * instance is read back by a second instance over the same context, including the per-profile
 * catalogue refresh time. Changes must also show at once in the exposed flows and in translate,
 * which follows the current language.
 */
package com.dalretra.app.data.local

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.dalretra.app.data.model.LiveStreamFormat
import com.dalretra.app.data.model.PlayerEngineChoice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Language
import unnamed.LocalizedStrings
import unnamed.UiText
import unnamed.defaultLanguage

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun settingsAreKeptAcrossInstances() {
        val settings = AppSettingsStore(context)
        assertEquals(defaultLanguage(), settings.language.value)
        assertEquals(LiveStreamFormat.TS, settings.getLiveStreamFormat())
        assertEquals(PlayerEngineChoice.VLC, settings.playerEngine)
        assertTrue(settings.autoPlayNextEpisode && settings.autoHideControls)

        // Picks any language other than the current one, so the change can be seen whatever the
        // default is.
        val other = Language.all.first { it != settings.language.value }
        settings.setLanguage(other)
        settings.setLiveStreamFormat(LiveStreamFormat.M3U8)
        settings.setPlayerEngine(PlayerEngineChoice.NATIVE)
        settings.autoPlayNextEpisode = false
        settings.autoHideControls = false
        settings.setLastCatalogRefreshAt("p1", 1234L)
        // translate now answers in the new language, the same as LocalizedStrings gives for it.
        assertEquals(LocalizedStrings.translate(UiText.tabHome, other), settings.translate(UiText.tabHome))
        assertEquals(PlayerEngineChoice.NATIVE, settings.playerEngineFlow.value)
        assertEquals(LiveStreamFormat.M3U8, settings.liveStreamFormatFlow.value)

        val again = AppSettingsStore(context)
        assertEquals(other, again.language.value)
        assertEquals(LiveStreamFormat.M3U8, again.getLiveStreamFormat())
        assertEquals(PlayerEngineChoice.NATIVE, again.playerEngine)
        assertFalse(again.autoPlayNextEpisode || again.autoHideControls)
        assertEquals(1234L, again.lastCatalogRefreshAt("p1"))
        // A profile with no recorded refresh reads as 0.
        assertEquals(0L, again.lastCatalogRefreshAt("p2"))
    }
}
