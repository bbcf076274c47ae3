// Stand-in for a renamed Bouncy Castle key-parameters class (bcprov 1.82 is on the class path): only the members
// app.common.NumberField reads, kept as the plain key material the library class holds.
package iskeys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class IsKey extends AsymmetricKeyParameter {
    public final Object params;
    public final byte[] rho;
    public final byte[] key;
    public final byte[] tr;
    public final byte[] s1;
    public final byte[] s2;
    public final byte[] t0;
    public final byte[] t1;

    public IsKey(Object params, byte[] rho, byte[] key, byte[] tr, byte[] s1, byte[] s2, byte[] t0, byte[] t1) {
        super(true);
        this.params = params;
        this.rho = rho;
        this.key = key;
        this.tr = tr;
        this.s1 = s1;
        this.s2 = s2;
        this.t0 = t0;
        this.t1 = t1;
    }
}
