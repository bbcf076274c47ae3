/*
 * No-argument function that, each time it is invoked, applies the stored alpha to the stored
 * LinearLayout and returns Unit, so the change can be passed around and run later.
 */
package app.analytics;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutAlphaSetter extends Lambda implements Function0 {
    public final LinearLayout layout;
    public final float alpha;

    public LayoutAlphaSetter(LinearLayout linearLayout, float f) {
        super(0);
        this.layout = linearLayout;
        this.alpha = f;
    }

    @Override
    public final Object invoke() {
        this.layout.setAlpha(this.alpha);
        return Unit.INSTANCE;
    }
}
