/*
 * Builds the drawing-options flyout. The constructor inflates the layout, binds its plot-to-PDF
 * content and attaches click listeners to two of its children. The plot methods then switch the
 * spinner, the button state, the label and the label color according to the plot and subscription
 * state. The listener is held only while the view is attached to a window.
 */
package com.evrinex.autocadws.ui.filemanager.plot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;

import app.dalrelix.DrawingOptionsListener;
import flyout.FlyoutClickListener;

import theme.ThemeColorsKt;

import app.ui.binding.MultiVariantBinding;
import app.ui.binding.SwitchableRootBinding;

import androidx.viewbinding.ViewBindings;

public final class DrawingOptionsFlyoutView extends ConstraintLayout {
    public static final int DEFAULT_FLAGS;

    /**
     * Its payload is the MultiVariantBinding for the plot content, which each method casts back
     * before use.
     */
    public final SwitchableRootBinding binding;

    @Nullable
    public DrawingOptionsListener listener;

    public DrawingOptionsFlyoutView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        final View it = LayoutInflater.from(context)
                .inflate(R.layout.bg_drawing_options, this, false);
        addView(it);

        // A layout without contentDrawingOptions fails at construction with a NullPointerException
        // naming the resource.
        final View view = ViewBindings.findChildViewById(it, R.id.contentDrawingOptions);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(it.getResources().getResourceName(R.id.contentDrawingOptions)));
        }

        final MultiVariantBinding variant = MultiVariantBinding.bindPlotToPdf(view);
        this.binding = new SwitchableRootBinding((ConstraintLayout) it, variant, 0);

        ((ConstraintLayout) variant.actionsView).setOnClickListener(new FlyoutClickListener(this, 0));
        ((TextView) variant.extraView).setOnClickListener(new FlyoutClickListener(this, 1));
    }

    /**
     * Shows or hides the progress spinner, then refreshes the plot button. isSubscribed is always
     * passed as false here, so the label goes back to the plain plot text.
     */
    public final void setPlotInProgress(final boolean enabled) {
        final MultiVariantBinding variant = (MultiVariantBinding) this.binding.payload;

        // Set visibility on spinner loading indicator
        ImageView progress = (ImageView) variant.titleView;
        progress.setVisibility(enabled ? View.VISIBLE : View.GONE);
        updatePlotButton(enabled, false);
    }

    /**
     * The icon is disabled while a plot runs. The subtitle shows the subscription-only text when
     * isSubscribed is true. The color comes from the theme: text_disabled during a plot,
     * text_default otherwise.
     */
    public final void updatePlotButton(final boolean isPlotInProgress, final boolean isSubscribed) {
        final MultiVariantBinding variant = (MultiVariantBinding) this.binding.payload;

        ((ImageView) variant.iconView).setEnabled(!isPlotInProgress);
        ((TextView) variant.subtitleView).setText(
                isSubscribed ? getContext().getString(R.string.plot_to_pdf_subscription_only) : getContext().getString(R.string.plot_to_pdf)
            );

        final int textColor = isPlotInProgress ?
                ThemeColorsKt.themeColor(R.attr.text_disabled, ((TextView) variant.subtitleView).getContext())
                        :
                ThemeColorsKt.themeColor(R.attr.text_default, ((TextView) variant.subtitleView).getContext());
        ((TextView) variant.subtitleView).setTextColor(textColor);
    }

    @Override
    public final void onDetachedFromWindow() {
        // The listener reference is dropped before the superclass detach runs.
        this.listener = null;
        super.onDetachedFromWindow();
    }

    public final void setListener(final DrawingOptionsListener listener) {
        this.listener = listener;
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
