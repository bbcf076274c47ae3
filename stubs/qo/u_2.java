// Stand-in for kotlin.jvm.internal.Ref.IntRef under a short name: d is the captured int a lambda
// reads and writes (the real element field).
package qo;

public final class u_2 {
    public int d;
}
