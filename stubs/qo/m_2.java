// Renamed kotlin.jvm.internal.MutablePropertyReference1Impl (a reference to a mutable property, as
// the compiler makes for a delegated var), handing on to the real class.
package qo;

public class m_2 extends kotlin.jvm.internal.MutablePropertyReference1Impl implements xo.e_2 {
    public m_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
