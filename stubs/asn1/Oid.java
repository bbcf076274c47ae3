// Stand-in for a renamed Bouncy Castle class (bcprov 1.82 is on the class path): only the members app.common.NumberField calls,
// an object identifier (org.bouncycastle.asn1.ASN1ObjectIdentifier).
package asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class Oid extends ASN1ObjectIdentifier {
    public Oid(String identifier) {
        super(identifier);
    }
}
