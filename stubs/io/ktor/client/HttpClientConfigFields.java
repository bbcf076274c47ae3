// Access to the private feature configurations of the real Ktor HttpClientConfig (the configure
// blocks by feature key), which a feature's install block reads back from the client's config.
package io.ktor.client;

import java.lang.reflect.Field;
import java.util.Map;

public final class HttpClientConfigFields {
    private HttpClientConfigFields() {
    }

    public static Map featureConfigurations(HttpClientConfig config) {
        try {
            Field field = HttpClientConfig.class.getDeclaredField("featureConfigurations");
            field.setAccessible(true);
            return (Map) field.get(config);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("HttpClientConfig has no field featureConfigurations", e);
        }
    }
}
