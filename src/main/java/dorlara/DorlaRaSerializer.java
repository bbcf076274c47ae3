/*
 * Serializes the XrefUsages protobuf message. b supplies its default instance, and c parses one
 * from a file stream, turning a malformed message into androidx DataStore's CorruptionException. a
 * encodes a message to the given output.
 */
package dorlara;

import androidx.datastore.core.CorruptionException;

import app.proto.XrefUsages;

import com.google.protobuf.CodedOutputStream$OutOfSpaceException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.m_2;
import com.google.protobuf.y_2;

import f4.h_2;
import f4.l_2;

import java.io.FileInputStream;
import java.util.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class DorlaRaSerializer implements h_2 {
    public static final DorlaRaSerializer INSTANCE = new DorlaRaSerializer();

    @Override
    public final Object b() {
        XrefUsages defaultInstance = XrefUsages.getDefaultInstance();
        Intrinsics.e(defaultInstance, "getDefaultInstance(...)");
        return defaultInstance;
    }

    @Override
    public final Object c(FileInputStream fileInputStream) throws CorruptionException {
        try {
            if (false) {
                throw (InvalidProtocolBufferException) null;
            }
            return XrefUsages.parseFrom(fileInputStream);
        } catch (InvalidProtocolBufferException e) {
            // Wrapping the exception keeps the protobuf parse error as the cause.
            throw new CorruptionException("Cannot read tools usages proto", e);
        }
    }

    @Override
    public final void a(Object obj, l_2 output) throws CodedOutputStream$OutOfSpaceException {
        y_2 message = (XrefUsages) obj;
        // The encoder is sized at the smaller of this value and 4096. A result of 300 keeps 300,
        // and a result of 10000 becomes 4096.
        int size = message.h(null);
        Logger logger = m_2.d;
        // Buffer at most 4096 bytes
        if (size > 4096) {
            size = 4096;
        }
        com.google.protobuf.l_2 encoder = new com.google.protobuf.l_2(output, size);
        message.i(encoder);
        if (encoder.h > 0) {
            encoder.Q();
        }
    }
}
