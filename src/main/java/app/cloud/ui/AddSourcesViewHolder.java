/*
 * Holds a RecyclerView row for adding sources and keeps its SourcesListener as a no-argument click
 * callback; a null listener fails the constructor's check.
 */
package app.cloud.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AddSourcesViewHolder extends RecyclerView.ViewHolder {
    public final Function0 onAddSourcesClick;

    public AddSourcesViewHolder(View view, SourcesListener sourcesListener) {
        super(view);
        Intrinsics.checkNotNullParameter(sourcesListener, "onAddSourcesClicked");
        this.onAddSourcesClick = sourcesListener;
    }
}
