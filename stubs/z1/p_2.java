// Stand-in for Compose UI's Owner (internal there) under a short name: the called member, its
// drag-and-drop manager (z1.y0_2).
package z1;

public interface p_2 {
    y0_2 getDragAndDropManager();
}
