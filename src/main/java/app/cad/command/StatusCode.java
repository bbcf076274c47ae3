package app.cad.command;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The engine's result status (ErrorStatus) on the app side; value is the engine's code. The
 * engine's LispFailed has none: the name checks read these ordinals, Ok as 6 (LayersViewModel).
 */
public enum StatusCode {
    USER(-256),
    CUSTOM_CALLBACKS(-255),
    INVALID_ARGUMENT(-254),
    FAILED(-253),
    DESERIALIZATION(-252),
    EMPTY_STRING(-251),
    OK(0),
    NOT_APPLICABLE(2),
    INVALID_INPUT(3),
    DUPLICATE_KEY(23),
    STRING_TOO_LONG(160);

    /** Each constant under its engine code. */
    public static final Map<Integer, StatusCode> byValue = new LinkedHashMap<>();
    public final int value;

    static {
        for (StatusCode item : values()) {
            byValue.put(item.value, item);
        }
    }

    StatusCode(int value) {
        this.value = value;
    }
}
