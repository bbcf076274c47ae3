/*
 * URL span drawn in the paint's link color without an underline. Since super.updateDrawState is
 * not called, only these two settings apply.
 */
package app.analytics;

import android.text.TextPaint;
import android.text.style.URLSpan;

public final class NoUnderlineUrlSpan extends URLSpan {
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(textPaint.linkColor);
        textPaint.setUnderlineText(false);
    }

    public NoUnderlineUrlSpan(String s) {
        super(s);
    }
}
