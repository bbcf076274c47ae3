// Stand-in for a renamed Bouncy Castle key-parameters class (bcprov 1.82 is on the class path): only the members
// app.common.NumberField reads, kept as the plain key material the library class holds.
package qskeys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class QsKey extends AsymmetricKeyParameter {
    public final Object params;
    public final byte[] enca;
    public final byte[] publicKey;
    public final byte[] rho;
    public final byte[] hash;

    public QsKey(Object params, byte[] enca, byte[] publicKey, byte[] rho, byte[] hash) {
        super(true);
        this.params = params;
        this.enca = enca;
        this.publicKey = publicKey;
        this.rho = rho;
        this.hash = hash;
    }
}
