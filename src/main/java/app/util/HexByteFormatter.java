/*
 * Turns a number into a two-digit hex string, as a Function1 that can be passed wherever one is
 * expected.
 */
package app.util;

import java.util.Arrays;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class HexByteFormatter extends Lambda implements Function1 {
    public static final HexByteFormatter INSTANCE = new HexByteFormatter(1);

    public HexByteFormatter(int arity) {
        super(arity);
    }

    /** Formats a byte as two upper-case hex digits. */
    @Override
    public final Object invoke(Object obj) {
        // Masking with 255 maps the signed byte into 0 to 255, so -1 gives FF rather than a minus
        // sign; a larger number keeps only its low byte, so 300 gives 2C.
        return String.format("%02X", Arrays.copyOf(new Object[]{Integer.valueOf(((Number) obj).byteValue() & 255)}, 1));
    }
}
