// Play services' Preconditions under a short name (members renamed), handing on to the real one:
// h is checkNotNull.
package ng;

import com.google.android.gms.common.internal.Preconditions;

public final class x_2 {
    private x_2() {
    }

    public static <T> T h(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
