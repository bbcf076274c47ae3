// Firebase encoders' ObjectEncoder under a short name (encode a value into a context).
package bk;

import java.io.IOException;

public interface b_2 {
    void encode(Object value, Object context) throws IOException;
}
