/*
 * Holds one float size token, defaultSize, set to 56 at class load.
 */
package app.ui.theme;

public abstract class SizeTokens {
    public static final float defaultSize;

    static {
        float DefaultSize = 56;
        defaultSize = DefaultSize;
    }
}
