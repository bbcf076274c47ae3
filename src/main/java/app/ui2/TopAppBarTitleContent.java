/*
 * Row content of the top app bar that splits the row by weights 0.1, 0.8 and 0.1 between
 * NavigationIcon, the title text and ActionRow; on a 400-unit row that gives 40, 320 and 40.
 * paramBits is the flags int built in TopAppBar. Each child call receives the slots of its own
 * arguments, shifted to where that child expects them.
 */
package app.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import layout.RowScope;

import material.ColorSchemeHolder;
import material.ColorSchemeLocal;
import material.TextDefaults;
import material.TypographyHolder;
import material.TypographyLocal;

import androidx.compose.runtime.Composer;

import style.KotlinFunction;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;

public final class TopAppBarTitleContent extends Lambda implements Function3 {
    public final boolean hasNavIcon;
    public final Function0 navIcon;
    public final int paramBits;
    public final String titleText;
    public final Function0 actionsContent;

    public TopAppBarTitleContent(boolean hasNavIcon, Function0 navIcon, int paramBits, String titleText, Function0 actionsContent) {
        super(3);
        this.hasNavIcon = hasNavIcon;
        this.navIcon = navIcon;
        this.paramBits = paramBits;
        this.titleText = titleText;
        this.actionsContent = actionsContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope row = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();

        // When the caller left the row slot empty, the composer is asked whether the row changed.
        // The skip then needs every slot masked by 0x5b (91) to equal 18 (2+16).
        if ((changed & 0xe) == 0) {
            changed |= composer.changed(row) ? 4 : 2;
        }

        if ((changed & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        Modifier navModifier = RowScope.weight(row, 0.1f);
        // (paramBits >> 6) & 0x3f0 moves hasNavIcon and navIconContent from bits 10-15 to bits
        // 4-9, the show and navIconContent slots of NavigationIcon. The modifier slot stays 0, so
        // NavigationIcon compares the modifier itself.
        AppBarComponents.NavigationIcon(navModifier, hasNavIcon, navIcon, composer, (paramBits >> 6) & 0x3f0);

        Modifier titleModifier = RowScope.weight(row, 0.8f);
        long titleColor = ((ColorSchemeHolder) composer.consume(ColorSchemeLocal.localColors)).contentColor();
        TextStyle titleStyle = ((TypographyHolder) composer.consume(TypographyLocal.localTypography)).titleStyle;
        KotlinFunction titleLambda = new KotlinFunction(3);

        // (paramBits >> 3) & 0xe turns the title slot at bits 4-6 into the slot of the first
        // argument. The color is the scheme's content color and the style is titleStyle.
        TextDefaults.text(
                titleText, titleModifier, titleColor, 0L, null, null,
                0L, titleLambda, 0L, 2, false, 1, 0,
                null, titleStyle, composer, (paramBits >> 3) & 0xe,
                0xc30, 0xd5f8
        );

        Modifier actionsModifier = RowScope.weight(row, 0.1f);
        // (paramBits >> 12) & 0x70 moves actionsContent from bits 16-18 to bits 4-6, the content
        // slot of ActionRow.
        AppBarComponents.ActionRow(actionsModifier, actionsContent, composer, (paramBits >> 12) & 0x70);

        return Unit.INSTANCE;
    }
}
