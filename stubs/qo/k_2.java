// Short name of kotlin.jvm.internal.Intrinsics (null checks, equality): the same class as
// app.checks.Intrinsics, whose members it takes on, handing on to the real class.
package qo;

public final class k_2 extends app.checks.Intrinsics {
    private k_2() {
    }
}
