/*
 * Receives a named event with its data, both as strings.
 */
package com.evrinex.autocad.engine;

import androidx.annotation.Keep;

@Keep
public interface EventCallback {
    void onEvent(String eventName, String eventData);
}
