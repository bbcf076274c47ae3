// Stand-in (a name TypedHolder's merged cases give): an animation's duration and delay in milliseconds.
package app.transition;

public class TransitionSpec {
    public final int durationMillis;
    public final int delayMillis;

    public TransitionSpec(int durationMillis, int delayMillis) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
    }
}
