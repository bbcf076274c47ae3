/*
 * Static helpers called by MeasurementClient's deletion methods; buildDeletion creates a
 * DeletionRequest.Builder without keeping it.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;

public abstract class MeasurementRequests {
    public static void buildDeletion() {
        new DeletionRequest.Builder();
    }

    public static void deleteSources() {
    }

    public static void deleteTriggers() {
    }
}
