/*
 * Holds the Shapes that AppTheme applies, built from g0.e_2.a of 4, 4 and 0.
 */
package app.ui.theme;

import androidx.compose.material.Shapes;

public abstract class SpacingTokens {
    public static final Shapes spacing;

    static {
        spacing = new Shapes(g0.e_2.a(4.0f), g0.e_2.a(4.0f), g0.e_2.a(0.0f));
    }
}
