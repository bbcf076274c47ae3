// Stand-in for a renamed Bouncy Castle class (bcprov 1.82 is on the class path): only the members app.common.NumberField calls,
// PKCS object identifiers (org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers).
package pkcs;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public interface KeyInfoConstants {
    ASN1ObjectIdentifier LMS = PKCSObjectIdentifiers.id_alg_hss_lms_hashsig;
}
