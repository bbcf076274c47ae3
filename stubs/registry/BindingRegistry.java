// Stand-in for a library's option binding registry under a given name: the bindings that follow a
// value change.
package registry;

import java.util.LinkedHashSet;
import java.util.Set;

import options.OptionBinding;

public final class BindingRegistry {
    public final Set<OptionBinding> bindings = new LinkedHashSet<>();
}
