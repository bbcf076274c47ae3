// Stand-in for Compose's LayoutDirection under a given name.
package unit;

public enum Direction {
    Ltr,
    Rtl
}
