// Stand-in for kotlinx.serialization's TripleSerializer under a given name: the serializers of a
// Triple's three parts.
package tuples;

import kotlinx.serialization.KSerializer;

public class TripleCodec {
    public final KSerializer first;
    public final Object second;
    public final Object third;

    public TripleCodec(KSerializer first, KSerializer second, KSerializer third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
