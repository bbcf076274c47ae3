/*
 * Listens for back stack changes on one FragmentManager. On each change it compares the result of
 * bo.m_2.J0 on the manager's fragment list with one given FolderFragment. The first match only
 * flips the d flag of a shared qo.s_2 object. Every later match hands the fragment's view model
 * scope, its main dispatcher and a new ItemSearchMenuCoroutine to bp.f0_2.w.
 */
package app.filebrowser;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import java.util.List;
import java.util.Objects;

public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
    public final FragmentManager fragmentManager;
    public final FolderFragment fragment;
    /**
     * The creator passes this in, so the flag's state is shared with it. The flag is read and set
     * only inside the match branch below.
     */
    public final qo.s_2 handled;

    public BackStackChangeListener(FragmentManager fragmentManager, FolderFragment fragment, qo.s_2 handled)
    {
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
        this.handled = handled;
    }

    @Override
    public void onBackStackChanged() {
        FolderFragmentFactory companion = FolderFragment.Companion;
        List fragments = this.fragmentManager.getFragments();
        Object lastFragment = bo.m_2.J0(fragments);

        FolderFragment frag = this.fragment;
        // Reloads when this fragment becomes the top one again; the first time only sets the flag.
        if (Objects.equals(lastFragment, frag)) {
            // A change that does not produce a match leaves the flag untouched, so switching away
            // and back still counts as the first match.
            qo.s_2 handled = this.handled;
            if (handled.d) {
                NewFileViewModel vm = frag.getViewModel();
                bp.f0_2.w(ViewModelKt.getViewModelScope(vm), vm.dispatcher.main, 0, new ItemSearchMenuCoroutine(vm, null, 0), 2);
                return;
            }

            handled.d = true;
        }
    }
}
