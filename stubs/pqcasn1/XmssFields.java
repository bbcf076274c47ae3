// Stand-in for a renamed Bouncy Castle class: the XMSS private key structure, org.bouncycastle.pqc.asn1.XMSSPrivateKey.
package pqcasn1;

import org.bouncycastle.pqc.asn1.XMSSPrivateKey;

public class XmssFields extends XMSSPrivateKey {
    public XmssFields(int index, byte[] secretKeySeed, byte[] secretKeyPrf, byte[] publicSeed, byte[] root, byte[] bdsState) {
        super(index, secretKeySeed, secretKeyPrf, publicSeed, root, bdsState);
    }

    public XmssFields(int index, byte[] secretKeySeed, byte[] secretKeyPrf, byte[] publicSeed, byte[] root, byte[] bdsState,
                      int maxIndex) {
        super(index, secretKeySeed, secretKeyPrf, publicSeed, root, bdsState, maxIndex);
    }
}
