// Stand-in for a renamed Bouncy Castle constants holder: the polynomial-ring default NumberField reads.
package pqcmath;

public interface PolyConstants {
    // Coefficients are read lowest first.
    int DEFAULT = 0;
}
