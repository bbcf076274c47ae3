package com.evrinex.autocad.engine.generated;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the text of an engine event to one listener of a channel. Kind 21, a change of the
 * coordinate system, gives the listener (a callback taking the text) the new coordinates.
 */
public final class EngineEventLambda extends Lambda implements Function1 {
    public final String text;
    public final int kind;

    public EngineEventLambda(String text, int kind) {
        super(1);
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object listener) {
        ((Function1) listener).invoke(this.text);
        return Unit.INSTANCE;
    }
}
