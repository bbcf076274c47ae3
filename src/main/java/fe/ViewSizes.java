package fe;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import app.size.PixelSize;
import app.size.ViewSizeResolver;

/**
 * The view-size helper of the image loader's ViewSizeResolver: size reads the size the view
 * will be drawn at, padding subtracted, or null while either side is still unknown.
 */
public final class ViewSizes {
    private ViewSizes() {
    }

    public static PixelSize size(ViewSizeResolver resolver) {
        View view = resolver.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = dimension(view, params != null ? params.width : -1, view.getWidth(),
                view.getPaddingLeft() + view.getPaddingRight(), true);
        if (width <= 0) {
            return null;
        }
        int height = dimension(view, params != null ? params.height : -1, view.getHeight(),
                view.getPaddingTop() + view.getPaddingBottom(), false);
        if (height <= 0) {
            return null;
        }
        return new PixelSize(width, height);
    }

    // The layout-params size first, then the current size; WRAP_CONTENT falls back to the display's size.
    private static int dimension(View view, int paramSize, int viewSize, int padding, boolean isWidth) {
        int insetParamSize = paramSize - padding;
        if (insetParamSize > 0) {
            return insetParamSize;
        }
        int insetViewSize = viewSize - padding;
        if (insetViewSize > 0) {
            return insetViewSize;
        }
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
            return isWidth ? metrics.widthPixels : metrics.heightPixels;
        }
        return -1;
    }
}
