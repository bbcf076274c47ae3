package app.cloud2;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.evrinex.autocadws.R;

/**
 * The canvas background colors the drawing settings start from: slate for model space, white for
 * paper space. Each resolves against the context's resources.
 */
public enum ColorPalette {
    SLATE(R.color.palette_slate),
    WHITE(R.color.palette_white);

    public final int colorRes;

    ColorPalette(int colorRes) {
        this.colorRes = colorRes;
    }

    public int resolve(Context context) {
        return ContextCompat.getColor(context, colorRes);
    }
}
