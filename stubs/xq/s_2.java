// Stand-in for Bouncy Castle's ASN1Primitive under a short name (members renamed), handing on to
// the real one: v is fromByteArray.
package xq;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;

public class s_2 {
    public final ASN1Primitive primitive;

    public s_2(ASN1Primitive primitive) {
        this.primitive = primitive;
    }

    public static s_2 v(byte[] bytes) throws IOException {
        return new s_2(ASN1Primitive.fromByteArray(bytes));
    }
}
