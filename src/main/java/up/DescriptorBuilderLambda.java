/*
 * Builder block passed to buildSerialDescriptor for the sealed serializer f_2, with classId
 * choosing the block. Selector 1 describes the outer shape, a "type" string element plus a "value"
 * element. That value descriptor is filled by a nested selector 0 instance from the serializer's
 * map d, which maps names to subclass serializers. Both blocks return Unit, because the builder is
 * used only for its side effects.
 */
package up;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialKind;

public final class DescriptorBuilderLambda extends Lambda implements Function1 {
    public final int classId;
    public final f_2 sealedSerializer;

    public DescriptorBuilderLambda(f_2 sealedSerializer, int classId) {
        super(1);
        this.classId = classId;
        this.sealedSerializer = sealedSerializer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                // Entries go to wp.a_2.a in the map's own iteration order, one call per entry. An
                // empty map makes no calls, so the value descriptor is left with no elements
                // added.
                Iterator it = this.sealedSerializer.d.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    wp.a_2.a(descriptorBuilder, (String) entry.getKey(), ((KSerializer) entry.getValue()).getDescriptor());
                }
                return Unit.INSTANCE;
            default:
                ClassSerialDescriptorBuilder descriptorBuilder2 = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder2, "$this$buildSerialDescriptor");
                wp.a_2.a(descriptorBuilder2, "type", StringSerializer.INSTANCE.getDescriptor());
                f_2 serializer = this.sealedSerializer;
                // The nested descriptor is named after serializer.a.b() inside Sealed<...>, has
                // CONTEXTUAL kind and no type parameters, and is built with a selector 0 instance.
                wp.a_2.a(descriptorBuilder2, "value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Sealed<" + serializer.a.b() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], new DescriptorBuilderLambda(serializer, 0)));
                // Annotations are set to an empty list after both elements are added.
                descriptorBuilder2.setAnnotations((java.util.List) CollectionsKt.emptyList());
                return Unit.INSTANCE;
        }
    }
}
