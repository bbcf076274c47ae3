// Stand-in for a renamed Bouncy Castle key-parameters class (bcprov 1.82 is on the class path): only the members
// app.common.NumberField reads, kept as the plain key material the library class holds.
package qskeys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class QsKeyV2 extends AsymmetricKeyParameter {
    public final Object params;
    public final byte[] polyF;
    public final byte[] gInverse;
    public final byte[] publicKey;
    public final byte[] rho;
    public final byte[] hash;

    public QsKeyV2(Object params, byte[] polyF, byte[] gInverse, byte[] publicKey, byte[] rho, byte[] hash) {
        super(true);
        this.params = params;
        this.polyF = polyF;
        this.gInverse = gInverse;
        this.publicKey = publicKey;
        this.rho = rho;
        this.hash = hash;
    }
}
