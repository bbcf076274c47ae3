// Stand-in for a renamed Bouncy Castle class: a finite field GF(2^m), given by its degree m and field polynomial.
package pqcmath;

public class FieldGf2m {
    public final int degree;
    public final int polynomial;

    public FieldGf2m(int degree, int polynomial) {
        this.degree = degree;
        this.polynomial = polynomial;
    }
}
