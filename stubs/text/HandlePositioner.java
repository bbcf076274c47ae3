// Stand-in for Compose's text selection handle positioning under a given name: a handle position is
// kept as given while there is no text layout to snap it to.
package text;

public class HandlePositioner {
    public Object layoutInfo;
    public Object offsetMap;

    public static long adjust(HandlePositioner positioner, Object layoutInfo, long position, Object offsetMap) {
        return position;
    }
}
