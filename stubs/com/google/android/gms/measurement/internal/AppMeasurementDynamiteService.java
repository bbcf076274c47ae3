// Stand-in for Firebase Analytics' measurement service of its dynamite module (measurement is not
// served here): a holds the measurement host it runs with, null until the service is initialized.
package com.google.android.gms.measurement.internal;

import app.delegate.AppMeasurementReceiverHost;

public class AppMeasurementDynamiteService {
    public AppMeasurementReceiverHost a;
}
