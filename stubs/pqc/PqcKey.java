// Stand-in for a renamed Bouncy Castle key-parameters class (bcprov 1.82 is on the class path): only the members
// app.common.NumberField reads, kept as the plain key material the library class holds.
package pqc;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class PqcKey extends AsymmetricKeyParameter {
    public final int codeLength;
    public final int dimension;
    public final pqcmath.FieldGf2m field;
    public final pqcmath.PolyGf2m goppaPoly;
    public final pqcmath.IndexPermutation permutation;
    public final String digest;

    public PqcKey(int codeLength, int dimension, pqcmath.FieldGf2m field, pqcmath.PolyGf2m goppaPoly, pqcmath.IndexPermutation permutation, String digest) {
        super(true);
        this.codeLength = codeLength;
        this.dimension = dimension;
        this.field = field;
        this.goppaPoly = goppaPoly;
        this.permutation = permutation;
        this.digest = digest;
    }
}
