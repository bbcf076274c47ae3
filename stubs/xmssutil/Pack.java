// Stand-in for a renamed Bouncy Castle helper (XMSSUtil) merged with a Kotlin collections helper: only the
// members app.common.NumberField calls, handing on to org.bouncycastle.pqc.crypto.xmss.XMSSUtil.
package xmssutil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.pqc.crypto.xmss.XMSSUtil;

public final class Pack {
    private Pack() {
    }

    // Big-endian value of the first size bytes.
    public static long readInt(byte[] data, int size) {
        return XMSSUtil.bytesToXBigEndian(data, 0, size);
    }

    public static boolean isIndexInRange(long index, int height) {
        return XMSSUtil.isIndexValid(height, index);
    }

    public static byte[] copyBytes(byte[] data, int offset, int length) {
        return XMSSUtil.extractBytesAtOffset(data, offset, length);
    }

    // Reads one serialized object and checks it is of the expected class.
    public static Object deserialize(byte[] data, Class<?> type) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            Object value = in.readObject();
            if (in.available() != 0) {
                throw new IOException("unexpected data found at end of ObjectInputStream");
            }
            if (!type.isInstance(value)) {
                throw new IOException("unexpected class found in ObjectInputStream");
            }
            return value;
        }
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }
}
