/*
 * Shared function, INSTANCE, that formats a number's low byte as two lowercase hex digits.
 */
package app.box;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HexFormatter extends Lambda implements Function1 {

    public final static HexFormatter INSTANCE;

    static {
        HexFormatter hexFormatter = new HexFormatter(1);
        INSTANCE = hexFormatter;

    }

    @Override
    public final Object invoke(Object obj) {
        // byteValue keeps only the low 8 bits, and %02x prints a negative byte unsigned: -1 gives
        // "ff", 10 gives "0a", and 300 gives "2c".
        return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) obj).byteValue())}, 1));
    }

    public HexFormatter(int arity) {
        super(arity);
    }
}
