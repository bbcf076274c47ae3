// The Ktor client's logging plugin under a short name (e = the plugin to install): the build's
// Ktor (1.6) Logging feature, whose block sets the logger and the level.
package wm;

import io.ktor.client.features.logging.Logging;

public final class j {
    public static final Logging.Companion e = Logging.Companion;

    private j() {
    }
}
