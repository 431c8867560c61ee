/*
 * Lists the two player engines a user can choose between; getEntries exposes them in declaration
 * order.
 */
package com.dalretra.app.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayerEngineChoice {
    VLC,
    NATIVE;


    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
