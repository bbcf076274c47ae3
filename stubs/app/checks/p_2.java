// Short name of kotlin.jvm.internal.PropertyReference1Impl (a reference to a property, as the
// compiler makes for a delegated property): the same class as qo.p_2, handing on to the real class.
package app.checks;

public class p_2 extends kotlin.jvm.internal.PropertyReference1Impl implements xo.e_2 {
    public p_2(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
