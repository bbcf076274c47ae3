// Short name of androidx.compose.material.AnchoredDraggableState's drag scope (the object behind
// its anchoredDragScope), a its state (see k_2).
package k0;

public final class i_2 {
    public final k_2 a;

    public i_2(k_2 a) {
        this.a = a;
    }
}
