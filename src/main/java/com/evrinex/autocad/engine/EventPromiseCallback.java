/*
 * Receives a named event with its data, plus a promise id and promise data.
 */
package com.evrinex.autocad.engine;

import androidx.annotation.Keep;

@Keep
public interface EventPromiseCallback {
    void onEvent(String eventName, String eventData, String promiseId, String promiseData);
}
