/*
 * Counts resumed managed activities and puts the app manager into its inactive state when the last
 * one stops.
 */
package com.evrinex.autocadws.platform.app;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;

public class ManagedActivityUtils {
    private static int numberOfActiveActivites = 0;

    public static void handleManagedActivityStopped() {
        --numberOfActiveActivites;
        // Fires only on the stop that brings the count to zero, and only while the manager still
        // reports itself active.
        if (isApplicatiobBroughtBackToBackground() && NAndroidAppManager.getInstance().isActive()) {
            NAndroidAppManager.getInstance().goInactive();
        }
    }

    protected static boolean isApplicatiobBroughtBackToBackground() {
        return numberOfActiveActivites == 0;
    }

    public static void handleManagedActivityResumed() {
        ++numberOfActiveActivites;
    }
}
