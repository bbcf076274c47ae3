package app.cad.command;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Whether the active tool's command can be completed from the command line.
 */
public enum CommandCompletion {
    COMPLETABLE(1),
    NOT_COMPLETABLE(0);

    /** Each state under its COMPLETABLESTATE value. */
    public static final Map<Integer, CommandCompletion> byValue = new LinkedHashMap<>();

    static {
        for (CommandCompletion state : values()) {
            byValue.put(state.value, state);
        }
    }

    public final int value;

    CommandCompletion(int value) {
        this.value = value;
    }
}
