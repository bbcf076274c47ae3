/*
 * Names each kind of file-system entry with a string code equal to its constant name, and can be
 * passed between Android components as a Parcelable. A static map resolves a code back to its
 * constant, while isExternal and isFolder group the kinds. toEntry uses both checks to decide how
 * an entry's id is built.
 */
package com.evrinex.autocad.services.dm.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.cad.command.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import dm.types.EntryTypeLookup;

import kotlin.enums.EnumEntries;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.enums.EnumEntriesKt;

@Keep
public enum EntryType implements Parcelable {
    DRAWING("DRAWING"),
    FOLDER("FOLDER"),
    EXTERNAL_DRAWING("EXTERNAL_DRAWING"),
    EXTERNAL_FOLDER("EXTERNAL_FOLDER"),
    APP_FOLDER("APP_FOLDER"),
    FONTS_FOLDER("FONTS_FOLDER"),
    SHARED_FOLDER("SHARED_FOLDER"),
    STYLESHEETS_FOLDER("STYLESHEETS_FOLDER"),
    EXTERNAL_ROOT_FOLDER("EXTERNAL_ROOT_FOLDER"),
    SAMPLES_FOLDER("SAMPLES_FOLDER"),
    NITROUS_DRAWING("NITROUS_DRAWING");

    private static final EnumEntries<EntryType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final EntryTypeLookup Companion = new EntryTypeLookup();
    public static final Creator<EntryType> CREATOR = new ParcelCreator(13);
    public static final Map<String, EntryType> map;
    private final String value;

    static {
        EntryType[] values = values();
        int capacity = MapsKt.mapCapacity(values.length);
        // mapCapacity sizes the table for the 11 constants without rehashing, with 16 as the
        // floor, and LinkedHashMap keeps declaration order when the map is iterated.
        Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (EntryType entryType : values) {
            // Keys are the value strings, and because every value is distinct, no constant
            // overwrites another.
            linkedHashMap.put(entryType.value, entryType);
        }
        map = linkedHashMap;
    }

    EntryType(String str) {
        this.value = str;
    }
    public static EnumEntries<EntryType> getEntries() {
        return $ENTRIES;
    }
    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }
    public final String getValue() {
        return value;
    }
    /**
     * Four kinds count as external, including NITROUS_DRAWING, and EXTERNAL_ROOT_FOLDER is both
     * external and a folder.
     */
    public final boolean isExternal() {
        return
                Intrinsics.areEqual(value, EXTERNAL_FOLDER.value) ||
                        Intrinsics.areEqual(value, EXTERNAL_DRAWING.value) ||
                        Intrinsics.areEqual(value, EXTERNAL_ROOT_FOLDER.value) ||
                        Intrinsics.areEqual(value, NITROUS_DRAWING.value);
    }
    /**
     * Seven kinds count as folders, while APP_FOLDER, DRAWING, EXTERNAL_DRAWING and
     * NITROUS_DRAWING do not.
     */
    public final boolean isFolder() {
        return
                Intrinsics.areEqual(value, FOLDER.value) ||
                        Intrinsics.areEqual(value, EXTERNAL_FOLDER.value) ||
                        Intrinsics.areEqual(value, SHARED_FOLDER.value) ||
                        Intrinsics.areEqual(value, STYLESHEETS_FOLDER.value) ||
                        Intrinsics.areEqual(value, EXTERNAL_ROOT_FOLDER.value) ||
                        Intrinsics.areEqual(value, FONTS_FOLDER.value) ||
                        Intrinsics.areEqual(value, SAMPLES_FOLDER.value);
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only the constant's name is written, so reading the parcel back must map that name to
        // the constant. The checkNotNullParameter call above throws if parcel is null.
        parcel.writeString(name());
    }
}
