// Stand-in for a renamed Bouncy Castle class: the XMSS^MT private key structure, org.bouncycastle.pqc.asn1.XMSSMTPrivateKey.
package pqcasn1;

import org.bouncycastle.pqc.asn1.XMSSMTPrivateKey;

public class XmssMtFields extends XMSSMTPrivateKey {
    public XmssMtFields(long index, byte[] secretKeySeed, byte[] secretKeyPrf, byte[] publicSeed, byte[] root, byte[] bdsState) {
        super(index, secretKeySeed, secretKeyPrf, publicSeed, root, bdsState);
    }

    public XmssMtFields(long index, byte[] secretKeySeed, byte[] secretKeyPrf, byte[] publicSeed, byte[] root, byte[] bdsState,
                        long maxIndex) {
        super(index, secretKeySeed, secretKeyPrf, publicSeed, root, bdsState, maxIndex);
    }
}
