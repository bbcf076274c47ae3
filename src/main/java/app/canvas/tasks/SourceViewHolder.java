/*
 * Row holder for one source entry that keeps the binding's rootView as sourceText, plus the click
 * callback for that source.
 */
package app.canvas.tasks;

import android.widget.TextView;

import app.ui.binding.TextPairBinding;

import app.dispatch2.EventDispatchLambda;

import g5.m1_2;

import kotlin.jvm.functions.Function1;

/**
 * A ViewHolder class for a single source trace element
 */
public final class SourceViewHolder extends m1_2 {
    public static final ConnectivityListenerAdapter Companion =new ConnectivityListenerAdapter();
    public final TextView sourceText;
    public final kotlin.jvm.functions.Function1 onSourceClicked;
    public SourceViewHolder(TextPairBinding binding, EventDispatchLambda onSourceClicked) {
        // The binding's titleText is passed up as the holder's item view.
        super(binding.titleText);
        this.onSourceClicked=onSourceClicked;
        sourceText=binding.rootView;
    }
}
