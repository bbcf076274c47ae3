package com.evrinex.autocad.crosscloudfs.adskdrive.internal;

import androidx.annotation.Keep;

import so.a_2;

@Keep
public enum JobDetailsStatus {
    /**
     * The wire value differs from the constant name, e.g. InProgress maps to "INPROGRESS".
     */
    Success("SUCCESS"),
    Failed("FAILED"),
    InProgress("INPROGRESS");

    private final String value;
    /**
     * Built once from values(), so the entries keep declaration order.
     */
    private static final io.a_2 $ENTRIES = a_2.k(values());

    public static io.a_2 getEntries() {
        return $ENTRIES;
    }

    private JobDetailsStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

}
