package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import androidx.annotation.Keep;

/**
 * Callback with one value.
 *
 * @param <T> Value to return.
 */
@Keep
public interface Callback1<T> {
    /**
     * Called on success with value to return.
     *
     * @param returnValue Value to return.
     */
    void onSuccess(T returnValue);

    /**
     * Called on failure during the whole thing. Keep in mind the onProgress may have been called many times, or none at all by this time before onError is called. This can handle it.
     *
     * @param errorCode error encountered.
     */
    void onError(ErrorCode errorCode);

    /**
     * Check if the thing is cancelled and the listener still exists. If checking if the thing is cancelled is not important in this case, just use the default implementation.
     *
     * @return the cancelled state of the thing. If checking if the thing is cancelled is not important in this case, just use the default implementation.
     */
    default boolean isCancelled() {
        // Returning false by default means a caller checking this never sees a cancellation.
        // Override it to report the cancelled state, or that the listener is gone, as the doc
        // above asks.
        return false;
    }

    /**
     * Called with the progress of the task.
     *
     * @param progress
     */
    default void onProgress(double progress) {

    }
}
