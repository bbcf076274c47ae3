// Stand-in for an enum switch map helper under a given name: buildTable(n) is a table of n entries
// (one per constant) and indexOf the table index of a value (its ordinal, value - 1 for the SDK's
// 1-based connection states).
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
}
