// Renamed kotlin.LazyKt (lazy values) with renamed members, handing on to the real functions; D,
// merged under the same short name, is Bouncy Castle's Pack.longToBigEndian (bcprov is on the class path),
// and b Compose geometry's Offset(x, y), packed as Compose packs it (x's float bits high, y's low).
package so;

import kotlin.Lazy;
import ao.h_2;
import ao.o_2;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    private a_2() {
    }

    /** lazy(mode, initializer) */
    public static <T> Lazy<T> z(h_2 mode, Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(mode.mode, initializer);
        return new Lazy<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }

    /** lazy(mode, initializer), with the mode under its real name */
    public static <T> Lazy<T> z(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return z(h_2.valueOf(mode.name()), initializer);
    }

    /** lazy(initializer) */
    public static <T> o_2<T> A(Function0<? extends T> initializer) {
        return new o_2<>(initializer);
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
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
