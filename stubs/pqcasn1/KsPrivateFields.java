// Stand-in for a renamed Bouncy Castle class: the Falcon private key structure, filled field by field and encoded
// through org.bouncycastle.pqc.asn1.FalconPrivateKey.
package pqcasn1;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.pqc.asn1.FalconPrivateKey;
import org.bouncycastle.pqc.asn1.FalconPublicKey;

public class KsPrivateFields extends ASN1Object {
    public int version;
    public byte[] polyF;
    public byte[] polyG;
    public byte[] polyBigF;
    public FalconPublicKey publicKey;

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new FalconPrivateKey(version, polyF, polyG, polyBigF, publicKey).toASN1Primitive();
    }
}
