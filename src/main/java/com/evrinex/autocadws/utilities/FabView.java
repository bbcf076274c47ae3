/*
 * Floating action button that expands to reveal action views by switching a ConstraintLayout
 * between two ConstraintSets cloned from a collapsed layout and an expanded layout. The
 * constructor inflates the collapsed layout and wires click listeners on the button, the overlay
 * and the items. The view starts collapsed, with the items unclickable. toggle() animates the
 * switch and flips the expanded flag, and item clicks are enabled only while expanded.
 * setNewDrawingEnabled() sets one item's alpha and click handler; when called while collapsed, it
 * holds the alpha change back until the next expand.
 */
package com.evrinex.autocadws.utilities;

import app.clicks.ClickDispatcher;
import app.clicks.SwitchLambda2;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.constraintlayout.widget.ConstraintSet;

import app.pricing.InsetsListener;

import app.analytics.NewDrawingAction;
import fab.CommitListenerAdapter;
import app.analytics.LayoutClickListener;
import app.analytics.FabClickListener;
import app.analytics.LayoutAlphaSetter;

import java.lang.ref.WeakReference;

import kotlin.NoWhenBranchMatchedException;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import pe.d_2;

import app.ui.binding.MultiVariantBinding;

import app.filebrowser.FilesObserver;

import androidx.core.view.ViewCompat;

public final class FabView extends ConstraintLayout {
    /** The animation state a FabView starts in: collapsed. */
    public static final int DEFAULT_ANIMATION_STATE = 0;
    /**
     * True while the expanded constraint set is applied. Only the end of toggle() flips it, and
     * setNewDrawingEnabled reads it to decide whether the alpha applies now or later.
     */
    public boolean expanded;
    public final ConstraintSet collapsedConstraints = new ConstraintSet();
    public final ConstraintSet expandedConstraints = new ConstraintSet();
    public final MultiVariantBinding binding;
    public CommitListenerAdapter listener;
    public SwitchLambda2 layoutListener;
    /**
     * Alpha change held back while collapsed and run by toggle() on expand; set to null when
     * setNewDrawingEnabled runs while expanded.
     */
    public LayoutAlphaSetter pendingAlphaAction;
    /**
     * When false, toggle() does nothing, so the view stays in whichever state it is in.
     */
    public boolean shouldExpand = true;

    public FabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // inflated root itself and can be cast to ConstraintLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.fab_view_collapsed, this, false);
        addView(inflate);
        ConstraintLayout actionsView = (ConstraintLayout) inflate;
        // id always holds the id being looked up next, so a null result from any lookup makes the
        // exception name that id. For example, a found button but a null newDrawing result reports
        // newDrawing.
        int id = R.id.fabButton;
        FloatingActionButton fabButton = (FloatingActionButton) d_2.w(inflate, R.id.fabButton);
        if (fabButton != null) {
            id = R.id.newDrawing;
            LinearLayout newDrawingView = (LinearLayout) d_2.w(inflate, R.id.newDrawing);
            if (newDrawingView != null) {
                id = R.id.overlayView;
                View overlayView = d_2.w(inflate, R.id.overlayView);
                if (overlayView != null) {
                    id = R.id.upload;
                    View uploadView = (LinearLayout) d_2.w(inflate, R.id.upload);
                    if (uploadView != null) {
                        MultiVariantBinding bind = new MultiVariantBinding(actionsView, actionsView, fabButton, newDrawingView, overlayView, uploadView, 1);
                        this.binding = bind;
                        // Both sets are read from layout resources up front; toggle() later
                        // applies one or the other to the inflated root, matching constraints to
                        // views by id.
                        this.collapsedConstraints.clone(context, R.layout.fab_view_collapsed);
                        this.expandedConstraints.clone(context, R.layout.fab_view_expanded);
                        fabButton.setOnClickListener(new FabClickListener(0, this));
                        overlayView.setOnClickListener(new FabClickListener(1, this));
                        // Called while expanded is still false, so the full alpha is stored as a
                        // pending action rather than applied, and the item gets the default click
                        // listener.
                        setNewDrawingEnabled(false, (FilesObserver) null);
                        uploadView.setOnClickListener(new FabClickListener(2, this));
                        this.layoutListener = new SwitchLambda2(new WeakReference<>(actionsView), 27, new WeakReference<>(fabButton));
                        actionsView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener != null ? new LayoutClickListener(1, this.layoutListener) : null);
                        // Below API level 35 an insets listener is installed on the root. It is
                        // given the button's bottom margin as inflated, or 0 when the button's
                        // layout params carry no margins.
                        if (Build.VERSION.SDK_INT < 35) {
                            ViewGroup.LayoutParams layoutParams = fabButton.getLayoutParams();
                            MarginLayoutParams marginLayoutParams = layoutParams instanceof MarginLayoutParams ? (MarginLayoutParams) layoutParams : null;
                            int bottomMargin = marginLayoutParams != null ? marginLayoutParams.bottomMargin : 0;
                            ViewCompat.setOnApplyWindowInsetsListener(actionsView, new InsetsListener(bottomMargin, this));
                        }
                        // Starts collapsed, so the items must not take clicks until toggle()
                        // expands the view.
                        setClickableState(false);
                        return;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final FloatingActionButton getFabButton() {
        FloatingActionButton floatingActionButton = (FloatingActionButton) this.binding.iconView;
        return floatingActionButton;
    }

    public final boolean getShouldExpand() {
        return this.shouldExpand;
    }

    /**
     * Walks every NewDrawingAction value: ordinal 0 maps to titleView, ordinal 1 maps to
     * extraView, and any further value throws, so a new enum constant needs a branch here.
     */
    private final void setClickableState(boolean isClickable) {
        for (NewDrawingAction newDrawingAction : NewDrawingAction.values()) {
            int ordinal = newDrawingAction.ordinal();
            if (ordinal == 0) {
                ((LinearLayout) this.binding.titleView).setClickable(isClickable);
            } else if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            } else {
                ((LinearLayout) this.binding.extraView).setClickable(isClickable);
            }
        }
    }

    // When dimmed, the new drawing item is shown at reduced alpha and clicks go to the given observer's handler
    public final void setNewDrawingEnabled(boolean dimmed, FilesObserver filesObserver) {
        float f;
        LinearLayout linearLayout = (LinearLayout) this.binding.titleView;
        // Dimmed gives an alpha of 0.4; otherwise the item is fully opaque.
        if (dimmed) {
            f = 0.4f;
        } else {
            f = 1.0f;
        }
        boolean isExpanded = this.expanded;
        // While expanded, the alpha takes effect at once; while collapsed, it is stored and
        // toggle() applies it on the next expand. Example: dimming while collapsed stores 0.4, and
        // the next expand sets the item to 0.4.
        if (isExpanded) {
            linearLayout.setAlpha(f);
            this.pendingAlphaAction = null;
        } else {
            this.pendingAlphaAction = new LayoutAlphaSetter(linearLayout, f);
        }
        if (!dimmed) {
            linearLayout.setOnClickListener(new FabClickListener(this));
        } else {
            linearLayout.setOnClickListener(new ClickDispatcher(filesObserver, 15, linearLayout));
        }
        // Clickability follows the current expanded state, so swapping the listener never makes a
        // collapsed item clickable.
        setClickableState(this.expanded);
    }

    @Override
    public final void onDetachedFromWindow() {
        ((ConstraintLayout) this.binding.actionsView).getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener != null ? new LayoutClickListener(0, this.layoutListener) : null);
        // Nulled so this view no longer holds the layout listener after it leaves the window.
        this.layoutListener = null;
        super.onDetachedFromWindow();
    }

    /**
     * In each branch the transition begins before applyTo, so TransitionManager captures the old
     * layout and animates to the new constraints.
     */
    public final void toggle() {
        if (this.shouldExpand) {
            if (this.expanded) {
                // Clicks are turned off before the 150 ms collapse starts, so items cannot be hit
                // while they animate away.
                setClickableState(false);
                AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
                Transition autoTransition = new AutoTransition();
                autoTransition.setDuration(150);
                autoTransition.setInterpolator(accelerateDecelerateInterpolator);
                TransitionManager.beginDelayedTransition((ConstraintLayout) this.binding.actionsView, autoTransition);
                ConstraintLayout constraintLayout = (ConstraintLayout) this.binding.actionsView;
                this.collapsedConstraints.applyTo(constraintLayout);
            } else {
                // subtitleView is made visible (0 is View.VISIBLE) before expanding; the collapse
                // branch does not hide it again.
                this.binding.subtitleView.setVisibility(0);
                OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
                Transition autoTransition2 = new AutoTransition();
                // Expansion runs twice as long as collapse, 300 ms, with an overshooting
                // interpolator.
                autoTransition2.setDuration(300);
                autoTransition2.setInterpolator(overshootInterpolator);
                TransitionManager.beginDelayedTransition((ConstraintLayout) this.binding.actionsView, autoTransition2);
                ConstraintLayout constraintLayout2 = (ConstraintLayout) this.binding.actionsView;
                this.expandedConstraints.applyTo(constraintLayout2);
                // Clicks are enabled right after the expanded constraints are applied, while the
                // animation is still running.
                setClickableState(true);
                // pendingAlphaAction is not cleared here, so the stored alpha is re-applied on every
                // later expand as well.
                LayoutAlphaSetter layoutAlphaSetter = this.pendingAlphaAction;
                if (layoutAlphaSetter != null) {
                    layoutAlphaSetter.invoke();
                }
            }
            // Flips after either branch; a call while shouldExpand is false leaves the flag
            // unchanged.
            this.expanded = !this.expanded;
        }
    }

    public final void setListener(CommitListenerAdapter commitListenerAdapter) {
        this.listener = commitListenerAdapter;
    }

    public final void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }
}
