// Stand-in for a renamed Bouncy Castle class: a polynomial over GF(2^m), its field and coefficients (lowest first).
package pqcmath;

public class PolyGf2m {
    public final FieldGf2m field;
    public final int[] coefficients;

    public PolyGf2m(FieldGf2m field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }
}
