/*
 * Reads and writes one long value in SharedPreferences under a fixed key. The preferences come
 * from a Lazy on every call, so they are only opened when first used. getValue falls back to
 * defaultValue when the key is absent. setValue writes through an editor with apply, which updates
 * memory at once and saves to disk in the background. get and set only forward to these two.
 */
package app.preferences2;

import android.content.SharedPreferences;

import containers.Container;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class LongPref {
    public long defaultValue;
    public final Object key;
    public final Object prefsProvider;

    public LongPref(Lazy prefsProvider, String key, long defaultValue) {
        this.prefsProvider = prefsProvider;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Long getValue(Object obj, KProperty property) {
        // thisRef and property are only null-checked; the key comes from the constructor, never
        // from the property.
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return Long.valueOf(((SharedPreferences) ((Lazy) this.prefsProvider).getValue()).getLong((String) this.key, this.defaultValue));
    }

    public void setValue(Object obj, KProperty property, long value) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor edit = ((SharedPreferences) ((Lazy) this.prefsProvider).getValue()).edit();
        edit.putLong((String) this.key, value);
        edit.apply();
    }

    /** The form AccountStore reads and writes through. */
    public long get(Object obj, KProperty property) {
        return getValue(obj, property);
    }

    public void set(Object obj, KProperty property, long value) {
        setValue(obj, property, value);
    }

    public LongPref() {
        this.prefsProvider = new Container();
        this.key = new Container();
    }
}
