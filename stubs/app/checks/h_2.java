// Short name of kotlin.jvm.internal.FunctionReferenceImpl (as app.checks.FunctionReference).
package app.checks;

public class h_2 extends FunctionReference {
    public h_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
