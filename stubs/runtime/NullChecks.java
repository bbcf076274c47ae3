// Renamed kotlin.jvm.internal.Intrinsics (members as in app.checks.Intrinsics), handing on to the real class.
package runtime;

import app.checks.Intrinsics;

public final class NullChecks extends Intrinsics {
    private NullChecks() {
    }
}
