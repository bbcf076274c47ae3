// Stand-in for the ruler scope of a Compose placeable (LookaheadCapablePlaceable's RulerScope) under
// a short name: a is the placeable whose rulers a measure result's ruler block provides.
package y1;

public final class o0_2 {
    /** the placeable the rulers are provided for */
    public final p0_2 a;

    public o0_2(p0_2 placeable) {
        this.a = placeable;
    }
}
