/*
 * Wraps a text view root together with a second text view and an int type fixed at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    // Tells which layout this binding was built for.
    public final int type;

    @NonNull
    public final TextView rootView;

    // Views
    @NonNull
    public final TextView titleText;

    public TextPairBinding(@NonNull TextView rootView, @NonNull TextView titleText, int type) {
        this.type = type;
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // All five branches return rootView unchanged, so getRoot gives the same view for any
        // type, including values outside 0 to 3.
        switch (type) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            case 3:
                return rootView;
            default:
                return rootView;
        }
    }
}
