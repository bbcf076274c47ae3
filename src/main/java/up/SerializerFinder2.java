/*
 * Two shared function instances that build a serializer for a class from its type arguments.
 * First, ee.a_2.M resolves serializers for each type in the list, using bq.a_2.a and true. Then
 * ee.a_2.E combines the class, those serializers and a gq.t_2 holding the type list. Selector 0
 * uses gq.t_2 selector 2 and returns E's result as is; selector 1 uses gq.t_2 selector 3 and makes
 * a non-null result nullable.
 */
package up;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Looks up a serializer from a class and its type arguments. NULLABLE also wraps a found result
 * with BuiltinSerializersKt.getNullable.
 */
public final class SerializerFinder2 extends Lambda implements Function2 {
    public static final SerializerFinder2 NON_NULL = new SerializerFinder2(2, 0);
    public static final SerializerFinder2 NULLABLE = new SerializerFinder2(2, 1);
    public final int classId;

    public SerializerFinder2(int arity, int classId) {
        super(arity);
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                KClass classRef = (KClass) obj;
                List list = (List) obj2;
                Intrinsics.checkNotNullParameter(classRef, "clazz");
                Intrinsics.checkNotNullParameter(list, "types");
                ArrayList serializerList = ee.a_2.M(bq.a_2.a, list, true);
                // A null list from M throws here, so E is only reached with resolved argument
                // serializers.
                Intrinsics.checkNotNull(serializerList);
                // The type list is passed again inside gq.t_2 with selector 2, alongside the
                // resolved serializers.
                return ee.a_2.E(classRef, serializerList, new gq.t_2(list, 2));
            default:
                KClass classRef2 = (KClass) obj;
                List list2 = (List) obj2;
                Intrinsics.checkNotNullParameter(classRef2, "clazz");
                Intrinsics.checkNotNullParameter(list2, "types");
                ArrayList serializerList2 = ee.a_2.M(bq.a_2.a, list2, true);
                Intrinsics.checkNotNull(serializerList2);
                // Same lookup as selector 0, except that gq.t_2 receives selector 3.
                KSerializer serializerByTypes = ee.a_2.E(classRef2, serializerList2, new gq.t_2(list2, 3));
                // A null from E is returned as null rather than wrapped.
                return serializerByTypes != null ? BuiltinSerializersKt.getNullable(serializerByTypes) : null;
        }
    }
}
