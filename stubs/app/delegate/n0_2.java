// Stand-in for the measurement service's settings part under a short name: the values set, by
// key, once the part is initialized.
package app.delegate;

import java.util.LinkedHashMap;

public class n0_2 implements k1_2.Component {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
    public boolean initialized;

    @Override
    public boolean isInitialized() {
        return initialized;
    }
}
