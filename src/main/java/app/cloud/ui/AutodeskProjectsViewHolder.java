/*
 * Holds a RecyclerView row that shows an icon and a name and keeps a no-argument click callback.
 * The constructor looks up both views once, so binding code does not have to search the hierarchy
 * again.
 */
package app.cloud.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.evrinex.autocadws.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AutodeskProjectsViewHolder extends RecyclerView.ViewHolder {
    public final Function0 onAutodeskProjectsClick;
    public final ImageView icon;
    public final TextView nameText;

    public AutodeskProjectsViewHolder(View view, SourcesListener sourcesListener) {
        super(view);
        Intrinsics.checkNotNullParameter(sourcesListener, "onAutodeskProjectsClicked");
        this.onAutodeskProjectsClick = sourcesListener;
        View iconView = view.findViewById(R.id.icon);
        // findViewById returns null when the id is missing from this layout; the check turns that
        // into an immediate exception instead of a later NullPointerException.
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.icon = (ImageView) iconView;
        View nameView = view.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.nameText = (TextView) nameView;
    }
}
