// Merged static helpers under one short name: D is Bouncy Castle's Pack.longToBigEndian (bcprov is on the class path),
// and b Compose geometry's Offset(x, y), packed as Compose packs it (x's float bits high, y's low).
package so;

public final class a_2 {
    private a_2() {
    }

    /** Pack.longToBigEndian: the long's eight bytes, high byte first, into data from offset. */
    public static void D(int offset, long value, byte[] data) {
        org.bouncycastle.util.Pack.longToBigEndian(value, data, offset);
    }

    /** Offset(x, y), packed. */
    public static long b(float x, float y) {
        return f1.d_2.offset(x, y);
    }
}
