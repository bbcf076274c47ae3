// Ktor's HttpTimeout feature under a short name: d is its key, the real HttpTimeout.Feature.
package um;

import io.ktor.client.features.HttpTimeout;

public final class l0 {
    public static final HttpTimeout.Feature d = HttpTimeout.Feature;

    private l0() {
    }
}
