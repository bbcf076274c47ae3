package com.evrinex.autocadws.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.MainToolbarBinding;
import app.ui.support.SupportItemLayout;
import com.evrinex.autocadws.R;

import util.ViewLookup;

/**
 * {@link ViewBinding} of the support screen: the main toolbar and the four support entries in a
 * scrolling list.
 */
public final class SupportFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MainToolbarBinding toolbar;

    @NonNull
    public final ScrollView supportRootView;

    @NonNull
    public final SupportItemLayout troubleshootingMaterialLayout;

    @NonNull
    public final SupportItemLayout productMaterialLayout;

    @NonNull
    public final SupportItemLayout forumsAndFeedback;

    @NonNull
    public final SupportItemLayout contactSupport;

    public SupportFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull MainToolbarBinding toolbar,
            @NonNull ScrollView supportRootView, @NonNull SupportItemLayout troubleshootingMaterialLayout,
            @NonNull SupportItemLayout productMaterialLayout, @NonNull SupportItemLayout forumsAndFeedback,
            @NonNull SupportItemLayout contactSupport) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.supportRootView = supportRootView;
        this.troubleshootingMaterialLayout = troubleshootingMaterialLayout;
        this.productMaterialLayout = productMaterialLayout;
        this.forumsAndFeedback = forumsAndFeedback;
        this.contactSupport = contactSupport;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** Looks the views up in a support_fragment root; throws naming the first id not found. */
    @NonNull
    public static SupportFragmentBinding bind(@NonNull View rootView) {
        int id = R.id.appBar;
        View appBar = ViewLookup.findChildViewById(rootView, id);
        if (appBar != null) {
            MainToolbarBinding toolbar = MainToolbarBinding.bind(appBar);
            id = R.id.supportRootView;
            ScrollView supportRootView = (ScrollView) ViewLookup.findChildViewById(rootView, id);
            if (supportRootView != null) {
                id = R.id.troubleshootingMaterialLayout;
                SupportItemLayout troubleshooting = (SupportItemLayout) ViewLookup.findChildViewById(rootView, id);
                if (troubleshooting != null) {
                    id = R.id.productMaterialLayout;
                    SupportItemLayout product = (SupportItemLayout) ViewLookup.findChildViewById(rootView, id);
                    if (product != null) {
                        id = R.id.forumsAndFeedback;
                        SupportItemLayout forums = (SupportItemLayout) ViewLookup.findChildViewById(rootView, id);
                        if (forums != null) {
                            id = R.id.contactSupport;
                            SupportItemLayout contact = (SupportItemLayout) ViewLookup.findChildViewById(rootView, id);
                            if (contact != null) {
                                return new SupportFragmentBinding((CoordinatorLayout) rootView, toolbar, supportRootView,
                                        troubleshooting, product, forums, contact);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
