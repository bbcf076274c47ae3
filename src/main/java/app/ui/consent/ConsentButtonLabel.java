/*
 * Button content lambda for the consent screen, chosen by mode. Mode 0 draws the copy's
 * selectAllText inside an OutlinedButton row, and any other mode draws okButtonText inside a
 * Button row. Both skip redrawing when Compose reports no change and the composer allows skipping.
 */
package app.ui.consent;

import kotlin.Unit;

import androidx.compose.ui.text.font.FontFamily;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;

import consent.model.ConsentCopies;

import k0.v2_2;

import androidx.compose.material.Typography;

import androidx.compose.material.TypographyKt;

import po.g_2;

public final class ConsentButtonLabel implements g_2 {
    /**
     * 0 picks the outlined select-all label; all other values pick the OK label.
     */
    public final int mode;
    public final ConsentCopies copy;

    public ConsentButtonLabel(int mode, ConsentCopies consentCopies) {
        this.mode = mode;
        this.copy = consentCopies;
    }

    @Override
    public final Object c(Object p1, Object p2, Object p3) {
        switch (this.mode) {
            case 0:
                RowScope buttonScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                // p3 carries the Compose changed flags; when the masked value equals 16 and
                // skipping is allowed, the group is skipped and the earlier text stays.
                int changed = ((Number) p3).intValue();
                // The receiver name in the message marks an OutlinedButton content scope; a null
                // scope throws.
                Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Both branches use the same call and the same text style from LocalTypography; only
                    // the string differs.
                    v2_2.b(this.copy.selectAllText, null, 0L, 0L, null, FontFamily.Companion.getSansSerif(), 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBody2(), composer, 0, 0, 65470);
                }
                return Unit.INSTANCE;
            default:
                RowScope buttonScope2 = (RowScope) p1;
                Composer composer2 = (Composer) p2;
                int changed2 = ((Number) p3).intValue();
                // Same check as mode 0, but for a Button content scope.
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$Button");
                if ((changed2 & 0x51) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    v2_2.b(this.copy.okButtonText, null, 0L, 0L, null, FontFamily.Companion.getSansSerif(), 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBody2(), composer2, 0, 0, 65470);
                }
                return Unit.INSTANCE;
        }
    }
}
