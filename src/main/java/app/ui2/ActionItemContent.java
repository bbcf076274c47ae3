/*
 * Captures every argument of one MediaTypes.actionItem call, including its three flag ints, so the
 * call can be replayed as a function of a Composer and an int. invoke casts its first argument to
 * Composer and ignores the second. It passes the stored values on in the order they were given.
 */
package app.ui2;

import border.BorderStroke;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import graphics.TextStyle;

import kotlin.jvm.internal.Lambda;

import material.Shape;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import androidx.compose.ui.Modifier;

import widgets.MediaTypes;

public final class ActionItemContent extends Lambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final long fillColor;
    public final boolean enabled;
    public final long contentColor;
    public final long disabledColor;
    public final long borderColor;
    public final long shadowColor;
    public final Shape shape;
    public final BorderStroke border;
    public final TextStyle textStyle;
    public final Lambda content;
    public final int changedFlags;
    public final int defaultFlags;
    public final int paramFlags;

    /**
     * The four longs after enabled are stored by position: rippleColor into contentColor,
     * textColor into disabledColor, focusedColor into borderColor and pressedColor into
     * shadowColor. They are forwarded in that same order, so only their position decides their
     * role in actionItem.
     */
    public ActionItemContent(Modifier modifier, String title, long fillColor, boolean enabled, long rippleColor, long textColor, long focusedColor, long pressedColor, Shape shape, BorderStroke stroke, TextStyle textStyle, Function0 content, int changedFlags, int defaultFlags, int paramFlags) {
        super(2);
        this.modifier = modifier;
        this.title = title;
        this.fillColor = fillColor;
        this.enabled = enabled;
        this.contentColor = rippleColor;
        this.disabledColor = textColor;
        this.borderColor = focusedColor;
        this.shadowColor = pressedColor;
        this.shape = shape;
        this.border = stroke;
        this.textStyle = textStyle;
        // A Function0 that is not a Lambda throws ClassCastException here.
        this.content = (Lambda) content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.paramFlags = paramFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changedFlags gets bit 0 set before updateChangedFlags, defaultFlags goes through
        // updateChangedFlags without that bit, and paramFlags is passed as is.
        MediaTypes.actionItem(modifier, title, fillColor, enabled, contentColor, disabledColor, borderColor, shadowColor, shape, border, textStyle, (Function0) content, composer, ComposerUtils.updateChangedFlags(changedFlags | 1), ComposerUtils.updateChangedFlags(defaultFlags), paramFlags);
        return Unit.INSTANCE;
    }
}
