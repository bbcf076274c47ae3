package app.canvas;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.Logger3;

/**
 * Told when the engine has reloaded its fonts; kind 0 follows a font substitution and logs the
 * fonts now drawn with the replacement.
 */
public final class FontReloadCallback implements Function0 {
    public final int kind;
    public final List substitutions;

    public FontReloadCallback(int kind, List substitutions) {
        this.kind = kind;
        this.substitutions = substitutions;
    }

    @Override
    public final Object invoke() {
        Logger3.info("Fonts reloaded with " + this.substitutions.size() + " substitution(s)");
        return Unit.INSTANCE;
    }
}
