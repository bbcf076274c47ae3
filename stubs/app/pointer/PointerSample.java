// Stand-in for Compose's PointerInputChange under a given name: a pointer's current values paired
// with its previous time, position and pressed state.
package app.pointer;

import java.util.List;

/**
 * Unlike Compose's PointerInputChange, this stub keeps no consumed state and has no consume().
 */
public class PointerSample {
    public final long id;
    public final long uptime;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final long previousUptime;
    public final long previousPosition;
    public final boolean previousDown;
    public final int type;
    public final List historical;
    public final long scrollDelta;
    public final long originalPosition;

    public PointerSample(long id, long uptime, long position, boolean down, float pressure, long previousUptime, long previousPosition, boolean previousDown, int type, List historical, long scrollDelta, long originalPosition) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousDown = previousDown;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
    }
}
