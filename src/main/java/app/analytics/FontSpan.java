/*
 * Applies either a typeface or a font-feature-settings string to text paint, depending on kind.
 * The same choice is made when measuring and when drawing, so layout and rendering agree.
 */
package app.analytics;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    public final int kind;
    // A Typeface for kinds 0 and 1, font feature settings otherwise.
    public final Object typeface;

    public FontSpan(int kind, Object typeface) {
        super();
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Kinds 0 and 1 cast the stored object to Typeface, and any other kind casts it to String.
        // A mismatched object throws ClassCastException during layout.
        switch (kind) {
            case 0:
            case 1:
                paint.setTypeface((Typeface) this.typeface);
                return;
            default:
                paint.setFontFeatureSettings((String) this.typeface);
                return;
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Must match updateMeasureState, or drawn glyphs would differ from measured widths.
        switch (kind) {
            case 0:
            case 1:
                paint.setTypeface((Typeface) this.typeface);
                return;
            default:
                paint.setFontFeatureSettings((String) this.typeface);
                return;
        }
    }
}
