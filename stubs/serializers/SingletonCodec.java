// Stand-in for kotlinx.serialization's ObjectSerializer under a given name.
package serializers;

public class SingletonCodec {
}
