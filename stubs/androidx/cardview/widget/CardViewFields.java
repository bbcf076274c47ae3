// Access to the real androidx CardView's package-private padding state that the app's merged card
// view delegate uses: its shadow bounds and content padding rects, and FrameLayout's own
// setPadding, which CardView overrides to do nothing (CardView's own access$001 bridge).
package androidx.cardview.widget;

import android.graphics.Rect;
import java.lang.reflect.Method;

public final class CardViewFields {
    private CardViewFields() {
    }

    /** mShadowBounds */
    public static Rect shadowBounds(CardView cardView) {
        return cardView.mShadowBounds;
    }

    /** mContentPadding */
    public static Rect contentPadding(CardView cardView) {
        return cardView.mContentPadding;
    }

    /** CardView.super.setPadding(left, top, right, bottom) */
    public static void setFramePadding(CardView cardView, int left, int top, int right, int bottom) {
        try {
            Method bridge = CardView.class.getDeclaredMethod("access$001", CardView.class, int.class, int.class, int.class, int.class);
            bridge.setAccessible(true);
            bridge.invoke(null, cardView, left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CardView has no padding bridge", e);
        }
    }
}
