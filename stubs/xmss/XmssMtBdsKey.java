// Stand-in for a renamed Bouncy Castle key-parameters class: the encoded private key with its parameters and
// tree digest name, the members app.common.NumberField reads.
package xmss;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

public class XmssMtBdsKey extends AsymmetricKeyParameter {
    public final XmssMtParams mtParams;
    public final String treeDigest;
    private final byte[] encoded;

    public XmssMtBdsKey(XmssMtParams mtParams, String treeDigest, byte[] encoded) {
        super(true);
        this.mtParams = mtParams;
        this.treeDigest = treeDigest;
        this.encoded = Arrays.clone(encoded);
    }

    public byte[] getEncoded() {
        return Arrays.clone(encoded);
    }
}
