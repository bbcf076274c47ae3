// Stand-in for a renamed Bouncy Castle class (bcprov 1.82 is on the class path): only the members app.common.NumberField calls,
// handing on to org.bouncycastle.util.Arrays.
package arrays;

import org.bouncycastle.util.Arrays;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static byte[] copy(byte[] data) {
        return Arrays.clone(data);
    }

    public static short[] copyShorts(short[] data) {
        return Arrays.clone(data);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return Arrays.concatenate(first, second);
    }

    public static byte[] concatAll(byte[][] parts) {
        return Arrays.concatenate(parts);
    }

    public static byte[] copyOfRange(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }
}
