// Compose's per-thread Paint used to apply font variation settings, under a given name.
package font;

public final class PaintHolder {
    public static final ThreadLocal threadPaint = new ThreadLocal();

    private PaintHolder() {
    }
}
