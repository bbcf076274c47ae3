// Stand-in for a renamed Bouncy Castle class: the Classic McEliece private key structure, filled field by field and
// encoded through org.bouncycastle.pqc.asn1.CMCEPrivateKey.
package pqcasn1;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.pqc.asn1.CMCEPrivateKey;
import org.bouncycastle.pqc.asn1.CMCEPublicKey;

public class SphincsPrivateFields extends ASN1Object {
    public int version;
    public byte[] delta;
    public byte[] columns;
    public byte[] goppaPoly;
    public byte[] alpha;
    public byte[] secret;
    public CMCEPublicKey publicKey;

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new CMCEPrivateKey(version, delta, columns, goppaPoly, alpha, secret, publicKey).toASN1Primitive();
    }
}
