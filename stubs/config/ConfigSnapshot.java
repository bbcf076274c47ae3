// Stand-in for Firebase Remote Config's ConfigContainer under a given name: fetched config values
// and when they were fetched.
package config;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class ConfigSnapshot {
    public final Map<String, String> values;
    public final Date fetchTime;

    public ConfigSnapshot(Map<String, String> values, Date fetchTime) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
        this.fetchTime = fetchTime;
    }
}
