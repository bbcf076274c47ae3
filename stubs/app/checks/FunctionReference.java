// Renamed kotlin.jvm.internal.FunctionReferenceImpl, handing on to the real class.
package app.checks;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class FunctionReference extends FunctionReferenceImpl {
    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
