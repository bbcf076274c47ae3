// AppCompat's TwilightManager.TwilightState under a short name: the last computed twilight state
// (whether it is night, and until when it holds).
package i;

public final class j0_2 {
    public boolean isNight;
    public long nextUpdate;
}
