/*
 * Packs four single-argument callbacks into one Function1 type, selected by caseIndex and exposed
 * as four shared instances. Index 0 reads the current Android Context from a drawing scope and
 * picks a scroll effect from it. Index 1 accepts a packed value and returns Unit. Index 2 answers
 * true for every pointer event. Any other index tests a pointer event's type.
 */
package ui.scroll2;

import android.content.Context;

import kotlin.jvm.internal.Lambda;
import app.context.ContextKeys;
import app.drawing.open.ComposeScopeKey;
import app.drawing.open.OpenDrawingScope;
import app.drawing.open.ScopeLookup;
import app.pointer.PointerEvent;
import app.units.PackedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeatureCheckFunction extends Lambda implements Function1 {
    /**
     * The constants use indices 0 to 3; an instance built with a higher index behaves like
     * NOT_DISMISSED through the default branch.
     */
    public static final FeatureCheckFunction LEANBACK = new FeatureCheckFunction(1, 0);
    public static final FeatureCheckFunction FRAME_TIME = new FeatureCheckFunction(1, 1);
    public static final FeatureCheckFunction ENABLED = new FeatureCheckFunction(1, 2);
    public static final FeatureCheckFunction NOT_DISMISSED = new FeatureCheckFunction(1, 3);
    public final int caseIndex;

    public FeatureCheckFunction(int arity, int caseIndex) {
        super(arity);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0: {
                OpenDrawingScope scope = (OpenDrawingScope) value;
                ComposeScopeKey contextKey = ContextKeys.LOCAL_CONTEXT;
                Object effect;
                // Leanback (TV) devices get the overscroll effect, others the default tween.
                if (!((Context) ScopeLookup.currentValue(scope, contextKey)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    effect = ScrollDefaults.DEFAULT_TWEEN;
                } else {
                    effect = ScrollDefaultsHolder.DEFAULT_OVERSCROLL;
                }
                return effect;
            }
            case 1: {
                // The cast still runs, so a non-PackedValue argument throws ClassCastException
                // even though the value is ignored.
                long packedValue = ((PackedValue) value).packedValue;
                return Unit.INSTANCE;
            }
            case 2: {
                PointerEvent pointerEvent = (PointerEvent) value;
                return Boolean.TRUE;
            }
            default:
                // Returns false only for type 2; type 1 or 3, for example, gives true.
                return ((PointerEvent) value).type != 2;
        }
    }
}
