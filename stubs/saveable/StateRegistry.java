// Stand-in for Compose's SaveableStateRegistryImpl under a given name: the check of which values
// can be saved.
package saveable;

public class StateRegistry {
    public final ValueValidator validator;

    public StateRegistry(ValueValidator validator) {
        this.validator = validator;
    }
}
