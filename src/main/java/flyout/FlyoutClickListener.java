package flyout;

import android.view.View;

import app.dalrelix.DrawingOptionsListener;

import com.evrinex.autocadws.ui.filemanager.plot.DrawingOptionsFlyoutView;

/**
 * A tap on one of the drawing options flyout's entries: option 0 is the plot button, 1 the share
 * entry. Nothing happens while the flyout has no listener.
 */
public final class FlyoutClickListener implements View.OnClickListener {
    public final DrawingOptionsFlyoutView flyout;
    public final int option;

    public FlyoutClickListener(DrawingOptionsFlyoutView flyout, int option) {
        this.flyout = flyout;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        DrawingOptionsListener listener = flyout.listener;
        if (listener != null) {
            listener.onOptionSelected(option);
        }
    }
}
