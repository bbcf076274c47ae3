package app.cloud.ui;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * Placeholder row with no bound views or callbacks.
 */
public final class EmptyViewHolder extends BaseViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
