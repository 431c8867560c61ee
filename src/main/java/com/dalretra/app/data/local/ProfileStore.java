package com.dalretra.app.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.b43;
import unnamed.b53;
import unnamed.d43;
import unnamed.i80;
import unnamed.mz1;
import unnamed.o91;
import unnamed.of;
import unnamed.uj0;
import unnamed.vj2;
import unnamed.wa1;
import unnamed.yv;
import unnamed.zv;

/**
 * Keeps playlist profiles as JSON in preferences, along with the active profile id. Passwords are
 * kept in the CredentialStore under each profile id and never go into the JSON.
 */
public final class ProfileStore {

    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    private static final String KEY_PROFILES = "iptv.profiles";
    private static final String KEY_ACTIVE = "iptv.activeProfileId";

    private final SharedPreferences prefs;
    private final CredentialStore credentials;
    private final wa1 json;

    private final mz1 _profiles;
    private final b43 profiles;
    private String activeProfileId;

    public ProfileStore(Context context, CredentialStore credentials, wa1 json) {
        context.getClass();
        credentials.getClass();
        json.getClass();
        this.credentials = credentials;
        this.json = json;
        prefs = context.getApplicationContext().getSharedPreferences("iptv.profiles", 0);
        _profiles = o91.k(uj0.k);
        profiles = new vj2((d43) _profiles);
        // load writes into _profiles, so it must run after the observable list exists.
        load();
    }

    public b43 getProfiles() {
        return profiles;
    }

    public String getActiveProfileId() {
        return activeProfileId;
    }

    public com.dalretra.app.data.model.PlaylistProfile getActiveProfile() {
        String id = activeProfileId;
        if (id == null) return null;
        for (com.dalretra.app.data.model.PlaylistProfile profile : (Iterable<com.dalretra.app.data.model.PlaylistProfile>) ((d43) _profiles).getValue()) {
            if (o91.p(profile.getId(), id)) return profile;
        }
        return null;
    }

    public String passwordFor(com.dalretra.app.data.model.PlaylistProfile profile) {
        profile.getClass();
        return credentials.password(profile.getId());
    }

    /**
     * Picks an active profile when none is set or the stored id no longer matches one. It prefers
     * the first profile that has a saved password and falls back to another list entry. If no
     * candidate is found, nothing is stored.
     */
    public void ensureActiveProfile() {
        if (getActiveProfile() != null) return;
        com.dalretra.app.data.model.PlaylistProfile next = null;
        for (com.dalretra.app.data.model.PlaylistProfile p : (Iterable<com.dalretra.app.data.model.PlaylistProfile>) ((d43) _profiles).getValue()) {
            if (credentials.password(p.getId()) != null) { next = p; break; }
        }
        if (next == null) {
            next = (com.dalretra.app.data.model.PlaylistProfile) yv.o0((java.util.List) ((d43) _profiles).getValue());
        }
        if (next == null) return;
        activeProfileId = next.getId();
        persist();
    }

    /**
     * Saving a profile also makes it the active one. A profile with the same id is replaced at its
     * current position.
     */
    public void addOrUpdate(com.dalretra.app.data.model.PlaylistProfile profile, String password) {
        profile.getClass();
        password.getClass();
        java.util.List current = (java.util.List) ((d43) _profiles).getValue();
        java.util.List updated = replaceOrAdd(current, profile);
        ((d43) _profiles).j(null, updated);
        // The password is saved after the list is published and before persist writes the JSON.
        credentials.savePassword(profile.getId(), password);
        activeProfileId = profile.getId();
        persist();
    }

    public void remove(com.dalretra.app.data.model.PlaylistProfile profile) {
        profile.getClass();
        ((d43) _profiles).j(null, removeById((java.util.List) ((d43) _profiles).getValue(), profile.getId()));
        credentials.deletePassword(profile.getId());
        // Removing the active profile moves the selection to the first remaining profile. If no
        // profiles remain, the selection is cleared.
        if (o91.p(activeProfileId, profile.getId())) {
            com.dalretra.app.data.model.PlaylistProfile first = null;
            for (com.dalretra.app.data.model.PlaylistProfile p : (Iterable<com.dalretra.app.data.model.PlaylistProfile>) ((d43) _profiles).getValue()) {
                first = p; break;
            }
            activeProfileId = first != null ? first.getId() : null;
        }
        persist();
    }

    /**
     * Only the selection is cleared; the profiles and passwords stay.
     */
    public void clearActiveSession() {
        activeProfileId = null;
        persist();
    }

    private void load() {
        String stored = prefs.getString(KEY_PROFILES, null);
        java.util.List decoded = (java.util.List) uj0.k;
        // If no JSON is stored, or decoding fails, the list starts empty instead of failing the
        // constructor.
        if (stored != null && !b53.p0(stored)) {
            try {
                wa1 json = this.json;
                json.getClass();
                decoded = (java.util.List) json.b(
                        stored,
                        new of(com.dalretra.app.data.model.PlaylistProfile.Companion.serializer(), 0)
                );
            } catch (Throwable ignored) {
                decoded = (java.util.List) uj0.k;
            }
        }
        ((d43) _profiles).i(decoded);

        String active = prefs.getString(KEY_ACTIVE, null);
        String resolved = null;
        // A stored active id is kept only if a loaded profile still has it. Otherwise it stays
        // null until ensureActiveProfile picks one.
        if (active != null) {
            java.util.List cur = (java.util.List) ((d43) _profiles).getValue();
            for (com.dalretra.app.data.model.PlaylistProfile p : (java.util.List<com.dalretra.app.data.model.PlaylistProfile>) cur) {
                if (o91.p(p.getId(), active)) { resolved = active; break; }
            }
        }
        activeProfileId = resolved;
    }

    private void persist() {
        android.content.SharedPreferences.Editor editor = prefs.edit();
        wa1 json = this.json;
        java.util.List value = (java.util.List) ((d43) _profiles).getValue();
        json.getClass();
        editor.putString(KEY_PROFILES, json.c(
                new of(com.dalretra.app.data.model.PlaylistProfile.Companion.serializer(), 0),
                value
        ));
        if (activeProfileId == null) {
            editor.remove(KEY_ACTIVE);
        } else {
            editor.putString(KEY_ACTIVE, activeProfileId);
        }
        // commit is synchronous, so the list and the active id are on disk together when persist
        // returns.
        editor.commit();
    }

    // Replaces the profile with the same id, or appends it when there is none.
    private java.util.List replaceOrAdd(java.util.List current, com.dalretra.app.data.model.PlaylistProfile profile) {
        if (current != null && !current.isEmpty()) {
            boolean exists = false;
            for (com.dalretra.app.data.model.PlaylistProfile p : (java.util.List<com.dalretra.app.data.model.PlaylistProfile>) current) {
                if (o91.p(p.getId(), profile.getId())) { exists = true; break; }
            }
            // A profile with a new id is appended at the end.
            if (!exists) return yv.v0(current, profile);
        } else {
            return yv.v0(current, profile);
        }
        java.util.List result = new java.util.ArrayList(zv.b0(current, 10));
        for (com.dalretra.app.data.model.PlaylistProfile profile1 : (java.util.List<com.dalretra.app.data.model.PlaylistProfile>) current) {
            result.add(o91.p(profile1.getId(), profile.getId()) ? profile : profile1);
        }
        return result;
    }

    /**
     * Keeps every profile whose id differs. An unknown id gives a new list with the same entries.
     */
    private java.util.List removeById(java.util.List current, String id) {
        java.util.Collection result = new java.util.ArrayList();
        for (Object obj : (Iterable) current) {
            if (!o91.p(((com.dalretra.app.data.model.PlaylistProfile) obj).getId(), id)) {
                result.add(obj);
            }
        }
        return (java.util.List) result;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(i80 marker) {
            this();
        }
    }
}
