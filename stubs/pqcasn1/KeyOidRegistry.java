// Stand-in for a renamed Bouncy Castle class: the post-quantum object identifiers NumberField names, handing on to
// org.bouncycastle.pqc.asn1.PQCObjectIdentifiers.
package pqcasn1;

import asn1.Oid;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;

public interface KeyOidRegistry {
    Oid ED_PUBLIC_KEY = new Oid(PQCObjectIdentifiers.sphincs256.getId());
    Oid SHORT_KEY = new Oid(PQCObjectIdentifiers.newHope.getId());
    Oid XMSS = new Oid(PQCObjectIdentifiers.xmss.getId());
    Oid XMSS_MT = new Oid(PQCObjectIdentifiers.xmss_mt.getId());
    Oid PQC_KEY = new Oid(PQCObjectIdentifiers.mcElieceCca2.getId());
}
