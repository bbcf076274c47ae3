// Ktor's HttpTimeout.HttpTimeoutCapabilityConfiguration under a short name (b is
// connectTimeoutMillis), handing on to the real configuration.
package um;

import io.ktor.client.features.HttpTimeout;

public final class j0_2 {
    public final HttpTimeout.HttpTimeoutCapabilityConfiguration configuration;

    public j0_2(HttpTimeout.HttpTimeoutCapabilityConfiguration configuration) {
        this.configuration = configuration;
    }

    /** connectTimeoutMillis, or null when none is set */
    public Long getB() {
        return configuration.getConnectTimeoutMillis();
    }
}
