/*
 * Wraps a view for a RecyclerView row that carries no data or callbacks, so there is nothing to
 * bind.
 */
package app.cloud.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
