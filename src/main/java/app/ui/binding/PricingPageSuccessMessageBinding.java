/*
 * Turns the pricing_page_success_message layout into a typed binding: inflate creates the view
 * tree and always hands it to bind, which looks up the eight children by id and stops at the first
 * absent one with a NullPointerException naming it. The root stays private and is exposed only
 * through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrinex.autocadws.R;

/** View binding of pricing_page_success_message: the flipper's two pages and the close button. */
public final class PricingPageSuccessMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewFlipper viewFlipper;

    @NonNull
    public final TextView animationTextView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView congratsImageView;

    @NonNull
    public final TextView congratsTitleText;

    @NonNull
    public final TextView congratsDescriptionText;

    @NonNull
    public final Button closeButton;

    private PricingPageSuccessMessageBinding(@NonNull LinearLayout rootView, @NonNull ViewFlipper viewFlipper, @NonNull TextView animationTextView, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull ImageView congratsImageView, @NonNull TextView congratsTitleText, @NonNull TextView congratsDescriptionText, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.viewFlipper = viewFlipper;
        this.animationTextView = animationTextView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.congratsImageView = congratsImageView;
        this.congratsTitleText = congratsTitleText;
        this.congratsDescriptionText = congratsDescriptionText;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent goes to the inflater with attaching off, so the root's layout_ attributes become
     * LayoutParams for that parent type; the view is then added by hand only when attachToParent
     * is true, which needs a non-null parent.
     */
    @NonNull
    public static PricingPageSuccessMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pricing_page_success_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every child is required: a missing one throws, naming its id. */
    @NonNull
    public static PricingPageSuccessMessageBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, id holds the lookup that failed; the
        // starting 0 is always overwritten before the first check.
        int id = 0;
        // Every failed lookup breaks out of this labeled block to the throw below, and only a full
        // run reaches the return. For example, if titleText is absent, the block exits with id set
        // to R.id.titleText and the message ends with that id's resource name.
        missing: {
            id = R.id.viewFlipper;
            // ViewBindings.findChildViewById searches the root's children and their subtrees, not
            // the root itself, and returns null when nothing matches.
            ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missing;
            }
            id = R.id.animationTextView;
            TextView animationTextView = ViewBindings.findChildViewById(rootView, id);
            if (animationTextView == null) {
                break missing;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missing;
            }
            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missing;
            }
            id = R.id.congratsImageView;
            ImageView congratsImageView = ViewBindings.findChildViewById(rootView, id);
            if (congratsImageView == null) {
                break missing;
            }
            id = R.id.congratsTitleText;
            TextView congratsTitleText = ViewBindings.findChildViewById(rootView, id);
            if (congratsTitleText == null) {
                break missing;
            }
            id = R.id.congratsDescriptionText;
            TextView congratsDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (congratsDescriptionText == null) {
                break missing;
            }
            id = R.id.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missing;
            }
            // Casts the root to LinearLayout; a layout with a different root type throws
            // ClassCastException here, after all children were found.
            return new PricingPageSuccessMessageBinding((LinearLayout) rootView, viewFlipper, animationTextView, titleText, descriptionText, congratsImageView, congratsTitleText, congratsDescriptionText, closeButton);
        }
        // getResourceName turns the int id into its package:type/entry form for the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
