// The Ktor client's default-request logger under a short name (a): the SLF4J logger named after
// that plugin.
package um;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class h_2 {
    public static final Logger a = LoggerFactory.getLogger("io.ktor.client.plugins.DefaultRequest");

    private h_2() {
    }
}
