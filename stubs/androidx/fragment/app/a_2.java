// Renamed androidx.fragment.app.BackStackRecord (a fragment transaction) with renamed members,
// handing on to a real transaction of the given FragmentManager: k() asks for reordering (p is
// that flag), g adds, j replaces, m sets the primary navigation fragment, c adds to the back
// stack, e and f commit.
package androidx.fragment.app;

public final class a_2 {
    private final FragmentTransaction transaction;

    /** setReorderingAllowed's flag, applied when the transaction is committed. */
    public boolean p;

    public a_2(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    /** setReorderingAllowed(true) */
    public a_2 k() {
        this.p = true;
        return this;
    }

    /** doAddOp: adds (opcmd 1) or otherwise places fragment in the container under tag. */
    public a_2 g(int containerViewId, Fragment fragment, String tag, int opcmd) {
        this.transaction.doAddOp(containerViewId, fragment, tag, opcmd);
        return this;
    }

    /** replace */
    public a_2 j(int containerViewId, Fragment fragment, String tag) {
        this.transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    /** setPrimaryNavigationFragment */
    public a_2 m(Fragment fragment) {
        this.transaction.setPrimaryNavigationFragment(fragment);
        return this;
    }

    /** addToBackStack */
    public a_2 c(String name) {
        this.transaction.addToBackStack(name);
        return this;
    }

    /** commitInternal: commits, allowing state loss when asked. */
    public int e(boolean allowStateLoss) {
        this.transaction.setReorderingAllowed(this.p);
        return allowStateLoss ? this.transaction.commitAllowingStateLoss() : this.transaction.commit();
    }

    /** commit */
    public int f() {
        return e(false);
    }
}
