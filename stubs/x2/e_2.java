// ConstraintLayout solver's SolverVariable under a short name: t is its goal strength vector, one
// strength per level (MAX_STRENGTH is 9).
package x2;

public class e_2 {
    /** goalStrengthVector */
    public final float[] t = new float[9];
}
