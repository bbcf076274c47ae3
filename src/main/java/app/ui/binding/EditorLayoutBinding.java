/*
 * Holds the editor screen's views in three groups: ten required views that the constructor takes
 * as final fields, two optional final views, and eleven optional fields left mutable. bind finds
 * the nine required children in a fixed order and stops at the first absent one, then builds the
 * binding and assigns the eleven mutable fields afterwards. An instance made with the constructor
 * alone therefore has those eleven fields null until someone sets them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.PalettesRail;
import com.evrinex.autocadws.ui.canvas.tools.ToolbarView;
import com.evrinex.autocadws.ui.stitch2.FindStitchView;
import com.evrinex.autocadws.ui.view.ContentLoader;
import com.evrinex.autocadws.ui.filemanager.plot.DrawingOptionsFlyoutView;
import com.evrinex.autocadws.ui.canvas.infobar.InfoBar;

import app.drawing.StatusBarView;

/**
 * {@link ViewBinding} of the drawing editor: the MotionLayout root whose constraint sets place the
 * panels for each editor state, the canvas container, the palettes rail, the toolbar, the find view
 * and the loader.
 */
public final class EditorLayoutBinding implements ViewBinding {
    /**
     * bind casts the view it is given to MotionLayout, so a root of any other type fails there
     * with a ClassCastException.
     */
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

    @NonNull
    public final ViewPager2 palettePager;

    @NonNull
    public final View paletteHandle;

    @NonNull
    public final FrameLayout sidePanel;

    @NonNull
    public final StatusBarView statusBar;

    /** The overlay behind the drawing options flyout; only layouts with the flyout hold it. */
    @Nullable
    public final View flyoutOverlay;

    /**
     * Found independently of flyoutOverlay, so a layout may hold one of the pair without the other
     * and each is null on its own.
     */
    @Nullable
    public final DrawingOptionsFlyoutView drawingOptionsFlyout;

    // Views only some editor layouts have (large screens, the info bar and hint overlay); bind()
    // sets each one the layout holds and leaves the others null.
    @Nullable
    public InfoBar infoBar;

    @Nullable
    public TabLayout tabs;

    @Nullable
    public View expandButton;

    @Nullable
    public View collapseButton;

    @Nullable
    public FrameLayout hintsContainer;

    @Nullable
    public View drawingOptionsDivider;

    // The editor's status strip (its label, icon, secondary icon and badge), on layouts that hold it.
    @Nullable
    public TextView statusLabel;

    @Nullable
    public ImageView statusIcon;

    @Nullable
    public ImageView secondaryIcon;

    @Nullable
    public View statusBadge;

    @Nullable
    public View statusStrip;

    public EditorLayoutBinding(@NonNull MotionLayout root, @NonNull FrameLayout canvasContainer,
            @NonNull PalettesRail palettesRail,
            @NonNull ToolbarView toolbar, @NonNull FindStitchView findView,
            @NonNull ContentLoader loader, @NonNull ViewPager2 palettePager,
            @NonNull View paletteHandle, @NonNull FrameLayout sidePanel,
            @NonNull StatusBarView statusBar, @Nullable View flyoutOverlay,
            @Nullable DrawingOptionsFlyoutView drawingOptionsFlyout) {
        this.root = root;
        this.canvasContainer = canvasContainer;
        this.palettesRail = palettesRail;
        this.toolbar = toolbar;
        this.findView = findView;
        this.loader = loader;
        this.palettePager = palettePager;
        this.paletteHandle = paletteHandle;
        this.sidePanel = sidePanel;
        this.statusBar = statusBar;
        this.flyoutOverlay = flyoutOverlay;
        this.drawingOptionsFlyout = drawingOptionsFlyout;
    }

    /** The palette pager under the name the Kotlin callers use. */
    @NonNull
    public ViewPager2 getPalettesPager() {
        return palettePager;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return root;
    }

    /** Binds the editor's views, or throws naming the first one the layout lacks. */
    @NonNull
    public static EditorLayoutBinding bind(@NonNull View rootView) {
        // Holds the id currently being sought, set before each lookup, so when a break leaves the
        // block it still names the view that was absent.
        int missingId;
        // A labeled block: every break jumps past the return to the throw below, and a complete
        // pass returns from inside, so the code after the block runs only when a required view is
        // missing.
        missing: {
            missingId = R.id.canvasContainer;
            // findChildViewById returns null when no descendant of rootView has this id, which is
            // what each null check below catches.
            FrameLayout canvasContainer = ViewBindings.findChildViewById(rootView, missingId);
            if (canvasContainer == null) break missing;
            // The lookup order decides which id the error names: if both palettesRail and toolbar
            // are absent, the message reports palettesRail, since the search stops there.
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
            missingId = R.id.palettePager;
            ViewPager2 palettePager = ViewBindings.findChildViewById(rootView, missingId);
            if (palettePager == null) break missing;
            missingId = R.id.paletteHandle;
            View paletteHandle = ViewBindings.findChildViewById(rootView, missingId);
            if (paletteHandle == null) break missing;
            missingId = R.id.sidePanel;
            FrameLayout sidePanel = ViewBindings.findChildViewById(rootView, missingId);
            if (sidePanel == null) break missing;
            missingId = R.id.statusBar;
            StatusBarView statusBar = ViewBindings.findChildViewById(rootView, missingId);
            if (statusBar == null) break missing;
            // Optional lookups leave missingId untouched and are not checked, so a layout without
            // them gets null fields instead of an exception.
            View flyoutOverlay = ViewBindings.findChildViewById(rootView, R.id.flyoutOverlay);
            DrawingOptionsFlyoutView drawingOptionsFlyout = ViewBindings.findChildViewById(rootView, R.id.drawingOptionsFlyout);
            // Only the required and the two final optional views go through the constructor; the
            // mutable ones are filled next on the new instance.
            EditorLayoutBinding binding = new EditorLayoutBinding((MotionLayout) rootView, canvasContainer, palettesRail, toolbar, findView, loader,
                    palettePager, paletteHandle, sidePanel, statusBar, flyoutOverlay, drawingOptionsFlyout);
            // Each assignment is a separate lookup that may yield null, so these fields reflect
            // exactly which views the inflated layout variant contains.
            binding.infoBar = ViewBindings.findChildViewById(rootView, R.id.infoBar);
            binding.tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
            binding.expandButton = ViewBindings.findChildViewById(rootView, R.id.expandButton);
            binding.collapseButton = ViewBindings.findChildViewById(rootView, R.id.collapseButton);
            binding.hintsContainer = ViewBindings.findChildViewById(rootView, R.id.hintsContainer);
            binding.drawingOptionsDivider = ViewBindings.findChildViewById(rootView, R.id.drawingOptionsDivider);
            binding.statusLabel = ViewBindings.findChildViewById(rootView, R.id.statusLabel);
            binding.statusIcon = ViewBindings.findChildViewById(rootView, R.id.statusIcon);
            binding.secondaryIcon = ViewBindings.findChildViewById(rootView, R.id.secondaryIcon);
            binding.statusBadge = ViewBindings.findChildViewById(rootView, R.id.statusBadge);
            binding.statusStrip = ViewBindings.findChildViewById(rootView, R.id.statusStrip);
            return binding;
        }
        // getResourceName returns the full "package:type/entry" form, so a missing toolbar yields
        // a message ending in ":id/toolbar".
        String missingIdName = rootView.getResources().getResourceName(missingId);
        // Reached only through a break above, with missingId naming the first absent required
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
