// Stand-in for Bouncy Castle's ASN1Sequence under a short name, wrapping the real one.
package xq;

import org.bouncycastle.asn1.ASN1Sequence;

public class v_2 extends s_2 {
    public v_2(ASN1Sequence sequence) {
        super(sequence);
    }
}
