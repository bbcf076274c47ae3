/*
 * Restart lambda registered by AppBarComponents.TopAppBar. It keeps the resolved arguments plus
 * the original changedFlags and defaultFlags, and invoking it with a Composer calls TopAppBar
 * again while ignoring the int argument.
 */
package app.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.ui.Modifier;

public final class TopAppBarWrapper extends Lambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final float elevation;
    public final boolean hasNavIcon;
    public final Function0 navIconContent;
    public final Function0 actionsContent;
    public final int changedFlags;
    public final int defaultFlags;

    public TopAppBarWrapper(Modifier modifier, String title, float elevation, boolean hasNavIcon, Function0 navIconContent, Function0 actionsContent, int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.title = title;
        this.elevation = elevation;
        this.hasNavIcon = hasNavIcon;
        this.navIconContent = navIconContent;
        this.actionsContent = actionsContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // Bit 0 is set before updateChangedFlags. TopAppBar tests that bit to keep its previously
        // computed defaults unless the composer reports them invalid. defaultFlags is passed on as
        // is, so defaulted arguments stay marked.
        int changed = ComposerUtils.updateChangedFlags(changedFlags | 1);
        AppBarComponents.TopAppBar(
                modifier, title, elevation, hasNavIcon,
                navIconContent, actionsContent, composer,
                changed, defaultFlags
        );
        return Unit.INSTANCE;
    }
}
