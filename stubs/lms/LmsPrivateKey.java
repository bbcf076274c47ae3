// Stand-in for a renamed Bouncy Castle class: an LMS private key, handing on to
// org.bouncycastle.pqc.crypto.lms.LMSPrivateKeyParameters.
package lms;

import java.io.IOException;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.lms.LMSPrivateKeyParameters;

public class LmsPrivateKey extends AsymmetricKeyParameter {
    private final LMSPrivateKeyParameters key;

    public LmsPrivateKey(LMSPrivateKeyParameters key) {
        super(true);
        this.key = key;
    }

    public byte[] getEncoded() throws IOException {
        return key.getEncoded();
    }

    public LmsPublicKey getPublicKey() {
        return new LmsPublicKey(key.getPublicKey());
    }
}
