package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;

import app.fileactions.FileManagerItemActionsBinder;

/**
 * Views of the recent file actions sheet, as FileManagerItemActionsBinder finds them: the item's
 * icon, name, date and info, then its offline, connect, open, show-location and remove rows.
 */
public final class FileManagerItemActionsFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView availableOffline;
    @NonNull
    public final TextView connectProvider;
    @NonNull
    public final TextView fileName;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView info;
    @NonNull
    public final TextView modified;
    @NonNull
    public final TextView openDrawing;
    @NonNull
    public final TextView openFileLocation;
    @NonNull
    public final TextView removeFromList;
    /** The rename row; the binder does not look it up, so it is found here in the root. */
    public final TextView renameAction;

    public FileManagerItemActionsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView availableOffline,
            @NonNull TextView connectProvider, @NonNull TextView fileName, @NonNull ImageView icon, @NonNull TextView info,
            @NonNull TextView modified, @NonNull TextView openDrawing, @NonNull TextView openFileLocation,
            @NonNull TextView removeFromList) {
        this.rootView = rootView;
        this.availableOffline = availableOffline;
        this.connectProvider = connectProvider;
        this.fileName = fileName;
        this.icon = icon;
        this.info = info;
        this.modified = modified;
        this.openDrawing = openDrawing;
        this.openFileLocation = openFileLocation;
        this.removeFromList = removeFromList;
        this.renameAction = rootView.findViewById(R.id.renameAction);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the sheet's views, or throws naming the first one the layout lacks. */
    @NonNull
    public static FileManagerItemActionsFragmentBinding bind(@NonNull View rootView) {
        return (FileManagerItemActionsFragmentBinding) FileManagerItemActionsBinder.INSTANCE.invoke(rootView);
    }
}
