/*
 * Names the two app themes, each tied to a lowercase string that toString also returns, and lets a
 * theme travel in a Parcel.
 */
package com.evrinex.autocad.services.settings.model;

import app.tasks.MoveTask;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import settings.serializers.ThemeTypeCompanion;

@Keep
public enum ThemeType implements Parcelable {
    DARK("dark"),
    LIGHT("light");

    /**
     * Read-only list of all constants, built once from values() and returned by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final ThemeTypeCompanion Companion = new ThemeTypeCompanion();

    public static final Parcelable.Creator<ThemeType> CREATOR = new MoveTask(9);
    private final String value;

    ThemeType(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the constant name such as DARK rather than the lowercase value returned by
        // getValue.
        parcel.writeString(name());
    }
}
