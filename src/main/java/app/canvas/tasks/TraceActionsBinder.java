/*
 * Binds an inflated trace actions layout to a TraceActionsBinding and fails fast when the layout
 * lacks any expected child. The static binder is a function reference passed where a
 * View-to-binding function is needed. Invoke looks up each child by id in a fixed order and throws
 * on the first one missing. It then builds the binding from the root and a subset of the views it
 * found.
 */
package app.canvas.tasks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.ui.binding.TraceActionsBinding;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.view.AvatarBundleView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TraceActionsBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * A single shared instance; arity 1 matches the one View argument that invoke accepts.
     */
    public static final TraceActionsBinder binder = new TraceActionsBinder(
            1,
            TraceActionsBinding.class,
            "bind",
            "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/TraceActionsFragmentBinding;",
            0);

    /**
     * Passes the reference metadata straight to FunctionReferenceImpl. The name and signature
     * strings describe the referenced bind method and play no part in invoke.
     */
    public TraceActionsBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument arrives as Object because Function1 is untyped here; anything but a View
        // throws ClassCastException.
        View rootView = (View) obj;
        // A null root fails here before any lookup.
        Intrinsics.checkNotNullParameter(rootView, "p0");

        // viewId is reassigned before each lookup so the thrown message can name the id that
        // failed. For a layout without R.id.actions, the message is "Missing required view with
        // ID: " followed by getResourceName, which has the form package:type/entry.
        int viewId = R.id.actions;
        // A null result is treated as a missing child. Each found view is cast to the type the
        // binding expects, so a child of another type throws ClassCastException instead.
        NestedScrollView actions = (NestedScrollView) pe.d_2.w(rootView, R.id.actions);
        // Lookups run in a fixed order, so when several ids are missing only the first one in this
        // sequence is reported.
        if (actions == null) {
            // getResourceName runs only on failure, so a successful bind does no name lookup.
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewId = R.id.avatars;
        AvatarBundleView avatars = (AvatarBundleView) pe.d_2.w(rootView, R.id.avatars);
        if (avatars == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewId = R.id.close;
        ConstraintLayout close = (ConstraintLayout) pe.d_2.w(rootView, R.id.close);
        if (close == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // closeIcon and closeText are required by these checks but not handed to the
        // TraceActionsBinding constructor, and the same holds for actions, openIcon, openText,
        // renameIcon, renameText and the separator.
        viewId = R.id.closeIcon;
        ImageView closeIcon = (ImageView) pe.d_2.w(rootView, R.id.closeIcon);
        if (closeIcon == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewId = R.id.closeText;
        TextView closeText = (TextView) pe.d_2.w(rootView, R.id.closeText);
        if (closeText == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // delete, open and rename follow the same pattern, but only delete keeps its icon and text
        // in the binding; open and rename pass just their containers.
        viewId = R.id.delete;
        ConstraintLayout delete = (ConstraintLayout) pe.d_2.w(rootView, R.id.delete);
        if (delete == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewId = R.id.deleteIcon;
        ImageView deleteIcon = (ImageView) pe.d_2.w(rootView, R.id.deleteIcon);
        if (deleteIcon == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewId = R.id.deleteText;
        TextView deleteText = (TextView) pe.d_2.w(rootView, R.id.deleteText);
        if (deleteText == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewId = R.id.open;
        ConstraintLayout open = (ConstraintLayout) pe.d_2.w(rootView, R.id.open);
        if (open == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewId = R.id.openIcon;
        ImageView openIcon = (ImageView) pe.d_2.w(rootView, R.id.openIcon);
        if (openIcon == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewId = R.id.openText;
        TextView openText = (TextView) pe.d_2.w(rootView, R.id.openText);
        if (openText == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewId = R.id.rename;
        ConstraintLayout rename = (ConstraintLayout) pe.d_2.w(rootView, R.id.rename);
        if (rename == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewId = R.id.renameIcon;
        ImageView renameIcon = (ImageView) pe.d_2.w(rootView, R.id.renameIcon);
        if (renameIcon == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewId = R.id.renameText;
        TextView renameText = (TextView) pe.d_2.w(rootView, R.id.renameText);
        if (renameText == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The separator is kept as a plain View with no cast, so any view type with this id
        // passes.
        viewId = R.id.seperatorLine;
        View separator = pe.d_2.w(rootView, R.id.seperatorLine);
        if (separator == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewId = R.id.traceCreatedBy;
        TextView traceCreatedBy = (TextView) pe.d_2.w(rootView, R.id.traceCreatedBy);
        if (traceCreatedBy == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewId = R.id.traceName;
        TextView traceName = (TextView) pe.d_2.w(rootView, R.id.traceName);
        if (traceName == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        viewId = R.id.traceSpace;
        TextView traceSpace = (TextView) pe.d_2.w(rootView, R.id.traceSpace);
        if (traceSpace == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root must be a LinearLayout or this cast throws. Arguments follow the constructor's
        // parameter order, so reordering them would swap same-typed fields such as the
        // ConstraintLayouts or the trailing TextViews.
        return new TraceActionsBinding(
                (LinearLayout) rootView,
                avatars,
                close,
                delete,
                deleteIcon,
                deleteText,
                open,
                rename,
                traceCreatedBy,
                traceName,
                traceSpace);
    }
}
