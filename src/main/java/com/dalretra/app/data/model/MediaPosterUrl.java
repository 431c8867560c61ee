/*
 * Validates and normalises poster image URLs. make trims the input and keeps it as is if isUsable
 * already accepts it. Otherwise it escapes the input through encode. It returns the result only if
 * that result passes isUsable, and null in every other case.
 */
package com.dalretra.app.data.model;

import java.net.URI;
import java.util.Locale;

import unnamed.StringsKt;
import unnamed.StringsUtilKt;

public final class MediaPosterUrl {

    public static final int $stable = 0;
    public static final MediaPosterUrl INSTANCE = new MediaPosterUrl();

    private MediaPosterUrl() {
    }

    public static boolean isUsable(String value) {
        boolean usable = false;
        if (value != null && !StringsKt.isBlank(value)) {
            // Lowercased only for the scheme test; make returns the original casing.
            String str = value.toLowerCase(Locale.ROOT);
            if (StringsUtilKt.startsWith(str, "http://", false) || StringsUtilKt.startsWith(str, "https://", false)) {
                String strRemovePrefix = StringsKt.removePrefix(StringsKt.removePrefix(str, "http://"), "https://");
                if (!StringsKt.isBlank(StringsKt.substringAfter(strRemovePrefix, '/'))) {
                    usable = true;
                }
            }
        }
        return usable;
    }

    private static String encode(String str) {
        try {
            // toASCIIString percent-escapes non-ASCII characters in a string the URI constructor
            // accepts.
            return new URI(str).toASCIIString();
        } catch (Exception e) {
            return StringsUtilKt.replace(str, " ", "%20");
        }
    }

    public static String make(String raw) {
        String strEncode;
        String str = raw != null ? StringsKt.trim(raw).toString() : null;
        if (str == null) {
            str = "";
        }
        if (str.length() == 0) {
            return null;
        }
        if (isUsable(str)) {
            strEncode = str;
        } else {
            strEncode = encode(str);
        }
        // Re-checks after encoding, so input without an http or https scheme, such as
        // "poster.jpg", still ends as null.
        if (strEncode == null || !isUsable(strEncode)) {
            return null;
        }
        return strEncode;
    }
}
