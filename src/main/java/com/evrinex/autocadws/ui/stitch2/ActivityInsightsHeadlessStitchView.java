/*
 * Starts a browser window for the collab graph stitch page inside its container as soon as it is
 * constructed. The inflated root is set to GONE right away, so the page runs without ever being
 * shown. The container is required; without it the constructor throws and names the missing id.
 */
package com.evrinex.autocadws.ui.stitch2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;

import app.ui.binding.ConstraintLayoutBinding;

import app.events.EventQueue;

import imp.android.WebViewInterface;

import kotlin.jvm.internal.Intrinsics;

import app.stitch.StitchBootstrap;
import stitchcore.StitchSettings;

import stitch.ActivityInsightsStitchCompanion;

public final class ActivityInsightsHeadlessStitchView extends ConstraintLayout {

    public static final ActivityInsightsStitchCompanion Companion = new ActivityInsightsStitchCompanion();

    public final ConstraintLayoutBinding binding;

    public ActivityInsightsHeadlessStitchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.activity_insights_stitch_view, this, false);
        addView(viewInflate);
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.container);
        if (constraintLayout == null) {
            String resourceName = viewInflate.getResources().getResourceName(R.id.container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = (ConstraintLayout) viewInflate;
        this.binding = new ConstraintLayoutBinding(root, constraintLayout);
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // 8 is View.GONE.
        root.setVisibility(8);
        int mode = StitchSettings.mode;
        EventQueue eventQueue = StitchBootstrap.queue;
        // Example: the result is the absolute index.html URL on the appassets.androidplatform.net
        // host, with the query platform=android&server=prod.
        String url = "https://appassets.androidplatform.net/assets/stitch/acad-stitch-collabgraph/index.html?platform=android&server="
                .concat("prod");
        WebViewInterface.INSTANCE.createBrowserWindow(constraintLayout, url, 0L);
    }

    public final ConstraintLayoutBinding getBinding() {
        return this.binding;
    }
}
