package app.delegate;

import android.os.Bundle;

/**
 * A measurement parcel that carries one bundle (safe-parcelled as field 1).
 */
public final class BillingClientProvider {
    public final Bundle bundle;

    public BillingClientProvider(Bundle bundle) {
        this.bundle = bundle;
    }
}
