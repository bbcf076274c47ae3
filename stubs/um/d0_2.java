// The Ktor client's request-lifecycle logger under a short name (a): the SLF4J logger named after
// the plugin that ties a request's job to the engine's job, as its completion handler logs to it.
package um;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class d0_2 {
    public static final Logger a = LoggerFactory.getLogger("io.ktor.client.plugins.HttpRequestLifecycle");

    private d0_2() {
    }
}
