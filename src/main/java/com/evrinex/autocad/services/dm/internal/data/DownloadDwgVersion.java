/*
 * Lists the DWG version choices for a download, each with a fixed int code from getValue. Each
 * code equals the constant's ordinal, so ACR14 is 4 and ACKeepOriginalVersion is 5; the codes are
 * not sorted by release year.
 */
package com.evrinex.autocad.services.dm.internal.data;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

@Keep
public enum DownloadDwgVersion {
    AC2000(0),
    AC2004(1),
    AC2007(2),
    AC2010(3),
    ACR14(4),
    ACKeepOriginalVersion(5),
    AC2013(6),
    AC2018(7);

    private static final EnumEntries<DownloadDwgVersion> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final int getValue() {
        return value;
    }

    private final int value;

    DownloadDwgVersion(int i) {
        value = i;
    }

    public static EnumEntries<DownloadDwgVersion> getEntries() {
        return $ENTRIES;
    }
}
