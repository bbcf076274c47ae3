/*
 * Binds the views of a toolbar layout that has already been merged into an existing view, so
 * nothing is inflated here. bind finds each required view under the given root and passes them all
 * to the private constructor. The first id that cannot be found stops the binding with a
 * NullPointerException. The binding holds no state beyond those references.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.utilities.UnDraggableEditText;
import com.google.android.material.button.MaterialButton;

/**
 * Views of toolbar_layout, the toolbar with the command line field, merged into the toolbar view.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView history;
    @NonNull
    public final TextView prompt;
    @NonNull
    public final View toolContainer;
    @NonNull
    public final UnDraggableEditText commandLineField;
    @NonNull
    public final RecyclerView tools;
    @NonNull
    public final View sketchWidget;
    @NonNull
    public final View separator;
    @NonNull
    public final MaterialButton escButton;
    @NonNull
    public final MaterialButton enterButton;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private ToolbarLayoutBinding(@NonNull View rootView, @NonNull TextView history, @NonNull TextView prompt,
            @NonNull View toolContainer, @NonNull UnDraggableEditText commandLineField, @NonNull RecyclerView tools,
            @NonNull View sketchWidget, @NonNull View separator, @NonNull MaterialButton escButton,
            @NonNull MaterialButton enterButton) {
        this.rootView = rootView;
        this.history = history;
        this.prompt = prompt;
        this.toolContainer = toolContainer;
        this.commandLineField = commandLineField;
        this.tools = tools;
        this.sketchWidget = sketchWidget;
        this.separator = separator;
        this.escButton = escButton;
        this.enterButton = enterButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This returns the view the layout was merged into, not a view this layout created itself.
        return rootView;
    }

    /** Binds the views merged into rootView; a missing one throws NullPointerException naming it. */
    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        // Java evaluates the arguments left to right, so when several views are missing, the
        // exception names the first one in this order.
        return new ToolbarLayoutBinding(rootView,
                find(rootView, R.id.history),
                find(rootView, R.id.prompt),
                find(rootView, R.id.toolContainer),
                find(rootView, R.id.commandLineField),
                find(rootView, R.id.tools),
                find(rootView, R.id.sketchWidget),
                find(rootView, R.id.separator),
                find(rootView, R.id.escButton),
                find(rootView, R.id.enterButton));
    }

    /**
     * This check matches PricingPlanViewBinding's private find, but being package-private, it can
     * also be called from other classes in the binding package.
     */
    static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
