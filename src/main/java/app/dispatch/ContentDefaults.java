/*
 * Holds one shared static default built around the CommandSession singleton.
 */
package app.dispatch;

public abstract class ContentDefaults {
    public static final x1.h_2 DefaultContent = new x1.h_2(CommandSession.INSTANCE);
}
