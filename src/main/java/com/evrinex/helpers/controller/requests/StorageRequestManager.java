package com.evrinex.helpers.controller.requests;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrinex.sdk.controller.service.ServiceCaller;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Starts a storage service request and hands its result to the callback held under the request's
 * token at the time the result comes. A recreated screen sets its own callback under the token it
 * saved ({@link #setCallback}); a null callback drops the result.
 */
public final class StorageRequestManager {

    /** The result of one request. */
    public interface Callback {
        void onSuccess(Bundle result);

        void onError(int statusCode);
    }

    private static final Map<String, Callback> CALLBACKS = new HashMap<>();

    private StorageRequestManager() {
    }

    public static String start(Context context, Intent intent, Callback callback) {
        final String token = UUID.randomUUID().toString();
        synchronized (CALLBACKS) {
            CALLBACKS.put(token, callback);
        }
        ServiceCaller.callService(context.getApplicationContext(), intent, new ServiceCaller.ServiceCallback() {
            @Override
            public void onServiceSuccess(Bundle extras) {
                final Callback current = take(token);
                if (current != null) {
                    current.onSuccess(extras);
                }
            }

            @Override
            public void onServiceFailure(int errorCode, String errorMessage) {
                final Callback current = take(token);
                if (current != null) {
                    current.onError(errorCode);
                }
            }
        });
        return token;
    }

    /** Replaces the callback of a request that is still running; nothing for a finished one. */
    public static void setCallback(String token, Callback callback) {
        synchronized (CALLBACKS) {
            if (CALLBACKS.containsKey(token)) {
                CALLBACKS.put(token, callback);
            }
        }
    }

    private static Callback take(String token) {
        synchronized (CALLBACKS) {
            return CALLBACKS.remove(token);
        }
    }
}
