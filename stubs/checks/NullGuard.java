// Play services' Preconditions.checkNotNull under a given name, handing on to the real class.
package checks;

import com.google.android.gms.common.internal.Preconditions;

public final class NullGuard {
    private NullGuard() {
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
