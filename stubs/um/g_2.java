// The Ktor client's default-request plugin under a short name (b = the plugin to install): the
// build's Ktor (1.6) DefaultRequest feature, whose block configures every request's builder.
package um;

import io.ktor.client.features.DefaultRequest;

public final class g_2 {
    public static final DefaultRequest.Feature b = DefaultRequest.Feature;

    private g_2() {
    }
}
