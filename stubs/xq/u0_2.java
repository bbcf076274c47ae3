// Stand-in for Bouncy Castle's DEROctetString under a short name, wrapping the real one.
package xq;

import org.bouncycastle.asn1.DEROctetString;

public class u0_2 extends s_2 {
    public u0_2(byte[] octets) {
        super(new DEROctetString(octets));
    }
}
