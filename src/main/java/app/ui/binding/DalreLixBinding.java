/*
 * Stores the views handed to its constructor and returns the root through getRoot, the only way to
 * reach the root, since that field is private while every other view is public.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_common_feature_intro, the feature intro dialog; DalreLixBinder looks
 * the views up and builds it.
 */
public final class DalreLixBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button primaryButton;
    /**
     * Typed as a TextView rather than a Button, so callers get only TextView methods on the
     * secondary action.
     */
    @NonNull
    public final TextView secondaryButton;
    @NonNull
    public final ImageView toolbarCloseBtn;
    @NonNull
    public final ImageView featureIcon;
    @NonNull
    public final TextView featureDescription;
    @NonNull
    public final TextView featureTitle;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Positional arguments: the two actions, then the close icon, then icon, description and
     * title, with toolbarTitle last; swapping two TextViews here compiles but binds the wrong
     * view.
     */
    public DalreLixBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton, @NonNull TextView secondaryButton,
            @NonNull ImageView toolbarCloseBtn, @NonNull ImageView featureIcon, @NonNull TextView featureDescription,
            @NonNull TextView featureTitle, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbarCloseBtn = toolbarCloseBtn;
        this.featureIcon = featureIcon;
        this.featureDescription = featureDescription;
        this.featureTitle = featureTitle;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns LinearLayout rather than View, so callers get the root's own type without a
        // cast.
        return this.rootView;
    }
}
