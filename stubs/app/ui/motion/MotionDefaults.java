// Stand-in (a name TypedHolder's merged cases give): the default settings a motion starts from.
package app.ui.motion;

public final class MotionDefaults {
    public static final MotionDefaults DEFAULT = new MotionDefaults();

    private MotionDefaults() {
    }
}
