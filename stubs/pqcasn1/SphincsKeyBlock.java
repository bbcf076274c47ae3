// Stand-in for a renamed Bouncy Castle class: a Classic McEliece public key, org.bouncycastle.pqc.asn1.CMCEPublicKey.
package pqcasn1;

import org.bouncycastle.pqc.asn1.CMCEPublicKey;

public class SphincsKeyBlock extends CMCEPublicKey {
    public SphincsKeyBlock(byte[] t) {
        super(t);
    }
}
