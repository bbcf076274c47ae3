/*
 * Defines the app's Compose theme from a Colors set built once from ColorTokens. applyTheme passes
 * those colors, Typography.typography, SpacingTokens.spacing and the caller's content to
 * k0.p0_2.d. It follows the restart-group protocol: it skips its body when the composer allows and
 * registers ThemedContentLambda so the call can run again on recomposition.
 */
package app.ui.theme;

import android.content.res.Configuration;

import androidx.compose.material.Colors;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import v0.a_2;

public abstract class AppTheme {
    public static final Colors themeDefinition;

    static {
        long primary = ColorTokens.colorPrimary;
        long secondary = ColorTokens.colorSecondary;
        long surface = ColorTokens.colorSurface;
        long onSurface = ColorTokens.colorOnSurface;
        long neutralColor = g1.u_2.b;
        k0.a0_2.c(primary, secondary, surface, onSurface, neutralColor, g1.u_2.d, 3696);
        long lightGray = g1.u_2.d;
        themeDefinition = k0.a0_2.d(primary, secondary, surface, onSurface, lightGray, lightGray, neutralColor, lightGray, neutralColor, neutralColor, 2112);
    }

    public static final void applyTheme(boolean z, a_2 content, Composer composer, int i) {
        // Must be paired with endRestartGroup below on every path, including the skip branch.
        composer.startRestartGroup(-1597563652);
        if (((i | 2) & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // When bit 0 of i is set and the composer's defaults are still valid, the
            // configuration is not read and z keeps the caller's value.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                Configuration configuration = (Configuration) composer.consume(z1.j0_2.a);
                // Follow the system night mode
                if ((configuration.uiMode & 48) == 32) {
                    z = true;
                } else {
                    z = false;
                }
            }
            composer.endDefaults();
            k0.p0_2.d(themeDefinition, Typography.typography, SpacingTokens.spacing, content, composer, 3504, 0);
        }
        ScopeUpdateScope scopeR = composer.endRestartGroup();
        // A null scope means nothing in this call can trigger a restart, so no restart block is
        // registered.
        if (scopeR == null) {
            return;
        }
        // On recomposition the lambda calls applyTheme again with the same z and content.
        scopeR.updateScope(new ThemedContentLambda(z, content, i));
    }
}
