// Stand-in for Compose UI's Owner (internal there) under a short name: the called members, its
// drag-and-drop manager (z1.y0_2), and I, the view's global-layout job (AndroidComposeView updates
// its position cache there).
package z1;

public interface p_2 {
    y0_2 getDragAndDropManager();

    /** What the view does on each global layout pass (LayoutClickListener's default case). */
    void I();
}
