/*
 * Provides two shared one-argument functions that return Unit without using their argument.
 * Default takes a TextLayoutResult and Fixed takes a Placeable.PlacementScope. Each still casts
 * its argument, so a value of the wrong type throws ClassCastException.
 */
package app.ui.compose;

import androidx.compose.ui.text.TextLayoutResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.Placeable;

public final class NoOpLambda extends Lambda implements Function1 {
    public static final NoOpLambda Default = new NoOpLambda(1, 0);
    public static final NoOpLambda Fixed = new NoOpLambda(1, 1);
    public final int kind;

    public NoOpLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TextLayoutResult layoutResult = (TextLayoutResult) obj;
                return Unit.INSTANCE;
            default:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
        }
    }
}
