// Stand-in for a renamed Bouncy Castle helper: writes a long little-endian, handing on to org.bouncycastle.util.Pack.
package packwriter;

import org.bouncycastle.util.Pack;

public final class LongWriter {
    private LongWriter() {
    }

    public static void write(int offset, long value, byte[] out) {
        Pack.longToLittleEndian(value, out, offset);
    }
}
