/*
 * Holds the app's color tokens as long values, each computed once at class load by passing a fixed
 * constant to i0_2.c, or to i0_2.b for colorError. AppTheme reads four of them to build its
 * Colors.
 */
package app.ui.theme;

import g1.i0_2;

public abstract class ColorTokens {
    public static final long colorPrimary = i0_2.c(4293848814L);
    public static final long colorSecondary = i0_2.c(4286611584L);
    public static final long colorBackground = i0_2.c(2155905152L);
    public static final long colorSurface = i0_2.c(4278621911L);
    public static final long colorOnSurface = i0_2.c(4278405996L);
    public static final long colorError = i0_2.b(1077455839);
    public static final long colorOutline = i0_2.c(4290493371L);
    public static final long colorDisabled;

    static {
        i0_2.c(4289075738L);
        colorDisabled = i0_2.c(4282137660L);
    }
}
