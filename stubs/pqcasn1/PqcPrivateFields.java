// Stand-in for a renamed Bouncy Castle class: the McEliece CCA2 private key structure (n, k, field polynomial,
// Goppa polynomial, permutation, digest), filled field by field and encoded as a DER SEQUENCE.
package pqcasn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class PqcPrivateFields extends ASN1Object {
    public int codeLength;
    public int dimension;
    public byte[] fieldBytes;
    public byte[] goppaBytes;
    public byte[] permutationBytes;
    public AlgorithmIdentifier digest;

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(codeLength));
        v.add(new ASN1Integer(dimension));
        v.add(new DEROctetString(fieldBytes));
        v.add(new DEROctetString(goppaBytes));
        v.add(new DEROctetString(permutationBytes));
        v.add(digest);
        return new DERSequence(v);
    }
}
