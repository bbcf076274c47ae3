// Stand-in for a renamed Bouncy Castle class (bcprov 1.82 is on the class path): only the members app.common.NumberField calls,
// a vector of ASN.1 elements (org.bouncycastle.asn1.ASN1EncodableVector).
package asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;

public class DerVector extends ASN1EncodableVector {
}
