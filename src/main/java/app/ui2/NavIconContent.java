/*
 * One lambda class that draws either the back icon or the close icon from drawable resources,
 * selected by variant. The two shared instances backIcon and closeIcon are the only ones created
 * here, and NavIconComposables wraps them for the app bar buttons.
 */
package app.ui2;

import com.evrinex.autocadws.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import material.IconComposables;

import resources.DrawableHelper;

import androidx.compose.runtime.Composer;

public final class NavIconContent extends Lambda implements Function2 {
    public static final NavIconContent backIcon = new NavIconContent(2, 0);
    public static final NavIconContent closeIcon = new NavIconContent(2, 1);
    /**
     * 0 draws the back icon; any other value falls to the default branch and draws the close icon.
     */
    public final int variant;

    public NavIconContent(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                
                // Skips drawing only when (changed & 11) is 2 and the composer allows skipping.
                // Otherwise the icon is painted with the content description Back, which
                // accessibility services read.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconComposables.icon(DrawableHelper.painterResource(R.drawable.back_button, composer), "Back", null, 0L, composer, 56, 12);
                }
                return Unit.INSTANCE;
                
            case 1:
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                
                if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    IconComposables.icon(DrawableHelper.painterResource(R.drawable.close_canvas_vector, composer2), "Close", null, 0L, composer2, 56, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
