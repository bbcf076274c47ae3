package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import androidx.annotation.Keep;

/**
 * Callback with no value.
 */
@Keep
public interface Callback0 {
    /**
     * Called when the thing has succeeded.
     */
    void onSuccess();

    /**
     * Called on failure during the whole thing. Keep in mind the onProgress may have been called many times, or none at all by this time before onError is called. This can handle it.
     *
     * @param errorCode
     */
    void onError(ErrorCode errorCode);

    /**
     * Check if the thing is cancelled and the listener still exists. If checking if the thing is cancelled is not important in this case, just use the default implementation.
     *
     * @return the cancelled state of the thing. If checking if the thing is cancelled is not important in this case, just use the default implementation.
     */
    default boolean isCancelled() {
        // The default always answers false, so a caller checking it sees no cancellation unless
        // the implementer overrides this with its own cancelled state.
        return false;
    }

    /**
     * Called with at progress of task.
     *
     * @param progress
     */
    default void onProgress(double progress) {

    }
}
