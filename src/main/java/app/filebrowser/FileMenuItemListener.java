/*
 * Handles a menu item click for a FolderFragment, with the work chosen by the action code given at
 * construction. Code 0 flips the stored layout type in the view model's preferences. Any other
 * code hands a new ItemSearchMenuCoroutine to bp.f0_2.w. Both paths return true.
 */
package app.filebrowser;

import android.view.MenuItem;

import androidx.lifecycle.ViewModelKt;

import app.preferences2.PreferenceStorage;

public final class FileMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final FolderFragment fragment;

    /**
     * 0 flips the layout type; every other value, not just 1, takes the default branch.
     */
    public final int action;

    public FileMenuItemListener(FolderFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        int act = action;
        FolderFragment frag = fragment;
        switch(act) {
            case 0: {
                FolderFragmentFactory companion = FolderFragment.Companion;
                PreferenceStorage preferences = frag.getViewModel().preferences;
                // Toggles the stored mode between 0 and 1.
                int toggled = 1 - preferences.getSelectedLayoutType();
                preferences.selectedLayoutType$delegate.setValue(preferences, PreferenceStorage.$$delegatedProperties[0], toggled);
                return true;
            }
            default: {
                FolderFragmentFactory companion = FolderFragment.Companion;

                NewFileViewModel vm = frag.getViewModel();
                // Unlike the back stack listener, this passes no dispatcher and builds the
                // coroutine with mode 2 instead of 0.
                bp.f0_2.w(ViewModelKt.getViewModelScope(vm), null, 0, new ItemSearchMenuCoroutine(vm, null, 2), 3);
                return true;
            }
        }
    }
}
