/*
 * Names the catalogue image sizes. Each is paired with a lowercase wire string from getWire, which
 * callers use in place of the mixed-case constant name.
 */
package com.dalretra.app.data.remote;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CatalogImageSize {

    Logo("logo"),
    Thumb("thumb"),
    Poster("poster"),
    Wide("wide");

    private final String wire;

    CatalogImageSize(String wire) {
        this.wire = wire;
    }

    public final String getWire() {
        return this.wire;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
