// Renamed kotlin.jvm.internal.MutablePropertyReference1Impl (a mutable member property handed to property delegates as an app.utils.PropertyRef), handing on to the real class.
package app.checks;

public class MutablePropertyReference1Impl extends kotlin.jvm.internal.MutablePropertyReference1Impl implements app.utils.PropertyRef, app.utils.e_2 {
    public MutablePropertyReference1Impl(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
