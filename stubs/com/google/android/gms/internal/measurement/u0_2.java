// Stand-in for the measurement service's remote event listener under a short name (measurement is
// not served here): B hands it one logged event (time, parameters, name, origin) across processes.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface u0_2 {
    void B(long timestamp, Bundle bundle, String name, String origin) throws RemoteException;
}
