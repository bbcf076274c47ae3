// kotlin.jvm.internal.Ref.FloatRef under a short name: d is the element.
package qo;

public final class t_2 {
    public float d;
}
