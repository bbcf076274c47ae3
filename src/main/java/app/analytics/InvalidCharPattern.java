package app.analytics;

import java.util.regex.Pattern;

/**
 * Supplies the pattern of characters rejected in file names: ' " \ * : | < > ? / , = ` ;.
 */
public final class InvalidCharPattern extends qo.l_2 implements po.a_2 {
    public static final InvalidCharPattern INSTANCE;

    @Override
    public final Pattern invoke() {
        // Each call compiles a fresh Pattern.
        Pattern pattern = Pattern.compile("['\"\\\\*:|<>?\\/,=`;]");
        return pattern;
    }

    public InvalidCharPattern(int arity) {
        super(arity);
    }

    static {
        InvalidCharPattern instance = new InvalidCharPattern(0);
        INSTANCE = instance;
    }
}
