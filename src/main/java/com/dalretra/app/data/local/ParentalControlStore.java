/*
 * Stores a parental-control PIN and a set of locked content keys in one shared preferences file,
 * and exposes the locked set as a state flow that observers can watch. The PIN sits under one
 * fixed key, while locked keys are stored under a key built from the namespace given to the
 * constructor. Series are keyed as "series-" plus the series id, and channels by their bare id.
 * Toggling a key adds or removes it, publishes the new set, then writes it back.
 */
package com.dalretra.app.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalretra.app.data.model.Channel;
import com.dalretra.app.data.model.XtreamSeries;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Keeps the parental-control PIN and the set of locked live channel and
 * series keys.
 */
public final class ParentalControlStore {

    public static final int $stable = 8;
    /**
     * Returned by getPin when no PIN has been saved, so verify("0000") succeeds until setPin
     * stores another value.
     */
    public static final String DEFAULT_PIN = "0000";
    public static final Companion Companion = new Companion(null);

    private final SharedPreferences prefs;
    private final String pinKey;
    private final String locksKey;

    private final MutableStateFlow<Set<String>> _lockedKeys;
    private final StateFlow<Set<String>> lockedKeys;

    public ParentalControlStore(Context context, String namespace) {
        context.getClass();
        namespace.getClass();
        prefs = context.getApplicationContext().getSharedPreferences("iptv.parental", Context.MODE_PRIVATE);
        pinKey = "iptv.parental.pin";
        // Separate namespaces keep separate lock sets; for example, namespace "abc" stores under
        // "iptv.lockedContent.abc".
        locksKey = "iptv.lockedContent." + namespace;
        Set empty = SetsKt.emptySet();
        Set saved = prefs.getStringSet(locksKey, empty);
        if (saved == null) {
            saved = empty;
        }
        // The set from getStringSet must not be modified by callers, so it is copied before it
        // becomes the flow's value.
        _lockedKeys = StateFlowKt.MutableStateFlow(CollectionsKt.toSet(saved));
        lockedKeys = FlowKt.asStateFlow(_lockedKeys);
    }

    public StateFlow<Set<String>> getLockedKeys() {
        return lockedKeys;
    }

    public String getPin() {
        String value = prefs.getString(pinKey, DEFAULT_PIN);
        return value != null ? value : DEFAULT_PIN;
    }

    public boolean verify(String pin) {
        pin.getClass();
        // Exact, case-sensitive comparison against the stored PIN or the default.
        return pin.equals(getPin());
    }

    public void setPin(String pin) {
        pin.getClass();
        prefs.edit().putString(pinKey, pin).apply();
    }

    public boolean isLocked(XtreamSeries series) {
        series.getClass();
        // The "series-" prefix keeps series keys apart from channel ids; series id 42 is checked
        // as "series-42".
        return _lockedKeys.getValue().contains("series-" + series.getId());
    }

    public boolean isLocked(Channel channel) {
        channel.getClass();
        return _lockedKeys.getValue().contains(channel.getId());
    }

    public void toggle(XtreamSeries series) {
        series.getClass();
        toggleKey("series-" + series.getId());
    }

    public void toggle(Channel channel) {
        channel.getClass();
        toggleKey(channel.getId());
    }

    public void toggleLock(String key) { toggleKey(key); }

    private void toggleKey(String id) {
        // Works on a copy so the published set is never mutated in place; a new set object lets
        // the state flow detect the change.
        Set<String> current = CollectionsKt.toMutableSet(_lockedKeys.getValue());
        // add returns false when the key is already present, and then it is removed instead, so
        // each call flips the state.
        if (!current.add(id)) {
            current.remove(id);
        }
        // Publish the updated set to observers.
        _lockedKeys.setValue(current);
        // apply writes in the background; the flow above already holds the new set, so readers see
        // the change at once.
        prefs.edit().putStringSet(locksKey, current).apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
