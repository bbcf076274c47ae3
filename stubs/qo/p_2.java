// Renamed kotlin.jvm.internal.PropertyReference1Impl (a reference to a property, as the compiler
// makes for a delegated property): the same class as app.checks.p_2, which it hands on to.
package qo;

public class p_2 extends app.checks.p_2 {
    public p_2(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
