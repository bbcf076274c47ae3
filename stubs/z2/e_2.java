// Stand-in for ConstraintLayout's ConstraintWidget under a short name (its solver fields renamed):
// T the horizontal and vertical dimension behaviours, t the resolved match-constraint defaults,
// X the dimension ratio, E whether it has a baseline; r/l read and P/M set width and height, J sets
// the baseline distance.
package z2;

public class e_2 {
    /** mListDimensionBehaviors */
    public final d_2[] T = {d_2.FIXED, d_2.FIXED};
    /** mResolvedMatchConstraintDefault */
    public final int[] t = new int[2];
    /** mDimensionRatio */
    public float X;
    /** hasBaseline */
    public boolean E;

    private int width;
    private int height;
    private int baselineDistance;

    /** getWidth */
    public int r() {
        return this.width;
    }

    /** getHeight */
    public int l() {
        return this.height;
    }

    /** setWidth */
    public void P(int width) {
        this.width = width;
    }

    /** setHeight */
    public void M(int height) {
        this.height = height;
    }

    /** setBaselineDistance */
    public void J(int distance) {
        this.baselineDistance = distance;
    }

    public int getBaselineDistance() {
        return this.baselineDistance;
    }
}
