/*
 * Lists the five status bar buttons that can be shown, each paired with the camelCase string kept
 * in value; toString returns that string instead of the constant name.
 */
package com.evrinex.autocad.services.settings.model;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import settings.serializers.VisibleStatusBarButtonTypeCompanion;

@Keep
public enum VisibleStatusBarButtonType {
    OBJECT_SNAP_MODE("objectSnapMode"),
    COORDINATES("coordinates"),
    OBJECT_SNAP_TRACKING("objectSnapTracking"),
    ORTHO_MODE("orthoMode"),
    POLOR_TRACKING("polarTracking");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final VisibleStatusBarButtonTypeCompanion Companion = new VisibleStatusBarButtonTypeCompanion();
    /**
     * Set once per constant, for example "orthoMode" for ORTHO_MODE; getValue and toString both
     * return it.
     */
    private final String value;

    VisibleStatusBarButtonType(String value) {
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
}
