// Stand-in for a renamed Bouncy Castle key-parameters class (bcprov 1.82 is on the class path): only the members
// app.common.NumberField reads, kept as the plain key material the library class holds.
package shortkeys;

import keys.KeyParams;

public class ShortKeyParams extends KeyParams {
    public final short[] coefficients;

    public ShortKeyParams(short[] coefficients) {
        super(true);
        this.coefficients = coefficients;
    }
}
