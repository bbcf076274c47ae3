// Stand-in for an enum switch map helper under a given name: buildTable(n) is a table of n entries
// (one per constant) and indexOf the table index of a value (its ordinal, value - 1 for the SDK's
// 1-based connection states); values/ordinal/forNumber are the same two under the names other callers use.
package mapping;

public final class LineStyleMapper {
    private LineStyleMapper() {
    }

    public static int[] buildTable(int size) {
        return new int[size];
    }

    public static int indexOf(int value) {
        return value - 1;
    }

    /** The same table under the name other callers use: one entry per constant. */
    public static int[] values(int size) {
        return buildTable(size);
    }

    /** The same index under the name the protobuf messages use (MethodToInvoke's ordinal). */
    public static int forNumber(int value) {
        return indexOf(value);
    }

    /** The same index under the name other callers use. */
    public static int ordinal(int value) {
        return indexOf(value);
    }
}
