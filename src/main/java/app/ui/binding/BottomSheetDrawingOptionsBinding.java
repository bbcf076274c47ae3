package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The drawing options sheet (bottom_sheet_drawing_options): the file name over the options'
 * content (plot, send a copy), which app.dalrelix.DrawingOptionsBinder binds.
 */
public final class BottomSheetDrawingOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** The options' content: plot (its button, icon and progress badge) and send a copy. */
    @NonNull
    public final MultiVariantBinding header;

    @NonNull
    public final TextView tvFileName;

    public BottomSheetDrawingOptionsBinding(@NonNull LinearLayout rootView, @NonNull MultiVariantBinding header, @NonNull TextView tvFileName) {
        this.rootView = rootView;
        this.header = header;
        this.tvFileName = tvFileName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
