/*
 * Lazy initializer for FileNameValidator's reserved-character pattern. Each invoke compiles a
 * regex matching any single one of: ' " \ * : | < > ? / , = ` ;. The Lazy wrapper ensures it is
 * compiled only once.
 */
package app.analytics;

import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvalidCharPattern extends Lambda implements Function0 {
    public static final InvalidCharPattern INSTANCE;

    @Override
    public final Pattern invoke() {
        Pattern pattern = Pattern.compile("['\"\\\\*:|<>?\\/,=`;]");
        return pattern;
    }

    /**
     * Arity 0 matches Function0, since invoke takes no arguments.
     */
    public InvalidCharPattern(int arity) {
        super(arity);
    }

    static {
        InvalidCharPattern instance = new InvalidCharPattern(0);
        INSTANCE = instance;
    }
}
