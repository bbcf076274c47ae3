package com.evrinex.adp_mobile_sdk;

import android.app.Application;
import android.content.Context;

import bo.v_2;

import common.DeviceUtils;

import java.util.List;

import l5.b_2;

import app.checks.k_2;

/**
 * Startup initializer that stores the application and returns its application context.
 */
public final class AppContextInitializer implements b_2 {
    /**
     * Returns v_2.d as the list required by the b_2 interface.
     */
    @Override // l5.b_2
    public final List a() {
        return v_2.d;
    }

    @Override // l5.b_2
    public final Object b(Context context) {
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
