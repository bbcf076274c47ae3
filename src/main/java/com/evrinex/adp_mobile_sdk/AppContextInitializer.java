package com.evrinex.adp_mobile_sdk;

import android.app.Application;
import android.content.Context;

import bo.v_2;

import common.DeviceUtils;

import java.util.List;

import androidx.startup.Initializer;

import app.checks.k_2;

/**
 * Startup initializer that stores the application and returns its application context.
 */
public final class AppContextInitializer implements Initializer<Object> {
    /**
     * Returns v_2.d as the list required by the Initializer interface.
     */
    @Override // androidx.startup.Initializer
    public final List dependencies() {
        return v_2.d;
    }

    @Override // androidx.startup.Initializer
    public final Object create(Context context) {
        k_2.f(context, "context");
        Context applicationContext = context.getApplicationContext();
        k_2.e(applicationContext, "getApplicationContext(...)");
        // The cast holds only if the application context is an Application; any other Context
        // throws ClassCastException before the field is set.
        DeviceUtils.application = (Application) applicationContext;
        Context applicationContext2 = applicationContext.getApplicationContext();
        k_2.e(applicationContext2, "getApplicationContext(...)");
        return applicationContext2;
    }
}
