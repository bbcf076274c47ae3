// Stand-in for a renamed Bouncy Castle class (bcprov 1.82 is on the class path): only the members app.common.NumberField calls,
// an algorithm identifier (org.bouncycastle.asn1.x509.AlgorithmIdentifier).
package x509;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class AlgorithmEntry extends AlgorithmIdentifier {
    public AlgorithmEntry(ASN1ObjectIdentifier algorithm) {
        super(algorithm);
    }

    public AlgorithmEntry(ASN1ObjectIdentifier algorithm, ASN1Encodable parameters) {
        super(algorithm, parameters);
    }
}
