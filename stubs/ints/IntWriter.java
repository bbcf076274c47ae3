// Stand-in for a renamed Bouncy Castle helper: writes an int little-endian, handing on to org.bouncycastle.util.Pack.
package ints;

import org.bouncycastle.util.Pack;

public final class IntWriter {
    private IntWriter() {
    }

    public static void write(byte[] out, int value, int offset) {
        Pack.intToLittleEndian(value, out, offset);
    }
}
