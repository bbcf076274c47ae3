// Stand-in for Compose's global snapshot write observer flag under a given name: set while a
// notification is pending.
package platform;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RedrawGuard {
    public static final AtomicBoolean pending = new AtomicBoolean(false);

    private RedrawGuard() {
    }
}
