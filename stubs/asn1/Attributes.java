// Stand-in for a renamed Bouncy Castle class (bcprov 1.82 is on the class path): only the members app.common.NumberField calls,
// an ASN.1 SET of attributes (org.bouncycastle.asn1.DERSet).
package asn1;

import org.bouncycastle.asn1.DERSet;

public class Attributes extends DERSet {
}
