package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import androidx.annotation.Keep;

/**
 * InfoCallback with one value.
 *
 * @param <T> Value to publish.
 */
@Keep
public interface InfoCallback1<T> {
    /**
     * Called on publish with value to publish.
     *
     * @param value Value to publish.
     */
    public void onPublish(T value);
}
