// Ktor's HttpRequestData under a short name with its members renamed (a is the url, a() the
// request's HttpTimeout capability), handing on to the real request data.
package zm;

import io.ktor.client.features.HttpTimeout;
import io.ktor.client.request.HttpRequestData;
import io.ktor.http.Url;

public final class e_2 {
    /** the request data this one hands on to */
    public final HttpRequestData data;
    /** getUrl */
    public final Url a;

    public e_2(HttpRequestData data) {
        this.data = data;
        this.a = data.getUrl();
    }

    /** getCapabilityOrNull(HttpTimeout): the timeouts set for this request, or null. */
    public Object a() {
        HttpTimeout.HttpTimeoutCapabilityConfiguration configuration = data.getCapabilityOrNull(HttpTimeout.Feature);
        return configuration == null ? null : new um.j0_2(configuration);
    }
}
