/*
 * Builds a PreferencesSettingsPaletteBinding from an inflated view and is exposed as a
 * one-argument function through the shared INSTANCE. The root must be a CoordinatorLayout. Each
 * required child is then looked up by id in a fixed order, and the first missing one stops the
 * chain. The id variable always holds the id of the lookup in progress, so the exception after the
 * chain names exactly the view that was not found.
 */
package app.actions;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import app.ui.binding.PreferencesSettingsPaletteBinding;
import androidx.viewbinding.ViewBindings;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteEditableItemView;
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteItemCategoryView;

public final class PreferencesPaletteBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Function reference metadata: arity 1 and the bind method of the binding class with its JVM
     * signature; the final 0 is passed through as the flags argument.
     */
    public static final PreferencesPaletteBinder INSTANCE = new PreferencesPaletteBinder(1, PreferencesSettingsPaletteBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/PreferencesSettingsPaletteBinding;", 0);

    public PreferencesPaletteBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // The cast throws ClassCastException before any lookup if the root is some other view
        // type.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
        // Id of the view being looked up, reported if it is missing
        int id = R.id.deviceList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.deviceList);
        if (recyclerView != null) {
            id = R.id.devices;
            // The category view found here is only checked for presence and is not passed to the
            // binding constructor.
            if ((PaletteItemCategoryView) ViewBindings.findChildViewById(view, R.id.devices) != null) {
                id = R.id.devicesDivider;
                View dividerView = ViewBindings.findChildViewById(view, R.id.devicesDivider);
                if (dividerView != null) {
                    id = R.id.devicesSection;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.devicesSection);
                    if (constraintLayout != null) {
                        id = R.id.modelSpaceSection;
                        PaletteEditableItemView paletteEditableItemView = (PaletteEditableItemView) ViewBindings.findChildViewById(view,
                                R.id.modelSpaceSection);
                        if (paletteEditableItemView != null) {
                            id = R.id.paperSpaceSection;
                            PaletteEditableItemView paletteEditableItemView2 = (PaletteEditableItemView) ViewBindings.findChildViewById(view,
                                    R.id.paperSpaceSection);
                            if (paletteEditableItemView2 != null) {
                                id = R.id.scan;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.scan);
                                if (textView != null) {
                                    id = R.id.spinner;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.spinner);
                                    if (progressBar != null) {
                                        // The root layout is passed twice, once as the binding
                                        // root and once as the second constructor argument.
                                        return new PreferencesSettingsPaletteBinding(coordinatorLayout, coordinatorLayout, recyclerView, dividerView, constraintLayout, paletteEditableItemView, paletteEditableItemView2, textView, progressBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if deviceList and devices are found but devicesDivider is not, id still holds
        // R.id.devicesDivider, and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
