/*
 * Tracks which categories one profile has hidden, as a set of strings made of the lowercased kind
 * name, a colon and the category id. The set is kept in the "iptv.hiddenCategories" preferences
 * file under a per-profile key and published through a read-only state flow. toggle flips one
 * entry, updates the flow and then queues the write. isHidden and visible read the flow's current
 * value, so they reflect a toggle at once.
 */
package com.dalretra.app.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalretra.app.data.model.MediaKind;
import com.dalretra.app.data.model.XtreamCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Hidden categories per storage key. Identity is `(kind, categoryId)`.
 */
public final class HiddenCategoriesStore {

    private final SharedPreferences prefs;
    private final String storageKey;

    private final MutableStateFlow<Set<String>> _hiddenKeys;
    private final StateFlow<Set<String>> hiddenKeys;
    public final StateFlow<Set<String>> getHiddenKeys() { return hiddenKeys; }

    public HiddenCategoriesStore(Context context, String profileId) {
        context.getClass();
        profileId.getClass();
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("iptv.hiddenCategories", Context.MODE_PRIVATE);
        this.prefs = prefs;
        this.storageKey = "iptv.hiddenCategories." + profileId;

        Set defaultSet = SetsKt.emptySet();
        Set<String> value = this.prefs.getStringSet(this.storageKey, defaultSet);
        Set<String> keysSet = value != null ? value : defaultSet;

        this._hiddenKeys = StateFlowKt.MutableStateFlow(CollectionsKt.toSet(keysSet));
        this.hiddenKeys = FlowKt.asStateFlow(this._hiddenKeys);
    }

    private final String key(String categoryId, MediaKind kind) {
        // Locale.ROOT makes the lowercasing independent of the device language, so stored keys
        // still match after a locale change; if kind.name() is Live and categoryId is 12, the key
        // is live:12.
        String kindLower = kind.name().toLowerCase(Locale.ROOT);
        kindLower.getClass();
        // The same category id under two kinds gives two distinct keys, so hiding it for one kind
        // leaves it visible for the other.
        return kindLower + ":" + categoryId;
    }

    public final boolean isHidden(String categoryId, MediaKind kind) {
        categoryId.getClass();
        kind.getClass();
        return this._hiddenKeys.getValue().contains(key(categoryId, kind));
    }

    public final void toggle(String categoryId, MediaKind kind) {
        categoryId.getClass();
        kind.getClass();
        Set<String> current = CollectionsKt.toMutableSet(this._hiddenKeys.getValue());
        String keyStr = key(categoryId, kind);
        // add returns false when the key is already present, which turns the call into a removal,
        // so calling toggle twice restores the original set.
        if (!current.add(keyStr)) {
            current.remove(keyStr);
        }
        this._hiddenKeys.setValue(current);
        // The flow is updated before the asynchronous apply, so readers see the change even if the
        // write is still pending.
        this.prefs.edit().putStringSet(this.storageKey, current).apply();
    }

    /**
     * Returns a new list in input order without the hidden categories; the input is left
     * unchanged, and an empty input gives an empty list.
     */
    public final List<XtreamCategory> visible(List<XtreamCategory> categories, MediaKind kind) {
        categories.getClass();
        kind.getClass();

        ArrayList destination = new ArrayList();

        Iterator<XtreamCategory> iterator = categories.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            String categoryId = ((XtreamCategory) element).getCategoryId();

            if (!isHidden(categoryId, kind)) {
                destination.add(element);
            }
        }
        return destination;
    }

    public static final int $stable = 8;
}
