// Stand-in for Material's AnimationUtils.lerp under a given name: the int between start and end
// at fraction.
package animation;

public final class Interpolation {
    private Interpolation() {
    }

    public static int lerp(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
