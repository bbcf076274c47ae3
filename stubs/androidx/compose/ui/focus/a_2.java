// Stand-in for Compose's FocusOwnerImpl under a short name, as a focus search reads it: d is the
// root focus target node, where a search must not land.
package androidx.compose.ui.focus;

public final class a_2 {
    public final Object d;

    public a_2(Object rootFocusNode) {
        this.d = rootFocusNode;
    }
}
