package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.PalettesRail;
import com.evrinex.autocadws.ui.canvas.tools.ToolbarView;
import com.evrinex.autocadws.ui.stitch2.FindStitchView;
import com.evrinex.autocadws.ui.view.ContentLoader;

/**
 * {@link ViewBinding} of the drawing editor: the MotionLayout root whose constraint sets place the
 * panels for each editor state, the canvas container, the palettes rail, the toolbar, the find view
 * and the loader.
 */
public final class EditorLayoutBinding implements ViewBinding {
    @NonNull
    public final MotionLayout root;

    @NonNull
    public final FrameLayout canvasContainer;

    @NonNull
    public final PalettesRail palettesRail;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final FindStitchView findView;

    @NonNull
    public final ContentLoader loader;

    public EditorLayoutBinding(@NonNull MotionLayout root, @NonNull FrameLayout canvasContainer,
            @NonNull PalettesRail palettesRail,
            @NonNull ToolbarView toolbar, @NonNull FindStitchView findView,
            @NonNull ContentLoader loader) {
        this.root = root;
        this.canvasContainer = canvasContainer;
        this.palettesRail = palettesRail;
        this.toolbar = toolbar;
        this.findView = findView;
        this.loader = loader;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return root;
    }

    /** Binds the editor's views, or throws naming the first one the layout lacks. */
    @NonNull
    public static EditorLayoutBinding bind(@NonNull View rootView) {
        int missingId;
        missing: {
            missingId = R.id.canvasContainer;
            FrameLayout canvasContainer = ViewBindings.findChildViewById(rootView, missingId);
            if (canvasContainer == null) break missing;
            missingId = R.id.palettesRail;
            PalettesRail palettesRail = ViewBindings.findChildViewById(rootView, missingId);
            if (palettesRail == null) break missing;
            missingId = R.id.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, missingId);
            if (toolbar == null) break missing;
            missingId = R.id.findView;
            FindStitchView findView = ViewBindings.findChildViewById(rootView, missingId);
            if (findView == null) break missing;
            missingId = R.id.loader;
            ContentLoader loader = ViewBindings.findChildViewById(rootView, missingId);
            if (loader == null) break missing;
            return new EditorLayoutBinding((MotionLayout) rootView, canvasContainer, palettesRail, toolbar, findView, loader);
        }
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
