// Stand-in for a library's option binding under a given name: binds one option to the owner whose
// per-key states it reads and sets.
package options;

import java.util.HashMap;
import java.util.Map;

public final class OptionBinding {
    public final Owner owner;

    public OptionBinding(Owner owner) {
        this.owner = owner;
    }

    /** The options' enabled state, by key; a missing key counts as disabled. */
    public static class Owner {
        public final Map<Object, Boolean> states = new HashMap<>();

        public void setEnabled(Object key, boolean enabled) {
            states.put(key, enabled);
        }
    }
}
