package sphincs;

import app.common.NumberField;

/**
 * The Classic McEliece engine parameters that app.common.NumberField reads when it rebuilds a public key
 * (Bouncy Castle's CMCEEngine under a renamed name; written here because its field arithmetic is the app's
 * NumberField). Sizes follow the engine: the public key holds pkNRows rows of (length - pkNRows) bits.
 */
public class SphincsParams {
    public final int gfBits;
    public final int length;
    public final int sysT;
    public final int irrBytes;
    public final int gfMask;
    public final int pkNRows;
    public final boolean usePadding;
    public final boolean usePivots;
    public final NumberField gf;

    public SphincsParams(int gfBits, int length, int sysT, boolean usePadding, boolean usePivots, NumberField gf) {
        this.gfBits = gfBits;
        this.length = length;
        this.sysT = sysT;
        this.irrBytes = sysT * 2;
        this.gfMask = (1 << gfBits) - 1;
        this.pkNRows = sysT * gfBits;
        this.usePadding = usePadding;
        this.usePivots = usePivots;
        this.gf = gf;
    }

    public int publicKeySize() {
        return pkNRows * ((length - pkNRows + 7) / 8);
    }
}
