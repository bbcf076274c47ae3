/*
 * Wraps a country code string and keeps the logic in static _impl helpers that work on the raw
 * string, so callers can pass the code unboxed and wrap it with box_impl only when an object is
 * needed. Instance methods delegate to those helpers with the code field.
 */
package com.evrinex.autocad.services.webservice;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilders;

@Keep public final class Country {

    private final String code;

    public static String toString_impl(String str) {
        return StringBuilders.concat(')', "Country(code=", str);
    }

    public static boolean equals_impl(String str, Object obj) {
        // Only another Country can be equal; a plain String with the same code returns false here,
        // while equals_impl0 compares two raw codes.
        if (!(obj instanceof Country)) {
            return false;
        }
        return Intrinsics.areEqual(str, ((Country) obj).unbox_impl());
    }

    public static final boolean equals_impl0(String str, String str2) {
        return Intrinsics.areEqual(str, str2);
    }

    public boolean equals(Object obj) {
        return equals_impl(this.code, obj);
    }

    public final String getCode() {
        return this.code;
    }

    public int hashCode() {
        return hashCode_impl(this.code);
    }

    public String toString() {
        return toString_impl(this.code);
    }

    public final String unbox_impl() {
        return this.code;
    }

    private Country(String str) {
        this.code = str;
    }

    public static int hashCode_impl(String str) {
        return str.hashCode();
    }

    public static String constructor_impl(String str) {
        // The non-null check happens here, and the code is returned as is rather than wrapped.
        Intrinsics.checkNotNullParameter(str, "code");
        return str;
    }

    public static final Country box_impl(String str) {
        return new Country(str);
    }
}
