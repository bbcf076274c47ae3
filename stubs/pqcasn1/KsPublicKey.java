// Stand-in for a renamed Bouncy Castle class: a Falcon public key, org.bouncycastle.pqc.asn1.FalconPublicKey.
package pqcasn1;

import org.bouncycastle.pqc.asn1.FalconPublicKey;

public class KsPublicKey extends FalconPublicKey {
    public KsPublicKey(byte[] h) {
        super(h);
    }
}
