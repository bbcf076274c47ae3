// Stand-in for a renamed Bouncy Castle class: a multi-level (HSS) private key, handing on to
// org.bouncycastle.pqc.crypto.lms.HSSPrivateKeyParameters.
package lms;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.lms.HSSPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.lms.LMSPrivateKeyParameters;

public class LmsMultiKey extends AsymmetricKeyParameter {
    public final int levels;
    public final List<LmsPrivateKey> keys = new ArrayList<>();
    private final HSSPrivateKeyParameters key;

    // levelKeys: the key's LMS private keys, top level first (the library keeps that list to itself).
    public LmsMultiKey(HSSPrivateKeyParameters key, List<LMSPrivateKeyParameters> levelKeys) {
        super(true);
        this.key = key;
        this.levels = key.getL();
        for (LMSPrivateKeyParameters level : levelKeys) {
            keys.add(new LmsPrivateKey(level));
        }
    }

    public byte[] getEncoded() throws IOException {
        return key.getEncoded();
    }
}
