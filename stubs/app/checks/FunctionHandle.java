// Short name of kotlin.jvm.internal.FunctionReferenceImpl (as app.checks.FunctionReference).
package app.checks;

public class FunctionHandle extends FunctionReference {
    public FunctionHandle(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
