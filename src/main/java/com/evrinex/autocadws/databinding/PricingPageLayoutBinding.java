/*
 * Inflates or binds the pricing page layout, whose eleven named children are each looked up under
 * the root and kept in final fields next to the private CoordinatorLayout root. inflate always
 * ends in bind, and bind creates the binding only after every child has been found; any gap ends
 * in the same NullPointerException naming the id that failed.
 */
package com.evrinex.autocadws.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.subscription.PricingFeaturesListView;
import com.evrinex.autocadws.ui.view.ContentLoader;

/** View binding of pricing_page_layout: the pricing page's toolbar, plan content and help note. */
public final class PricingPageLayoutBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final TextView freeTrialAnnotation;

    @NonNull
    public final ContentLoader loader;

    @NonNull
    public final PricingFeaturesListView pricingOffersView;

    @NonNull
    public final LinearLayout pricingPageContent;

    @NonNull
    public final TextView pricingPageDescription;

    @NonNull
    public final TextView pricingPageTitle;

    @NonNull
    public final Toolbar pricingPageToolbar;

    @NonNull
    public final TextView trialModeHeader;

    /**
     * Typed as plain View, so any view class under this id passes the lookup.
     */
    @NonNull
    public final View trialModeSeparator;

    @NonNull
    public final TextView troubleText;

    /**
     * Private: instances come only from bind, which passes every argument after checking it is
     * non-null.
     */
    private PricingPageLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout bottomContainer, @NonNull TextView freeTrialAnnotation, @NonNull ContentLoader loader, @NonNull PricingFeaturesListView pricingOffersView, @NonNull LinearLayout pricingPageContent, @NonNull TextView pricingPageDescription, @NonNull TextView pricingPageTitle, @NonNull Toolbar pricingPageToolbar, @NonNull TextView trialModeHeader, @NonNull View trialModeSeparator, @NonNull TextView troubleText) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.freeTrialAnnotation = freeTrialAnnotation;
        this.loader = loader;
        this.pricingOffersView = pricingOffersView;
        this.pricingPageContent = pricingPageContent;
        this.pricingPageDescription = pricingPageDescription;
        this.pricingPageTitle = pricingPageTitle;
        this.pricingPageToolbar = pricingPageToolbar;
        this.trialModeHeader = trialModeHeader;
        this.trialModeSeparator = trialModeSeparator;
        this.troubleText = troubleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PricingPageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false applies the parent's LayoutParams without attaching;
        // addView afterwards attaches only when attachToParent is set.
        View root = inflater.inflate(R.layout.pricing_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every child is required: a missing one throws, naming its id. */
    @NonNull
    public static PricingPageLayoutBinding bind(@NonNull View rootView) {
        int id = 0;
        // The labelled block stands in for nested ifs: each failed lookup breaks out to the throw
        // below, and the block cannot fall through because its last step returns.
        missing: {
            id = R.id.bottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missing;
            }
            id = R.id.freeTrialAnnotation;
            TextView freeTrialAnnotation = ViewBindings.findChildViewById(rootView, id);
            if (freeTrialAnnotation == null) {
                break missing;
            }
            id = R.id.loader;
            // The lookup is generic, so a view of another class under this id fails with
            // ClassCastException at this assignment, not with the missing-view message; the layout
            // must declare this app class here, as with pricingOffersView.
            ContentLoader loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missing;
            }
            id = R.id.pricingOffersView;
            PricingFeaturesListView pricingOffersView = ViewBindings.findChildViewById(rootView, id);
            if (pricingOffersView == null) {
                break missing;
            }
            id = R.id.pricingPageContent;
            LinearLayout pricingPageContent = ViewBindings.findChildViewById(rootView, id);
            if (pricingPageContent == null) {
                break missing;
            }
            id = R.id.pricingPageDescription;
            TextView pricingPageDescription = ViewBindings.findChildViewById(rootView, id);
            if (pricingPageDescription == null) {
                break missing;
            }
            id = R.id.pricingPageTitle;
            TextView pricingPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (pricingPageTitle == null) {
                break missing;
            }
            id = R.id.pricingPageToolbar;
            Toolbar pricingPageToolbar = ViewBindings.findChildViewById(rootView, id);
            if (pricingPageToolbar == null) {
                break missing;
            }
            id = R.id.trialModeHeader;
            TextView trialModeHeader = ViewBindings.findChildViewById(rootView, id);
            if (trialModeHeader == null) {
                break missing;
            }
            id = R.id.trialModeSeparator;
            View trialModeSeparator = ViewBindings.findChildViewById(rootView, id);
            if (trialModeSeparator == null) {
                break missing;
            }
            id = R.id.troubleText;
            TextView troubleText = ViewBindings.findChildViewById(rootView, id);
            if (troubleText == null) {
                break missing;
            }
            // The root itself is cast, so the layout's top view must be a CoordinatorLayout; both
            // the lookups and these arguments follow the ids in alphabetical order, so the first
            // absent id reported is the alphabetically earliest one.
            return new PricingPageLayoutBinding((CoordinatorLayout) rootView, bottomContainer, freeTrialAnnotation, loader, pricingOffersView, pricingPageContent, pricingPageDescription, pricingPageTitle, pricingPageToolbar, trialModeHeader, trialModeSeparator, troubleText);
        }
        // For example, if pricingPageTitle is absent, id was set to R.id.pricingPageTitle just
        // before the break, so the message is "Missing required view with ID: " followed by that
        // resource's full name, ending in id/pricingPageTitle; the toolbar and trial views after
        // it are never looked up.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
