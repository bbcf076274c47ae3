// Stand-in for a renamed Bouncy Castle class (bcprov 1.82 is on the class path): only the members app.common.NumberField calls,
// the SHAKE extendable-output digest (org.bouncycastle.crypto.digests.SHAKEDigest).
package digests;

import org.bouncycastle.crypto.digests.SHAKEDigest;

public class ShakeDigest extends SHAKEDigest {
    public ShakeDigest(int bitLength) {
        super(bitLength);
    }

    public void updateByte(byte in) {
        update(in);
    }
}
