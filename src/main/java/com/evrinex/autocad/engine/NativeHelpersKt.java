/*
 * Builds one shared JSON configuration from JsonSettings when the class loads, and exposes it
 * through getJson.
 */
package com.evrinex.autocad.engine;

import androidx.annotation.Keep;

import factories.EnumEntriesFactory;

import json.JsonConfiguration;

import app.json.JsonSettings;

public final class NativeHelpersKt {
    @Keep
    public static final JsonConfiguration json = EnumEntriesFactory.create(JsonSettings.INSTANCE);

    public static final JsonConfiguration getJson() {
        return json;
    }
}
