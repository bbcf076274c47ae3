// Stand-in for the laser distance meter SDK (not served here; no device is ever found): the device commands loaded
// from the command file, by name.
package command;

import java.util.HashMap;
import java.util.Map;

public final class MoveTask {
    static final Map<String, String> commands = new HashMap<>();

    private MoveTask() {
    }

    /** The command stored under name, or null. */
    public static String find(String name) {
        synchronized (commands) {
            return commands.get(name);
        }
    }

    public static void put(String name, String command) {
        synchronized (commands) {
            commands.put(name, command);
        }
    }
}
