/*
 * Builds a small indeterminate progress bar and the export label in a horizontal row and adds it
 * to the container; hide removes it. The view field is the only state: show does nothing while a
 * row is attached, and hide does nothing when none is.
 */
package com.evrinex.autocadws.view.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.constants.ProgressStyle;

/**
 * A progress shown in a container (a bar with its label for the export); a tap hides it while it
 * is {@link #cancelable}.
 */
public class ProgressIndicator {

    public final ViewGroup container;
    public final ProgressStyle style;
    /**
     * The tap handler reads this when the tap happens, so changing it after show affects the next
     * tap.
     */
    public boolean cancelable = true;
    private View view;

    public ProgressIndicator(ViewGroup container, ProgressStyle style) {
        this.container = container;
        this.style = style;
    }

    public void show() {
        if (view != null) {
            return;
        }
        final LinearLayout layout = new LinearLayout(container.getContext());
        layout.setId(R.id.progress_indicator);
        final ProgressBar bar = new ProgressBar(container.getContext(), null, android.R.attr.progressBarStyleSmall);
        bar.setIndeterminate(true);
        layout.addView(bar);
        final TextView label = new TextView(container.getContext());
        label.setText(R.string.exportInProgress);
        layout.addView(label);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    hide();
                }
            }
        });
        view = layout;
        container.addView(layout);
    }

    public void hide() {
        if (view != null) {
            container.removeView(view);
            // Clearing the field lets a later show build and attach a fresh row.
            view = null;
        }
    }
}
