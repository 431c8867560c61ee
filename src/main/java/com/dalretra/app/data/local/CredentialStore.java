/*
 * Keeps per-profile passwords in encrypted SharedPreferences. The plain "iptv.credentials.backup"
 * file holds a password only when the encrypted store could not take it, so reads can fall back
 * when the encrypted copy is missing or empty. The constructor opens the encrypted store with
 * retries. If that store opens empty while the backup has entries, their string values are moved
 * in. If every attempt fails, the encrypted reference stays null and all methods work on the
 * backup alone.
 */
package com.dalretra.app.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

/**
 * Stores passwords by key in encrypted preferences, with a plain preferences file as fallback for
 * when those cannot be written; its entries are moved into the encrypted store when that one is
 * empty.
 *
 * Callers that touch this store should do so off the main thread — opening the encrypted
 * preferences can block and is retried with sleeps.
 */
public final class CredentialStore {

    private final Context app;
    private final SharedPreferences secure;
    private final SharedPreferences backup;

    public CredentialStore(Context context) {
        context.getClass();
        this.app = context.getApplicationContext();
        this.backup = this.app.getSharedPreferences("iptv.credentials.backup", Context.MODE_PRIVATE);

        // openEncrypted(2) allows up to three attempts and sleeps 250 ms, then 500 ms, between
        // them, so construction can block for roughly 750 ms plus the open calls before settling
        // on null.
        this.secure = openEncrypted(2);
        if (this.secure != null && this.secure.getAll().isEmpty() && !this.backup.getAll().isEmpty()) {
            SharedPreferences.Editor editor = this.secure.edit();
            Map<String, ?> all = this.backup.getAll();
            all.getClass();

            // Only String values are copied; backup entries of any other type are skipped.
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof String) {
                    editor.putString(entry.getKey(), (String) value);
                }
            }

            // commit writes synchronously, so the migrated values are stored before the
            // constructor returns; only then are the plain copies dropped.
            if (editor.commit()) {
                this.backup.edit().clear().commit();
            }
        }
    }

    public final String password(String profileId) {
        profileId.getClass();

        String stored = null;
        SharedPreferences secure = this.secure;
        if (secure != null) {
            stored = secure.getString(profileId, null);
            // An empty stored string counts as absent, so lookup moves on to the backup, which
            // applies the same rule; the result is null when neither file holds a non-empty value.
            if (stored != null && stored.length() <= 0) {
                stored = null;
            }
            if (stored != null) {
                return stored;
            }
        }

        String fallback = backup.getString(profileId, null);
        return fallback != null && fallback.length() > 0 ? fallback : null;
    }

    /** Must be called off the main thread. */
    public final void savePassword(String profileId, String password) {
        profileId.getClass();
        password.getClass();

        boolean saved = false;
        SharedPreferences secure = this.secure;
        if (secure != null) {
            SharedPreferences.Editor editor = secure.edit();
            if (editor != null) {
                editor = editor.putString(profileId, password);
                if (editor != null) {
                    saved = editor.commit();
                }
            }
        }

        // The backup takes the password only when the encrypted store could not; otherwise any
        // older plain copy goes, so the fallback in password never reads a stale one.
        if (saved) {
            backup.edit().remove(profileId).commit();
        } else {
            backup.edit().putString(profileId, password).commit();
        }
    }

    /** Must be called off the main thread. */
    public final void deletePassword(String profileId) {
        profileId.getClass();

        SharedPreferences secure = this.secure;
        if (secure != null) {
            SharedPreferences.Editor editor = secure.edit();
            if (editor != null) {
                editor = editor.remove(profileId);
                if (editor != null) {
                    editor.commit();
                }
            }
        }

        backup.edit().remove(profileId).commit();
    }

    private final SharedPreferences openEncrypted(int retryCount) {
        // With retryCount 2 the loop runs attempts 0, 1 and 2, and no sleep follows the last
        // failure.
        for (int attempt = 0; attempt < retryCount + 1; ++attempt) {
            try {
                String key = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
                key.getClass();
                return EncryptedSharedPreferences.create("iptv.credentials", key, this.app, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (Exception error) {
                if (attempt < retryCount) {
                    try {
                        Thread.sleep(250L * (long) (attempt + 1));
                    } catch (InterruptedException interrupted) {
                        // The interrupt flag is restored, and the loop still goes on to the next
                        // attempt.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        return null;
    }

    public static final int $stable = 8;
}
