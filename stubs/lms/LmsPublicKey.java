// Stand-in for a renamed Bouncy Castle class: an LMS public key, handing on to
// org.bouncycastle.pqc.crypto.lms.LMSPublicKeyParameters.
package lms;

import java.io.IOException;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.lms.LMSPublicKeyParameters;

public class LmsPublicKey extends AsymmetricKeyParameter {
    private final LMSPublicKeyParameters key;

    public LmsPublicKey(LMSPublicKeyParameters key) {
        super(false);
        this.key = key;
    }

    public byte[] getEncoded() throws IOException {
        return key.getEncoded();
    }
}
