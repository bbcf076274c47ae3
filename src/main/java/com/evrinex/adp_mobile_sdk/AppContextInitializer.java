/*
 * Runs as an androidx.startup initializer with no dependencies. create takes the given context,
 * stores its application context in DeviceUtils.application for other code to read, and returns an
 * application context as the result.
 */
package com.evrinex.adp_mobile_sdk;

import android.app.Application;
import android.content.Context;

import kotlin.collections.CollectionsKt;

import common.DeviceUtils;

import java.util.List;

import androidx.startup.Initializer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Startup initializer that stores the application and returns its application context.
 */
public final class AppContextInitializer implements Initializer<Object> {
    /**
     * Returns emptyList() as the list required by the Initializer interface.
     */
    @Override // androidx.startup.Initializer
    public final List dependencies() {
        return CollectionsKt.emptyList();
    }

    @Override // androidx.startup.Initializer
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // DeviceUtils.application is set only once this initializer has run. The cast requires the
        // application context to be an Application.
        DeviceUtils.application = (Application) applicationContext;
        Context applicationContext2 = applicationContext.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        return applicationContext2;
    }
}
