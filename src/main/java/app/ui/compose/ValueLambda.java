/*
 * Returns, as a Boolean, whether a FieldState's style value equals the g2.e_2 reached through
 * field a and then field a of its current layoutState value. Kind 2 and above perform that
 * comparison directly. Kinds 0 and 1 return false for a null holder and otherwise delegate to a
 * new kind 2 instance.
 */
package app.ui.compose;

import g2.a0_2;
import g2.z_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueLambda extends Lambda implements Function0 {
    public final int kind;
    public final FieldState $holder;

    public ValueLambda(FieldState fieldState, int kind) {
        super(0);
        this.kind = kind;
        this.$holder = fieldState;
    }

    public final Object invoke() {
        boolean result = false;
        switch (this.kind) {
            case 0:
                FieldState fieldState = this.$holder;
                if (fieldState != null) {
                    // Builds a new kind 2 instance only to run the comparison, so kinds 0 and 1
                    // always agree.
                    result = ((Boolean) new ValueLambda(fieldState, 2).invoke()).booleanValue();
                }
                return Boolean.valueOf(result);
            case 1:
                FieldState fieldState2 = this.$holder;
                if (fieldState2 != null) {
                    result = ((Boolean) new ValueLambda(fieldState2, 2).invoke()).booleanValue();
                }
                return Boolean.valueOf(result);
            default:
                FieldState fieldState3 = this.$holder;
                // This branch has no null check and needs a non-null holder; kinds 0 and 1 only
                // reach it with one.
                g2.e_2 text = fieldState3.style;
                a0_2 layoutResult = (a0_2) fieldState3.layoutState.getValue();
                z_2 layoutInput;
                g2.e_2 layoutText;
                // A null layout value, or a null a inside it, both give null. The result is then
                // true only if style is also null, so for example a missing layout value with a
                // non-null style returns false.
                if (layoutResult != null && (layoutInput = layoutResult.a) != null) {
                    layoutText = layoutInput.a;
                } else {
                    layoutText = null;
                }
                return Boolean.valueOf(Intrinsics.areEqual(text, layoutText));
        }
    }
}
