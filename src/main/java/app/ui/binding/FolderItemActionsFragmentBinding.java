package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the folder item actions sheet, as FolderItemActionsBinder finds them: a is the root,
 * then delete, duplicate, file name, icon, info, modified, move, rename and save (the offline
 * row).
 */
public final class FolderItemActionsFragmentBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final ImageView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;

    public FolderItemActionsFragmentBinding(ConstraintLayout root, TextView delete, TextView duplicate, TextView fileName,
            ImageView icon, TextView info, TextView modified, TextView move, TextView rename, TextView save) {
        this.a = root;
        this.b = delete;
        this.c = duplicate;
        this.d = fileName;
        this.e = icon;
        this.f = info;
        this.g = modified;
        this.h = move;
        this.i = rename;
        this.j = save;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
