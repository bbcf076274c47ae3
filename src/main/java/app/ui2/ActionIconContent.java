/*
 * Keeps the arguments of one MediaTypes.actionIcon call so that call can be run again as a
 * function of a Composer and an int. Each invocation forwards the stored modifier, title, color,
 * enabled flag and style, and returns Unit.
 */
package app.ui2;

import kotlin.Unit;

import app.functions.LambdaFunction;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.ui.Modifier;

import widgets.MediaTypes;

public final class ActionIconContent extends Lambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final long color;
    public final boolean enabled;
    public final LambdaFunction style;

    public ActionIconContent(Modifier modifier, String title, long color, boolean enabled, LambdaFunction style, int changed) {
        super(2);
        this.modifier = modifier;
        this.title = title;
        this.color = color;
        this.enabled = enabled;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags always come from updateChangedFlags(1), whatever int is passed to invoke.
        int changedFlags = ComposerUtils.updateChangedFlags(1);
        MediaTypes.actionIcon(modifier, title, color, enabled, style, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
