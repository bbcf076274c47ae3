// Stand-in for a renamed Bouncy Castle helper: little-endian reads, handing on to org.bouncycastle.util.Pack.
package pack;

import org.bouncycastle.util.Pack;

public final class LittleEndian {
    private LittleEndian() {
    }

    public static int readInt(byte[] data, int offset) {
        return Pack.littleEndianToInt(data, offset);
    }

    public static long readLong(byte[] data, int offset) {
        return Pack.littleEndianToLong(data, offset);
    }
}
