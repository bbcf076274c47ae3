/*
 * Hosts the find page. Its load method points a WebView at a URL that FindStitchHandler builds
 * from the locale tag, the query, the source and "Toolbar", and it can schedule a focus task after
 * the editor animation. The webView field is never set here, so load navigates only after other
 * code assigns it.
 */
package com.evrinex.autocadws.ui.stitch2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;

import app.ui.binding.SimpleConstraintBinding;

import imp.android.BrowserWindowHandle;

import kotlin.jvm.internal.Intrinsics;

import app.stitch.FindStitchHandler;

import stitch.FindStitchFocusTask;

public final class FindStitchView extends ConstraintLayout {

    public final SimpleConstraintBinding binding;

    public final long animationDuration;

    public WebView webView;

    public FindStitchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Read once, so the focus delay passed to postDelayed matches the editor animation
        // duration in milliseconds.
        this.animationDuration = getResources().getInteger(R.integer.editor_animation_duration);
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.find_stitch_view, this, false);
        addView(viewInflate);
        if (viewInflate == null) {
            throw new NullPointerException("rootView");
        }
        this.binding = new SimpleConstraintBinding((ConstraintLayout) viewInflate);
    }

    public final SimpleConstraintBinding getBinding() {
        return this.binding;
    }

    /**
     * If webView is null the URL step is skipped, but scheduleFocus still posts
     * FindStitchFocusTask with argument 1 after animationDuration.
     */
    public final void load(String query, String source, boolean scheduleFocus) {
        WebView webView = this.webView;
        if (webView != null) {
            BrowserWindowHandle browserWindowHandle = FindStitchHandler.findWindowHandle;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            webView.loadUrl(FindStitchHandler.buildUrl(locale.LocaleUtils.getLocaleTag(context, true), query, source, "Toolbar"));
        }
        if (scheduleFocus) {
            postDelayed(new FindStitchFocusTask(this, 1), this.animationDuration);
        }
    }
}
