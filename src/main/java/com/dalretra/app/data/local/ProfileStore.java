/*
 * Keeps the list of playlist profiles and which one is active, saving the list as JSON and the
 * active id as a string in shared preferences, while passwords go through CredentialStore by
 * profile id. The constructor loads saved state. Each mutating method updates the in-memory flow
 * and activeProfileId first, then calls persist, which writes both keys together and
 * synchronously. A saved active id is kept only if it matches a loaded profile, and
 * ensureActiveProfile picks a fallback, preferring profiles that have a stored password.
 */
package com.dalretra.app.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalretra.app.data.model.PlaylistProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class ProfileStore {

    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    private static final String KEY_PROFILES = "iptv.profiles";
    private static final String KEY_ACTIVE = "iptv.activeProfileId";

    private final SharedPreferences prefs;
    private final CredentialStore credentials;
    private final Json json;

    private final MutableStateFlow<List<PlaylistProfile>> _profiles;
    private final StateFlow<List<PlaylistProfile>> profiles;
    /**
     * Null means no active profile; unlike the profile list, changes to it are not published
     * through a flow.
     */
    private String activeProfileId;

    public ProfileStore(Context context, CredentialStore credentials, Json json) {
        context.getClass();
        credentials.getClass();
        json.getClass();
        this.credentials = credentials;
        this.json = json;
        prefs = context.getApplicationContext().getSharedPreferences("iptv.profiles", Context.MODE_PRIVATE);
        // Starts empty so the flow exists before load replaces its value.
        _profiles = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        profiles = FlowKt.asStateFlow(_profiles);
        load();
    }

    public StateFlow<List<PlaylistProfile>> getProfiles() {
        return profiles;
    }

    public String getActiveProfileId() {
        return activeProfileId;
    }

    public PlaylistProfile getActiveProfile() {
        String id = activeProfileId;
        // Returns null both when no id is set and when no profile in the list has that id.
        if (id == null) return null;
        for (PlaylistProfile profile : _profiles.getValue()) {
            if (Intrinsics.areEqual(profile.getId(), id)) return profile;
        }
        return null;
    }

    public String passwordFor(PlaylistProfile profile) {
        profile.getClass();
        // Passwords are kept out of the profile JSON and fetched by profile id.
        return credentials.password(profile.getId());
    }

    public void ensureActiveProfile() {
        // Leaves a resolvable active profile untouched; otherwise takes the first profile with a
        // saved password, else the first profile. An empty list returns without persisting.
        if (getActiveProfile() != null) return;
        PlaylistProfile next = null;
        for (PlaylistProfile p : _profiles.getValue()) {
            if (credentials.password(p.getId()) != null) { next = p; break; }
        }
        if (next == null) {
            next = CollectionsKt.firstOrNull(_profiles.getValue());
        }
        if (next == null) return;
        activeProfileId = next.getId();
        persist();
    }

    /**
     * Replaces or appends by id, saves the password and makes this profile active; for example,
     * adding "b" to [a] gives [a, b] with "b" active.
     */
    public void addOrUpdate(PlaylistProfile profile, String password) {
        profile.getClass();
        password.getClass();
        List current = _profiles.getValue();
        List updated = replaceOrAdd(current, profile);
        _profiles.setValue(updated);
        credentials.savePassword(profile.getId(), password);
        activeProfileId = profile.getId();
        persist();
    }

    public void remove(PlaylistProfile profile) {
        profile.getClass();
        _profiles.setValue(removeById(_profiles.getValue(), profile.getId()));
        credentials.deletePassword(profile.getId());
        // When the active profile is removed, the first remaining profile becomes active, or null
        // once the list is empty.
        if (Intrinsics.areEqual(activeProfileId, profile.getId())) {
            PlaylistProfile first = null;
            for (PlaylistProfile p : _profiles.getValue()) {
                first = p; break;
            }
            activeProfileId = first != null ? first.getId() : null;
        }
        persist();
    }

    public void clearActiveSession() {
        activeProfileId = null;
        persist();
    }

    private void load() {
        String stored = prefs.getString(KEY_PROFILES, null);
        List decoded = CollectionsKt.emptyList();
        // A missing, blank or undecodable value yields an empty list rather than an exception.
        if (stored != null && !StringsKt.isBlank(stored)) {
            try {
                decoded = json.decodeFromString(
                        BuiltinSerializersKt.ListSerializer(PlaylistProfile.Companion.serializer()),
                        stored
                );
            } catch (Throwable ignored) {
                decoded = CollectionsKt.emptyList();
            }
        }
        _profiles.setValue(decoded);

        String active = prefs.getString(KEY_ACTIVE, null);
        String resolved = null;
        // A saved id with no matching profile, for example after a decode failure, is dropped and
        // the store starts with no active profile.
        if (active != null) {
            List cur = _profiles.getValue();
            for (PlaylistProfile p : (List<PlaylistProfile>) cur) {
                if (Intrinsics.areEqual(p.getId(), active)) { resolved = active; break; }
            }
        }
        activeProfileId = resolved;
    }

    private void persist() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PROFILES, json.encodeToString(
                BuiltinSerializersKt.ListSerializer(PlaylistProfile.Companion.serializer()),
                _profiles.getValue()
        ));
        // A null active id removes the key, so load later reads null rather than a stale id.
        if (activeProfileId == null) {
            editor.remove(KEY_ACTIVE);
        } else {
            editor.putString(KEY_ACTIVE, activeProfileId);
        }
        // commit writes synchronously on the calling thread, so both keys are on disk when
        // mutating methods return.
        editor.commit();
    }

    // Replaces the profile with the same id, or appends it when there is none.
    private List replaceOrAdd(List current, PlaylistProfile profile) {
        // An empty list or an unknown id appends the profile; otherwise the matching entry is
        // swapped in place, so [a, b, c] with a new b becomes [a, b', c] with the order kept.
        if (current != null && !current.isEmpty()) {
            boolean exists = false;
            for (PlaylistProfile p : (List<PlaylistProfile>) current) {
                if (Intrinsics.areEqual(p.getId(), profile.getId())) { exists = true; break; }
            }
            if (!exists) return CollectionsKt.plus(current, profile);
        } else {
            return CollectionsKt.plus(current, profile);
        }
        List result = new ArrayList(CollectionsKt.collectionSizeOrDefault(current, 10));
        for (PlaylistProfile profile1 : (List<PlaylistProfile>) current) {
            result.add(Intrinsics.areEqual(profile1.getId(), profile.getId()) ? profile : profile1);
        }
        return result;
    }

    private List removeById(List current, String id) {
        // Drops every entry with the given id, including duplicates, and keeps the rest in order.
        Collection result = new ArrayList();
        for (Object obj : (Iterable) current) {
            if (!Intrinsics.areEqual(((PlaylistProfile) obj).getId(), id)) {
                result.add(obj);
            }
        }
        return (List) result;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
