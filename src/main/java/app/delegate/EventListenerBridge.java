/*
 * Forwards each EventListener call unchanged to a remote listener held in delegate. A
 * RemoteException from that side is caught instead of propagating. It is logged as a warning
 * through the service's receiver host, and dropped without a trace when that host is null.
 */
package app.delegate;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerBridge implements EventListener {
    public final AppMeasurementDynamiteService service;
    public final u0_2 delegate;

    public EventListenerBridge(AppMeasurementDynamiteService appMeasurementDynamiteService, u0_2 listener) {
        this.service = appMeasurementDynamiteService;
        this.delegate = listener;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String name, String origin) {
        try {
            delegate.B(timestamp, bundle, name, origin);
        } catch (RemoteException e) {
            AppMeasurementReceiverHost appMeasurementReceiverHost = service.a;
            if (appMeasurementReceiverHost != null) {
                MeasurementLogger measurementLogger = appMeasurementReceiverHost.logger;
                // Initialization is ensured before the logger's warning channel is used.
                AppMeasurementReceiverHost.ensureInitialized(measurementLogger);
                measurementLogger.warning.logOne(e, "Event listener threw exception");
            }
        }
    }
}
