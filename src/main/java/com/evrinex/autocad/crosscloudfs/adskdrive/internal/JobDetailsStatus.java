/*
 * Lists three job states, each paired with an upper-case string value, such as INPROGRESS for
 * InProgress.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal;

import androidx.annotation.Keep;

import enums.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

@Keep
public enum JobDetailsStatus {
    Success("SUCCESS"),
    Failed("FAILED"),
    InProgress("INPROGRESS");

    private final String value;
    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<JobDetailsStatus> $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntries<JobDetailsStatus> getEntries() {
        return $ENTRIES;
    }

    private JobDetailsStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

}
