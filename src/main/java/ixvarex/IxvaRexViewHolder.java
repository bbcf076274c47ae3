/*
 * A plain holder for one inflated feature page that keeps only the root view.
 */
package ixvarex;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class IxvaRexViewHolder extends RecyclerView.ViewHolder {
    public IxvaRexViewHolder(View view) {
        super(view);
    }
}
