// Stand-in for a renamed Bouncy Castle class (bcprov 1.82 is on the class path): only the members app.common.NumberField calls,
// a DER SEQUENCE built from a vector (org.bouncycastle.asn1.DERSequence).
package asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;

public class DerConstructed extends DERSequence {
    // Cached body length; -1 means not computed yet.
    public int bodyLength = -1;

    public DerConstructed(ASN1EncodableVector elements, boolean ordered) {
        super(elements);
    }

    public DerConstructed(ASN1EncodableVector elements, int form) {
        super(elements);
    }
}
