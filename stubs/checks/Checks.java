// Play services' Preconditions under a short name with renamed members, handing on to the real
// class.
package checks;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static String notEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static <T> T notNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
