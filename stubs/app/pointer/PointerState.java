// Stand-in for Compose's per-pointer history entry under a given name: the last time, screen
// position and pressed state seen for a pointer id.
package app.pointer;

public class PointerState {
    public final long uptime;
    public final long screenPosition;
    public final boolean down;

    public PointerState(long uptime, long screenPosition, boolean down) {
        this.uptime = uptime;
        this.screenPosition = screenPosition;
        this.down = down;
    }
}
