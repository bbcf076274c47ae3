package layout;

/**
 * A window's size class: CompactSize, MediumSize or ExpandedSize, one shared instance each. Each is
 * built with the value it is given (all three with 1).
 */
public abstract class WindowType {
    public final int value;

    public WindowType(int value) {
        this.value = value;
    }
}
