/*
 * Holds static state for message monitoring: a started flag, a shared companion, an
 * insertion-ordered map of listener functions, and native start and stop calls. The access$
 * methods let outside code read and write this private state and call the private natives.
 */
package com.evrinex.autocad.engine;

import androidx.annotation.Keep;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import app.json.DispatchMode;
import messaging.JsonMessage;
import messaging.MessageMonitorCompanion;

@Keep
public final class MessageMonitor {
    private static boolean isStarted;
    public static final MessageMonitorCompanion Companion = new MessageMonitorCompanion();
    /**
     * LinkedHashMap keeps listeners in the order they were added.
     */
    private static final Map<Object, Function2> listeners = new LinkedHashMap<>();

    public static final Map access$getListeners$cp() {
        return listeners;
    }

    public static final boolean access$isStarted$cp() {
        return isStarted;
    }

    public static final void access$setStarted$cp(boolean isStarted) {
        MessageMonitor.isStarted = isStarted;
    }

    public static final void access$start() {
        start();
    }

    public static final void access$stop() {
        stop();
    }

    public static final void onMessage(JsonMessage message, DispatchMode dispatchMode) {
        // Always ends in a NullPointerException.
        throw null;
    }

    private static final native void start();

    private static final native void stop();
}
