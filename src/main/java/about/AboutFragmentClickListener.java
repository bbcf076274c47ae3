/*
 * Handles clicks for the about root screen, with one listener class serving several buttons
 * through the action code fixed at construction. The back action calls the activity's
 * onBackPressed. The support action pushes a new AboutFragment into the parent fragment's child
 * manager on the back stack. The link actions pass a URL from the fragment's lazyPrimary or
 * lazySecondary value to UiHelpers.openUrl. requireActivity and requireParentFragment throw
 * IllegalStateException if the fragment is detached or has no parent.
 */
package about;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evrinex.autocadws.R;

import app.common.UiHelpers;

public final class AboutFragmentClickListener implements View.OnClickListener {
    
    /**
     * Selects the branch in onClick; it is set once and never changes.
     */
    public final int action;
    public final AboutRootFragment fragment;
    
    public AboutFragmentClickListener(final AboutRootFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    // action 0 goes back, 1 opens the support page, 2 and any other value open a link
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                AboutRootFragment.Companion.getClass();
                final AboutRootFragment fragment = this.fragment;
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 1: {
                AboutRootFragment.Companion.getClass();
                final AboutRootFragment fragment = this.fragment;
                // Uses the parent fragment's child manager so the page is placed in the parent's
                // container rather than nested inside this fragment.
                final FragmentManager childFragmentManager = fragment.requireParentFragment().getChildFragmentManager();
                final FragmentTransaction transaction = childFragmentManager.beginTransaction();
                // Lets the manager reorder and optimize the operations within this transaction.
                transaction.setReorderingAllowed(true);
                // The container fileManagerContent must exist in the parent's view; the localized
                // support title serves as the fragment tag.
                transaction.add(R.id.fileManagerContent, new AboutFragment(), fragment.getString(R.string.support_title));
                // The back stack entry named "Support" makes a back press remove the added page
                // and return to this screen.
                transaction.addToBackStack("Support");
                // commit() throws if the manager's state is already saved.
                transaction.commit();
                return;
            }
            case 2: {
                AboutRootFragment.Companion.getClass();
                final AboutRootFragment fragment = this.fragment;
                final FragmentActivity activity = fragment.requireActivity();
                // The lazy value is computed on first access and cast to String before it is
                // opened.
                UiHelpers.openUrl(activity, (String)fragment.lazyPrimary.getValue());
                return;
            }
            default: {
                AboutRootFragment.Companion.getClass();
                final AboutRootFragment fragment = this.fragment;
                final FragmentActivity activity = fragment.requireActivity();
                UiHelpers.openUrl(activity, (String)fragment.lazySecondary.getValue());
                return;
            }
        }
    }
}
