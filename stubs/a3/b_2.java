// ConstraintLayout's BasicMeasure.Measure under a short name: what a measurer is asked (a/b the
// horizontal/vertical behaviours, c/d the current width/height, j the strategy) and answers (e/f the
// measured width/height, g the baseline, h whether it has one, i whether to measure again).
package a3;

public final class b_2 {
    public z2.d_2 a;
    public z2.d_2 b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public int j;
}
