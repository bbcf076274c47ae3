// Short name of kotlin.jvm.internal.FunctionReferenceImpl under a second package: the same class as
// app.checks.h_2 (the fuller one), which it hands everything on to.
package qo;

public class h_2 extends app.checks.h_2 {
    public h_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
