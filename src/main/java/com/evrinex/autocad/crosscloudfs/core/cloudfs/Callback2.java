package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import androidx.annotation.Keep;

/**
 * Callback with two values.
 *
 * @param <T1> First value to return.
 * @param <T2> Second value to return.
 */
@Keep
public interface Callback2<T1, T2> {
    /**
     * Called on success with values to return.
     *
     * @param returnValue1 First value to return.
     * @param returnValue2 Second value to return.
     */
    void onSuccess(T1 returnValue1, T2 returnValue2);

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
        // The default never reports cancellation, so work checking this will not stop early.
        // Implementers that can be cancelled, or whose listener can disappear, must override it
        // and return their own state.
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
