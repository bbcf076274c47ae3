// Stand-in for Compose's LayoutDirection under a given name.
package layout;

public enum Direction {
    Ltr,
    Rtl
}
