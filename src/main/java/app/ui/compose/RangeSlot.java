/*
 * Holds a start and an end index together with their FieldState, all fixed at construction.
 * Nothing checks that start is not greater than end.
 */
package app.ui.compose;

public final class RangeSlot {
    public final int end;
    public final FieldState owner;
    public final int start;

    public RangeSlot(FieldState fieldState, int start, int end) {
        this.owner = fieldState;
        this.start = start;
        this.end = end;
    }
}
