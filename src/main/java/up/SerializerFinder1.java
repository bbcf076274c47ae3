/*
 * Two shared function instances that look up serializers by class, with classId choosing between
 * them. Both delegate to ee.a_2.L; selector 1 additionally converts a found result.
 */
package up;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Looks up a serializer by class alone. NULLABLE passes a found serializer through BuiltinSerializersKt.getNullable.
 */
public final class SerializerFinder1 extends Lambda implements Function1 {
    public static final SerializerFinder1 NON_NULL = new SerializerFinder1(1, 0);
    public static final SerializerFinder1 NULLABLE = new SerializerFinder1(1, 1);
    public final int classId;

    /**
     * Arity is handed to Lambda, and both shared instances pass 1.
     */
    public SerializerFinder1(int arity, int classId) {
        super(arity);
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                KClass classRef = (KClass) obj;
                // A null class fails here, before any lookup.
                Intrinsics.checkNotNullParameter(classRef, "it");
                return ee.a_2.L(classRef);
            default:
                KClass classRef2 = (KClass) obj;
                Intrinsics.checkNotNullParameter(classRef2, "it");
                KSerializer serializerOrNull = ee.a_2.L(classRef2);
                // A null result from L is returned as null instead of wrapped, so callers can
                // still tell that no serializer was found.
                return serializerOrNull != null ? BuiltinSerializersKt.getNullable(serializerOrNull) : null;
        }
    }
}
