// Stand-in for a renamed Bouncy Castle key-parameters class (bcprov 1.82 is on the class path): only the members
// app.common.NumberField reads, kept as the plain key material the library class holds.
package shortkeys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class ShortKeyParams extends AsymmetricKeyParameter {
    public final short[] coefficients;

    public ShortKeyParams(short[] coefficients) {
        super(true);
        this.coefficients = coefficients;
    }
}
