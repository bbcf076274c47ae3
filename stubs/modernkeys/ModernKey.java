// Stand-in for a renamed Bouncy Castle key-parameters class (bcprov 1.82 is on the class path): only the members
// app.common.NumberField reads, kept as the plain key material the library class holds.
package modernkeys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class ModernKey extends AsymmetricKeyParameter {
    public final Object params;
    public final byte[] keyData;

    public ModernKey(Object params, byte[] keyData) {
        super(true);
        this.params = params;
        this.keyData = keyData;
    }
}
