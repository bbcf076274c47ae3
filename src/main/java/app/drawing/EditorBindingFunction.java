/*
 * Binds the editor fragment's inflated layout into an EditorFragmentBinding by looking up each
 * child view by resource ID. A single shared function reference wraps the binding's bind(View), so
 * it can be passed wherever a one-argument Kotlin function is expected, and invoke does the work.
 * Required views are checked one at a time in a nested chain. A running id variable remembers
 * which lookup is current, so the first missing required view ends the chain and is named in the
 * NullPointerException thrown at the end. Optional views are looked up without a check and may
 * reach the binding as null.
 */
package app.drawing;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.EditorFragmentBinding;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.infobar.InfoBar;
import com.evrinex.autocadws.ui.canvas.palettes.PalettesRail;
import com.evrinex.autocadws.ui.canvas.tools.ToolbarView;
import com.evrinex.autocadws.ui.filemanager.plot.DrawingOptionsFlyoutView;
import com.evrinex.autocadws.ui.stitch2.FindStitchView;
import com.evrinex.autocadws.ui.view.ContentLoader;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends FunctionReferenceImpl so the instance carries the arity, owner, name and signature of
 * the referenced bind function, and implements Function1 so callers invoke it with a single View.
 */
public final class EditorBindingFunction extends FunctionReferenceImpl implements Function1
{
    /**
     * Shared instance: arity 1 matches the single View argument, and flags 0 is passed straight to
     * the base class along with the other metadata.
     */
    public static final EditorBindingFunction BINDER = new EditorBindingFunction(1, EditorFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/EditorFragmentBinding;", 0);

    @Override
    public final Object invoke(Object p1) {

        // The argument must be the inflated layout root. The cast throws ClassCastException for
        // any other type, and the next line rejects null with an exception naming p0.
        View view = (View) p1;
        Intrinsics.checkNotNullParameter(view, "p0");

        // id is set before each required lookup so that, when a check fails, it still holds the ID
        // that failed. Example: if coordinates is absent, id was last set to R.id.coordinates,
        // every inner branch is skipped, and the exception message names that resource.
        int id = R.id.annotations;
        // ViewBindings.findChildViewById searches the children of view rather than view itself,
        // and returns null when no child has the ID.
        FrameLayout annotations = (FrameLayout) ViewBindings.findChildViewById(view, R.id.annotations);

        if (annotations != null) {

            id = R.id.blueframe;
            // blueframe and canvas are only checked for presence; neither is kept or passed to the
            // binding.
            if (ViewBindings.findChildViewById(view, R.id.blueframe) != null) {

                id = R.id.canvas;
                if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.canvas) != null) {

                    // The root itself must be a FrameLayout. It is passed twice to the binding
                    // below, once as the root and once as a separate field.
                    FrameLayout frameLayout = (FrameLayout) view;
                    // clDrawingOptions is optional: id is not updated and there is no null check,
                    // so a layout without it still binds, with a null field.
                    ConstraintLayout clDrawingOptions =
                            (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clDrawingOptions);

                    id = R.id.closeFullScreen;
                    ImageView closeFullScreen = (ImageView) ViewBindings.findChildViewById(view, R.id.closeFullScreen);
                    
                    if (closeFullScreen != null) {

                        id = R.id.closePalettes;
                        ImageView closePalettes = (ImageView) ViewBindings.findChildViewById(view, R.id.closePalettes);

                        if (closePalettes != null) {

                            id = R.id.coordinates;
                            TextView coordinates = (TextView) ViewBindings.findChildViewById(view, R.id.coordinates);

                            if (coordinates != null) {

                                id = R.id.divider;
                                View divider = ViewBindings.findChildViewById(view, R.id.divider);

                                if (divider != null) {

                                    id = R.id.findView;
                                    FindStitchView findView = (FindStitchView) ViewBindings.findChildViewById(view, R.id.findView);

                                    if (findView != null) {

                                        id = R.id.fullScreenTopBarContainer;
                                        LinearLayout fullScreenTopBarContainer =
                                                (LinearLayout) ViewBindings.findChildViewById(view, R.id.fullScreenTopBarContainer);

                                        if (fullScreenTopBarContainer != null) {

                                            id = R.id.infobar;
                                            InfoBar infobar = (InfoBar) ViewBindings.findChildViewById(view, R.id.infobar);

                                            if (infobar != null) {

                                                id = R.id.loader;
                                                ContentLoader loader = (ContentLoader) ViewBindings.findChildViewById(view, R.id.loader);

                                                if (loader != null) {

                                                    id = R.id.palettes;
                                                    View palettes = ViewBindings.findChildViewById(view, R.id.palettes);

                                                    if (palettes != null) {

                                                        id = R.id.palettesRail;
                                                        PalettesRail palettesRail = (PalettesRail) ViewBindings.findChildViewById(view, R.id.palettesRail);

                                                        if (palettesRail != null) {

                                                            Toolbar palettesTopbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.palettesTopbar);

                                                            id = R.id.renderMode;
                                                            // renderMode is required but, like blueframe, only
                                                            // its presence matters.
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.renderMode) != null) {

                                                                // tabs is optional and may be null in the binding.
                                                                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);

                                                                id = R.id.toolbar;
                                                                ToolbarView toolbar = (ToolbarView) ViewBindings.findChildViewById(view, R.id.toolbar);

                                                                if (toolbar != null) {

                                                                    id = R.id.uiContainer;
                                                                    MotionLayout uiContainer =
                                                                            (MotionLayout) ViewBindings.findChildViewById(view, R.id.uiContainer);

                                                                    if (uiContainer != null) {

                                                                        // Optional flyout view; a null result is passed
                                                                        // through to the binding.
                                                                        DrawingOptionsFlyoutView viewDrawingOptionsFlyout =
                                                                                (DrawingOptionsFlyoutView) ViewBindings.findChildViewById(view, R.id.viewDrawingOptionsFlyout);

                                                                        id = R.id.viewPager;
                                                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);

                                                                        if (viewPager2 != null) {

                                                                            // viewShadow is optional as well and is not checked.
                                                                            View viewShadow =
                                                                                    ViewBindings.findChildViewById(view, R.id.viewShadow);

                                                                            id = R.id.zoomExtent;
                                                                            // zoomExtent is the last required view; the binding
                                                                            // is built only when it and every earlier check
                                                                            // succeed.
                                                                            ImageView zoomExtent = (ImageView) ViewBindings.findChildViewById(view, R.id.zoomExtent);

                                                                            if (zoomExtent != null) {
                                                                                // Arguments are positional and must follow the
                                                                                // binding constructor's order. Swapping two views of
                                                                                // the same type, such as the ImageViews
                                                                                // closeFullScreen, closePalettes and zoomExtent,
                                                                                // would still compile but bind the wrong views.
                                                                                return new EditorFragmentBinding(
                                                                                        frameLayout,
                                                                                        annotations,
                                                                                        frameLayout,
                                                                                        clDrawingOptions,
                                                                                        closeFullScreen,
                                                                                        closePalettes,
                                                                                        coordinates,
                                                                                        divider,
                                                                                        findView,
                                                                                        fullScreenTopBarContainer,
                                                                                        infobar,
                                                                                        loader,
                                                                                        palettes,
                                                                                        palettesRail,
                                                                                        tabs,
                                                                                        toolbar,
                                                                                        uiContainer,
                                                                                        viewDrawingOptionsFlyout,
                                                                                        viewPager2,
                                                                                        viewShadow,
                                                                                        zoomExtent
                                                                                );
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some required lookup returned null, since the success path returns
        // above. getResourceName turns the stored ID into its full resource name for the message.
        String resName = view.getResources().getResourceName(id);

        // Failing here makes a layout that lacks a required view fail at bind time, with the name
        // of the missing view in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Forwards the function-reference metadata unchanged to FunctionReferenceImpl; BINDER is the
     * only instance this class creates.
     */
    public EditorBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
