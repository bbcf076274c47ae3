// Stand-in for a renamed Bouncy Castle key-parameters class (bcprov 1.82 is on the class path): only the members
// app.common.NumberField reads, kept as the plain key material the library class holds.
package edkeys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class EdPublicKeyParams extends AsymmetricKeyParameter {
    public final String treeDigest;
    public final byte[] keyData;

    public EdPublicKeyParams(String treeDigest, byte[] keyData) {
        super(true);
        this.treeDigest = treeDigest;
        this.keyData = keyData;
    }
}
