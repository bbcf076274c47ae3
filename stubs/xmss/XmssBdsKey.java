// Stand-in for a renamed Bouncy Castle key-parameters class: the encoded private key with its parameters and
// tree digest name, the members app.common.NumberField reads.
package xmss;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

public class XmssBdsKey extends AsymmetricKeyParameter {
    public final BdsParams xmssParams;
    public final String treeDigest;
    private final byte[] encoded;

    public XmssBdsKey(BdsParams xmssParams, String treeDigest, byte[] encoded) {
        super(true);
        this.xmssParams = xmssParams;
        this.treeDigest = treeDigest;
        this.encoded = Arrays.clone(encoded);
    }

    public byte[] getEncoded() {
        return Arrays.clone(encoded);
    }
}
