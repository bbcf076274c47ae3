// Stand-in for Lottie's Keyframe under a short name (members renamed): the value at the start and
// the end of the keyframe; c is isStatic, true when the value does not change over it.
package s7;

public class a_2 {
    public final Object startValue;
    public final Object endValue;

    public a_2(Object startValue, Object endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public boolean c() {
        return startValue == endValue;
    }
}
