package app.cloud2;

import com.google.android.gms.internal.measurement.m4_2;

public final class MeasurementResultAction extends DialogAction {
    public final m4_2 result;

    /**
     * The result is kept by reference, as given.
     */
    public MeasurementResultAction(final m4_2 result) {
        this.result = result;
    }

}
