/*
 * Enumerates the three states of a download notification, each with an int code equal to its
 * ordinal (READY 0, PROCESSING 1, FAILED 2). It also exposes a shared values array and a Companion
 * instance.
 */
package com.evrinex.autocad.services.dm.internal.data;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import notifications.DownloadNotificationStatusCompanion;

@Keep
public enum DownloadNotificationStatus {
    READY(0),
    PROCESSING(1),
    FAILED(2);

    public static final DownloadNotificationStatusCompanion Companion = new DownloadNotificationStatusCompanion();

    public static final DownloadNotificationStatus[] values = values();

    private final int value;

    DownloadNotificationStatus(int i) {
        value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static EnumEntries<DownloadNotificationStatus> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<DownloadNotificationStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
