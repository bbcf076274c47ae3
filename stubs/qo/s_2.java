// Short name of kotlin.jvm.internal.Ref.BooleanRef, its element field named d: the same class as
// app.checks.s_2, which it hands on to.
package qo;

public final class s_2 extends app.checks.s_2 {
}
