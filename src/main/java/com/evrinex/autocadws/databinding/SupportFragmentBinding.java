/*
 * Binds an inflated support screen: it finds the app bar and wraps it in a nested
 * MainToolbarBinding, then finds the scroll view and the four SupportItemView entries, giving up
 * at the first id not found. The root must be a CoordinatorLayout, which getRoot returns; the
 * toolbar binding is built from the app bar view, not from the root.
 */
package com.evrinex.autocadws.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.MainToolbarBinding;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.filemanager.support.SupportItemView;

import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} of the support screen: the main toolbar and the four support entries in a
 * scrolling list.
 */
public final class SupportFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * A binding of its own over the appBar view, not a view; the toolbar's views are reached
     * through it.
     */
    @NonNull
    public final MainToolbarBinding toolbar;

    @NonNull
    public final ScrollView supportRootView;

    @NonNull
    public final SupportItemView troubleshootingMaterialLayout;

    @NonNull
    public final SupportItemView productMaterialLayout;

    @NonNull
    public final SupportItemView forumsAndFeedback;

    @NonNull
    public final SupportItemView contactSupport;

    public SupportFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull MainToolbarBinding toolbar,
            @NonNull ScrollView supportRootView, @NonNull SupportItemView troubleshootingMaterialLayout,
            @NonNull SupportItemView productMaterialLayout, @NonNull SupportItemView forumsAndFeedback,
            @NonNull SupportItemView contactSupport) {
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
        // Nested ifs keep every later lookup from running after a miss, and id is set before each
        // lookup so it always holds the id that was last tried.
        int id = R.id.appBar;
        View appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            // Runs as soon as the app bar is found and before any support entry is looked up, so
            // any exception it throws leaves this method ahead of the checks on those entries.
            MainToolbarBinding toolbar = MainToolbarBinding.bind(appBar);
            id = R.id.supportRootView;
            // The explicit casts mean a view of another class under one of these ids fails with
            // ClassCastException, not with the missing-view message.
            ScrollView supportRootView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (supportRootView != null) {
                id = R.id.troubleshootingMaterialLayout;
                SupportItemView troubleshooting = (SupportItemView) ViewBindings.findChildViewById(rootView, id);
                if (troubleshooting != null) {
                    id = R.id.productMaterialLayout;
                    SupportItemView product = (SupportItemView) ViewBindings.findChildViewById(rootView, id);
                    if (product != null) {
                        id = R.id.forumsAndFeedback;
                        SupportItemView forums = (SupportItemView) ViewBindings.findChildViewById(rootView, id);
                        if (forums != null) {
                            id = R.id.contactSupport;
                            SupportItemView contact = (SupportItemView) ViewBindings.findChildViewById(rootView, id);
                            if (contact != null) {
                                // The locals have shorter names, but the argument order
                                // troubleshooting, product, forums, contact matches the
                                // constructor's and the fields'.
                                return new SupportFragmentBinding((CoordinatorLayout) rootView, toolbar, supportRootView,
                                        troubleshooting, product, forums, contact);
                            }
                        }
                    }
                }
            }
        }
        // For example, if forumsAndFeedback is absent, id was last set to R.id.forumsAndFeedback,
        // so the message ends with that resource's full name, and contactSupport is never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
