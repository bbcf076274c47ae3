// Stand-in for a renamed Bouncy Castle key-parameters class: a hash-based private key with its parameter set,
// encoding and public part (seed and root), the members app.common.NumberField reads.
package xmsskeys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

public class XmssKey extends AsymmetricKeyParameter {
    public final Object params;
    public final PublicPart publicKey;
    private final byte[] encoded;

    public XmssKey(Object params, byte[] encoded, byte[] seed, byte[] root) {
        super(true);
        this.params = params;
        this.encoded = Arrays.clone(encoded);
        this.publicKey = new PublicPart(seed, root);
    }

    public byte[] getEncoded() {
        return Arrays.clone(encoded);
    }

    public static class PublicPart {
        public final byte[] seed;
        public final byte[] root;

        public PublicPart(byte[] seed, byte[] root) {
            this.seed = seed;
            this.root = root;
        }
    }
}
