// Stand-in for a renamed Bouncy Castle key-parameters class (bcprov 1.82 is on the class path): only the members
// app.common.NumberField reads, kept as the plain key material the library class holds.
package jskeys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class JsKey extends AsymmetricKeyParameter {
    public final Object params;
    public final byte[] secret;
    public final byte[] publicVector;
    public final byte[] rho;
    public final byte[] publicKeyHash;
    public final byte[] nonce;

    public JsKey(Object params, byte[] secret, byte[] publicVector, byte[] rho, byte[] publicKeyHash, byte[] nonce) {
        super(true);
        this.params = params;
        this.secret = secret;
        this.publicVector = publicVector;
        this.rho = rho;
        this.publicKeyHash = publicKeyHash;
        this.nonce = nonce;
    }
}
