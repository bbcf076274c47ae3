/*
 * Static color sets and a theming composable for the consent UI. Both Colors sets are built once
 * when the class loads. themedContent picks dark or light from the current Configuration's uiMode
 * and passes the chosen set and the content to p0_2.d. It then registers a mode 0
 * ModeDispatchFunction, so a restart calls it again with the same content.
 */
package app.ui.consent;

import android.content.res.Configuration;

import app.auth.AuthState;

import g1.i0_2;

import g1.u_2;

import k0.a0_2;

import k0.p0_2;

import androidx.compose.material.Colors;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;

import z1.j0_2;

import v0.a_2;

public abstract class ConsentTheme {
    public static final Colors darkColors;
    public static final Colors lightColors;

    static {
        long primaryAccent = i0_2.c(4290479868L);
        long neutral = u_2.b;
        long secondaryAccent = i0_2.c(4278442693L);
        long contrast = u_2.d;
        darkColors = a0_2.c(primaryAccent, 0L, secondaryAccent, 0L, neutral, contrast, 3706);
        // The light set passes the same two color values as the dark set, with their first and
        // third argument positions swapped.
        lightColors = a0_2.d(i0_2.c(4278442693L), 0L, i0_2.c(4290479868L), 0L, 0L, 0L, contrast, neutral, 0L, 0L, 3706);
    }

    public static final void themedContent(a_2 content, Composer composer, int changed) {
        composer.startRestartGroup(-662904169);
        // When the masked changed flags equal 2 and skipping is allowed, the theme is not emitted
        // again.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // night bits of uiMode (mask 0x30, night 0x20)
            int night = (((Configuration) composer.consume(j0_2.a)).uiMode & 0x30) == 32 ? 1 : 0;
            // A read of the SDK's auth state, which initialises it; the value is unused.
            String themeTag = AuthState.userId;
            p0_2.d(night != 0 ? darkColors : lightColors, null, null, content, composer, 3072, 6);
        }
        // endRestartGroup pairs with the start above on both branches; a null scope means there is
        // nothing to restart.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModeDispatchFunction(content, changed, 0));
        }
    }
}
