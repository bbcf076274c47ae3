// Stand-in for Firebase's ProtobufDataEncoderContext under a short name (firebase-encoders-proto is
// not served): what an encoder writes into, the output stream and the encoders it may hand nested
// values to.
package ek;

import java.io.OutputStream;
import java.util.Map;

public final class d_2 {
    public final OutputStream output;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final bk.d_2 fallbackEncoder;

    public d_2(OutputStream output, Map objectEncoders, Map valueEncoders, bk.d_2 fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
