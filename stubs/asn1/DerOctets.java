// Stand-in for a renamed Bouncy Castle class (bcprov 1.82 is on the class path): only the members app.common.NumberField calls,
// a DER OCTET STRING (org.bouncycastle.asn1.DEROctetString).
package asn1;

import org.bouncycastle.asn1.DEROctetString;

public class DerOctets extends DEROctetString {
    public DerOctets(byte[] octets) {
        super(octets);
    }

    // The int is the merged constructor's selector; every caller passes 0, the plain octets form.
    public DerOctets(byte[] octets, int form) {
        super(octets);
    }
}
