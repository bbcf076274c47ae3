package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import tasks.MoveTask;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class Metadata implements Parcelable {

    /**
     * Parcelable requires this static CREATOR. Whatever it reads must consume fields in exactly
     * the order writeToParcel writes them.
     */
    public static final Creator<Metadata> CREATOR = new MoveTask(22);

    /**
     * String data.
     */
    private final Map<String, String> strings;

    /**
     * Data.
     */
    private final Map<String, Metadata> datas;

    /**
     * Create new Metadata.
     */
    public Metadata() {
        this(new HashMap<>(), new HashMap<>());
    }

    /**
     * Keeps the given maps, not copies, so later changes by the caller show through. Both must be
     * non-null and mutable, or the getters and setters throw.
     */
    public Metadata(Map<String, String> strings, Map<String, Metadata> datas) {
        this.strings = strings;
        this.datas = datas;
    }

    public Metadata(Map<String, String> strings) {
        this(strings, new HashMap<>());
    }

    public Metadata(Map<String, String> strings, Map<String, Metadata> datas, int defaults,
            DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? new HashMap<String, String>() : strings,
                (defaults & 2) != 0 ? new HashMap<String, Metadata>() : datas);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Map<String, String> getStrings$android_null_release() {
        return strings;
    }

    /**
     * Return string value with corresponding key.
     *
     * @param key Key corresponding to string value.
     * @return String value with corresponding key, or null if absent.
     */
    public final String getStringValue(String key) {
        return strings.get(key);
    }

    /**
     * Set string.
     *
     * @param key Key.
     * @param value String value.
     */
    public final void setStringValue(String key, String value) {
        strings.put(key, value);
    }

    /**
     * Return data with corresponding key.
     *
     * @param key Key corresponding to data.
     * @return Data with corresponding key, or null if absent.
     */
    public final Metadata getDataValue(String key) {
        return datas.get(key);
    }

    /**
     * Set data.
     *
     * @param key Key.
     * @param value Data.
     */
    public final void setDataValue(String key, Metadata value) {
        datas.put(key, value);
    }

    /**
     * Return array of string keys.
     *
     * @return Array of string keys.
     */
    public final String[] getStringKeys() {
        // Key order follows the map's iteration order, which for the default HashMap is
        // unspecified.
        return (String[])getStrings$android_null_release().keySet().toArray(new String[0]);
    }

    /**
     * Return array of data keys.
     *
     * @return Array of data keys.
     */
    public final String[] getDataKeys() {
        return (String[])datas.keySet().toArray(new String[0]);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Layout: the string count and then each key and value, followed by the data count and
        // then each key with its nested Metadata. For example, one string and no data writes 1,
        // key, value, 0.
        out.writeInt(this.getStrings$android_null_release().size());

        final Iterator<Map.Entry<String, String>> iterator = this.getStrings$android_null_release().entrySet().iterator();

        while (iterator.hasNext()) {
            final Map.Entry<String, String> entry = iterator.next();
            out.writeString(entry.getKey());
            out.writeString(entry.getValue());
        }

        out.writeInt(datas.size());

        for (final Map.Entry<String, Metadata> entry : datas.entrySet()) {
            out.writeString(entry.getKey());
            // Nested values are written recursively. Each must be non-null and must not lead back
            // to this object, or writing fails.
            entry.getValue().writeToParcel(out, flags);
        }
    }
}
