/*
 * Calls onAttached only when a non-null view arrives at the start or after a null one. reset does
 * nothing.
 */
package viewutils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base64.ClientHolder;

import java.util.List;

public final class ViewChangeTracker extends Measurable {
    public boolean attached;

    public ViewChangeTracker(
            @NonNull List delegates,
            @NonNull String tag,
            @NonNull ClientHolder clientRef,
            boolean immediateFlush
    ) {
        super(delegates, tag, clientRef, immediateFlush);
    }

    @Override
    public final void onViewChanged(@Nullable View view) {
        if (view != null && !this.attached) {
            this.onAttached(view);
        }
        // Example: calls with v, v, null, v run onAttached twice, because attached records whether
        // the last call had a view.
        this.attached = view != null;
    }

    @Override
    public final void reset() {}
}
