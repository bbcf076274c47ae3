package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import androidx.annotation.Keep;

/*
 * InfoCallback with two values.
 *
 * @param <T1> First value to publish.
 * @param <T2> Second value to publish.
 */
@Keep
public interface InfoCallback2<T1, T2> {
    /**
     * Called on publish with values to publish.
     *
     * @param value1 First value to publish.
     * @param value2 Second value to publish.
     */
    public void onPublish(T1 value1, T2 value2);
}
