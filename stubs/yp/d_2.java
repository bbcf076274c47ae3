// kotlinx.serialization.internal.ArrayListSerializer under a short name: serializers.ListSerializer.
package yp;

import kotlinx.serialization.KSerializer;

import serializers.ListSerializer;

public final class d_2<E> extends ListSerializer<E> {
    public d_2(KSerializer<E> elementSerializer, int marker) {
        super(elementSerializer, marker);
    }
}
