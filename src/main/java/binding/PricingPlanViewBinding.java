/*
 * Binds one pricing plan card. inflate creates the pricing_plan_view layout, and the constructor
 * looks up each of its views by id under the root. A layout missing any of those ids therefore
 * fails while the binding is built, not later when a field is used.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.subscription.PricingPlanPriceView;

/** Views of pricing_plan_view, one plan's card on the pricing page. */
public final class PricingPlanViewBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;
    @NonNull
    public final CardView mainLayout;
    @NonNull
    public final ImageView planIcon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView description;
    @NonNull
    public final PricingPlanPriceView priceView;
    @NonNull
    public final Button upgradeButtonContained;
    @NonNull
    public final Button upgradeButtonOutlined;

    /**
     * findViewById searches the root and all its descendants, so each id must exist somewhere in
     * the inflated tree.
     */
    private PricingPlanViewBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
        this.mainLayout = find(rootView, R.id.mainLayout);
        this.planIcon = find(rootView, R.id.planIcon);
        this.title = find(rootView, R.id.title);
        this.subTitle = find(rootView, R.id.subTitle);
        this.description = find(rootView, R.id.description);
        this.priceView = find(rootView, R.id.priceView);
        this.upgradeButtonContained = find(rootView, R.id.upgradeButtonContained);
        this.upgradeButtonOutlined = find(rootView, R.id.upgradeButtonOutlined);
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    /** Inflates the card into parent (attached when attachToParent) and binds its views. */
    @NonNull
    public static PricingPlanViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than parent, and
        // that root is what the binding wraps. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.pricing_plan_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root to be a ViewGroup; any other root throws
        // ClassCastException.
        return new PricingPlanViewBinding((ViewGroup) root);
    }

    /**
     * T is inferred from the field being assigned, so a view of the wrong class fails with
     * ClassCastException at that assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName gives the id's full resource name, so the message names the missing
            // view rather than a raw number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
