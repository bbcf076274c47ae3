// Stand-in for a renamed Bouncy Castle key-parameters class (bcprov 1.82 is on the class path): only the members
// app.common.NumberField reads, kept as the plain key material the library class holds.
package gskeys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

public class GsKey extends AsymmetricKeyParameter {
    private final Object params;
    private final byte[] encoded;

    public GsKey(Object params, byte[] encoded) {
        super(true);
        this.params = params;
        this.encoded = Arrays.clone(encoded);
    }

    public Object getParams() {
        return params;
    }

    public byte[] getEncoded() {
        return Arrays.clone(encoded);
    }
}
