// Stand-in for Bouncy Castle's ASN1TaggedObject under a short name (members renamed), wrapping the
// real one: y gives the tagged base object, explicitly tagged or not.
package xq;

import org.bouncycastle.asn1.ASN1TaggedObject;

public class h0_2 extends s_2 {
    public final ASN1TaggedObject tagged;

    public h0_2(ASN1TaggedObject tagged) {
        super(tagged);
        this.tagged = tagged;
    }

    /** The base object; type is the universal type it is read as. */
    public s_2 y(boolean explicit, Object type) {
        if (explicit) {
            return new s_2(tagged.getExplicitBaseObject().toASN1Primitive());
        }
        return new s_2(tagged.getBaseObject().toASN1Primitive());
    }
}
