// Stand-in for a renamed Bouncy Castle public-key class: the parameter set, rho and t1 that make up the public key.
package iskeys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class IsPublicKey extends AsymmetricKeyParameter {
    public final IsParams params;
    public final byte[] rho;
    public final byte[] t1;

    public IsPublicKey(IsParams params, byte[] rho, byte[] t1) {
        super(false);
        this.params = params;
        this.rho = rho;
        this.t1 = t1;
    }
}
