package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.fileactions.OpenRecentErrorBinder;

/**
 * {@link ViewBinding} of the open-recent-file error dialog layout: its root, the message text and
 * the return button.
 */
public final class OpenRecentFileErrorDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView messageContent;

    @NonNull
    public final Button returnBtn;

    public OpenRecentFileErrorDialogFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView messageContent, @NonNull Button returnBtn) {
        this.rootView = rootView;
        this.messageContent = messageContent;
        this.returnBtn = returnBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the dialog's views, or throws naming the first one the layout lacks. */
    @NonNull
    public static OpenRecentFileErrorDialogFragmentBinding bind(@NonNull View rootView) {
        return (OpenRecentFileErrorDialogFragmentBinding) OpenRecentErrorBinder.INSTANCE.invoke(rootView);
    }
}
