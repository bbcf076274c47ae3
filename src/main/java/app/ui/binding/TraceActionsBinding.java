/*
 * Keeps the eleven views of the trace actions sheet in public final fields set once by the
 * constructor; getRoot returns the LinearLayout as the binding root. The fields carry no null
 * annotations, and no lookup happens here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.ui.view.AvatarBundleView;

/**
 * Views of the trace actions sheet, as TraceActionsBinder finds them: the trace's name, space,
 * creator and contributors, then its open, close, rename and delete rows.
 */
public final class TraceActionsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AvatarBundleView avatars;
    public final ConstraintLayout close;
    public final ConstraintLayout delete;
    public final ImageView deleteIcon;
    public final TextView deleteText;
    public final ConstraintLayout open;
    public final ConstraintLayout rename;
    public final TextView traceCreatedBy;
    public final TextView traceName;
    public final TextView traceSpace;

    /**
     * Assigns arguments to the like-named fields; the four ConstraintLayout rows (close, delete,
     * open, rename) and the three trace TextViews share types, so a caller that swaps two of them
     * still compiles and binds the wrong view.
     */
    public TraceActionsBinding(LinearLayout rootView, AvatarBundleView avatars, ConstraintLayout close,
            ConstraintLayout delete, ImageView deleteIcon, TextView deleteText, ConstraintLayout open,
            ConstraintLayout rename, TextView traceCreatedBy, TextView traceName, TextView traceSpace) {
        this.rootView = rootView;
        this.avatars = avatars;
        this.close = close;
        this.delete = delete;
        this.deleteIcon = deleteIcon;
        this.deleteText = deleteText;
        this.open = open;
        this.rename = rename;
        this.traceCreatedBy = traceCreatedBy;
        this.traceName = traceName;
        this.traceSpace = traceSpace;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
