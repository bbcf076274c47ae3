// Stand-in for a renamed Bouncy Castle key-parameters class (bcprov 1.82 is on the class path): only the members
// app.common.NumberField reads, kept as the plain key material the library class holds.
package pskeys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class PsKey extends AsymmetricKeyParameter {
    public final Object params;
    public final byte[] keyData;

    public PsKey(Object params, byte[] keyData) {
        super(true);
        this.params = params;
        this.keyData = keyData;
    }
}
