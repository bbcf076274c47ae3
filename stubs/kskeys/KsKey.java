// Stand-in for a renamed Bouncy Castle key-parameters class (bcprov 1.82 is on the class path): only the members
// app.common.NumberField reads, kept as the plain key material the library class holds.
package kskeys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class KsKey extends AsymmetricKeyParameter {
    public final Object params;
    public final byte[] publicKeyData;
    public final byte[] polyF;
    public final byte[] polyG;
    public final byte[] polyBigF;

    public KsKey(Object params, byte[] publicKeyData, byte[] polyF, byte[] polyG, byte[] polyBigF) {
        super(true);
        this.params = params;
        this.publicKeyData = publicKeyData;
        this.polyF = polyF;
        this.polyG = polyG;
        this.polyBigF = polyBigF;
    }
}
