// Compose's PointerInputChange under a short name: the app's PointerSample, with a its id and h
// whether it is pressed.
package app.pointer;

import java.util.List;

public class q_2 extends PointerSample {
    public q_2(long id, long uptime, long position, boolean down, float pressure, long previousUptime, long previousPosition, boolean previousDown, int type, List historical, long scrollDelta, long originalPosition) {
        super(id, uptime, position, down, pressure, previousUptime, previousPosition, previousDown, type, historical, scrollDelta, originalPosition);
    }

    /** getId */
    public long getA() {
        return id;
    }

    /** getPressed */
    public boolean getH() {
        return down;
    }
}
