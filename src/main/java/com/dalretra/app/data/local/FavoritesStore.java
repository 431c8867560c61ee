/*
 * Holds one profile's favorite channels and series as a set of string keys, kept in the shared
 * "iptv.favorites" preferences file under a per-profile key and exposed as a read-only state flow.
 * Channel keys are the channel id and series keys come from seriesKey, so both kinds share one
 * set. A toggle publishes the new set on the flow before queuing its write to preferences.
 */
package com.dalretra.app.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalretra.app.data.model.Channel;
import com.dalretra.app.data.model.XtreamSeries;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Local favorites per storage key. Channels are keyed by their id, series by a "series-" key.
 */
public final class FavoritesStore {

    private final SharedPreferences prefs;
    private final String storageKey;

    private final MutableStateFlow<Set<String>> _keys;
    private final StateFlow<Set<String>> keys;
    public final StateFlow<Set<String>> getKeys() { return keys; }

    public final boolean isFavorite(Channel channel) {
        channel.getClass();
        return this._keys.getValue().contains(channel.getId());
    }

    public final void toggle(Channel channel) {
        channel.getClass();
        toggleKey(channel.getId());
    }

    public final void toggleSeries(XtreamSeries series) { toggle(series); }

    public final boolean isFavorite(XtreamSeries series) {
        series.getClass();
        return this._keys.getValue().contains(seriesKey(series));
    }

    public final void toggle(XtreamSeries series) {
        series.getClass();
        toggleKey(seriesKey(series));
    }

    public FavoritesStore(Context context, String profileId) {
        context.getClass();
        profileId.getClass();
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("iptv.favorites", Context.MODE_PRIVATE);
        this.prefs = prefs;
        // All profiles share one preferences file; only this key separates them, for example
        // "iptv.favorites.p1" for profile p1.
        this.storageKey = "iptv.favorites." + profileId;

        Set defaultSet = SetsKt.emptySet();
        // The set returned by getStringSet is copied with toSet before use, because Android does
        // not allow modifying that instance.
        Set<String> value = this.prefs.getStringSet(this.storageKey, defaultSet);
        Set<String> keysSet = value != null ? value : defaultSet;

        this._keys = StateFlowKt.MutableStateFlow(CollectionsKt.toSet(keysSet));
        this.keys = FlowKt.asStateFlow(this._keys);
    }

    private final String seriesKey(XtreamSeries series) {
        return "series-" + series.getId();
    }

    private final void toggleKey(String key) {
        // Toggling works on a copy, so a set already published on the flow is never changed in
        // place. With keys {a}, toggling a gives {} and toggling b gives {a, b}.
        Set<String> current = CollectionsKt.toMutableSet(this._keys.getValue());
        if (!current.add(key)) {
            current.remove(key);
        }
        this._keys.setValue(current);
        // apply saves asynchronously, so the flow holds the new set while the disk write may still
        // be pending.
        this.prefs.edit().putStringSet(this.storageKey, current).apply();
    }

    public static final int $stable = 8;
}
