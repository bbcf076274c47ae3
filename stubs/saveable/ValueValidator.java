// Stand-in for the canBeSaved check of Compose's SaveableStateRegistry under a given name.
package saveable;

public interface ValueValidator {
    boolean accepts(Object value);
}
