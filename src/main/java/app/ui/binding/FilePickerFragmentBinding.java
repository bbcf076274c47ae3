/*
 * Holds typed references to the file picker dialog's views so callers skip repeated lookups. bind
 * searches the given root for the browser container and then the two buttons, in that order. It
 * either builds an instance in which the root LinearLayout also fills the picker container field,
 * or throws naming the first id it could not find. getRoot hands back that same LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;

import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} for the file picker dialog: the browsing container over the row of its
 * two buttons.
 */
public final class FilePickerFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView fileBrowserFragmentContainer;

    @NonNull
    public final LinearLayout filePickerContainer;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    public FilePickerFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView fileBrowserFragmentContainer,
            @NonNull LinearLayout filePickerContainer, @NonNull Button primaryButton,
            @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.fileBrowserFragmentContainer = fileBrowserFragmentContainer;
        this.filePickerContainer = filePickerContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The root itself is the picker container. The first missing child ends the bind.
     */
    @NonNull
    public static FilePickerFragmentBinding bind(@NonNull View rootView) {
        // Written before each lookup, so after a break it still holds the id of the view that was
        // not found.
        int id;
        // Every break out of this labelled block skips the return and falls through to the throw;
        // only the path where all three children are found returns.
        missingId: {
            id = R.id.fileBrowserFragmentContainer;
            FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The cast runs only after every child is found, so a missing child is reported before
            // a root that is not a LinearLayout could throw ClassCastException.
            LinearLayout root = (LinearLayout) rootView;
            return new FilePickerFragmentBinding(root, container, root, primaryButton, secondaryButton);
        }
        // getResourceName gives the qualified package:id/name form, so a missing primary button is
        // reported by that full name after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
