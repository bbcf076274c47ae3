// Stand-in for a node's semantics block under a given name: the text it gives as the node's
// content description.
package app.semantics;

public final class SemanticsValue {
    public final String value;

    public SemanticsValue(String value) {
        this.value = value;
    }
}
