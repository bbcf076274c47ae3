// The Ktor client's JSON content negotiation plugin under a short name (c = the plugin to install).
// The build's Ktor (1.6) names it JsonFeature: c is its feature object, handing on to it.
package vm;

import io.ktor.client.features.json.JsonFeature;

public final class g_2 {
    public static final JsonFeature.Feature c = JsonFeature.Feature;

    private g_2() {
    }
}
