/*
 * Reports the outcome of a messaging call as either an error string or a result string.
 */
package com.evrinex.autocad.engine;

import androidx.annotation.Keep;

@Keep
public interface MessagingApiCallback {
    void onError(String error);

    void onSuccess(String result);
}
