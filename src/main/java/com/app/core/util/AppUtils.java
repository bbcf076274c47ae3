package com.app.core.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import androidx.core.content.res.ResourcesCompat;

/** Text helpers of the older views. */
public final class AppUtils {
    private AppUtils() {
    }

    /** The string resource's text set in the font resource (a toggle's on and off labels). */
    public static CharSequence styledText(Context context, int fontRes, int stringRes) {
        SpannableString text = new SpannableString(context.getString(stringRes));
        Typeface font = ResourcesCompat.getFont(context, fontRes);
        if (font != null) {
            text.setSpan(new TypefaceSpan(font), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
