/*
 * Zero-argument supplier bound to a BrowseFragment. Kind 0 returns the fragment itself, and every
 * other kind returns its viewModelFactory field, which is read at call time rather than at
 * construction.
 */
package search.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchDependencyProvider extends Lambda implements Function0 {
    public final int kind;
    public final BrowseFragment fragment;

    public SearchDependencyProvider(BrowseFragment browseFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = browseFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment;
            default:
                return this.fragment.viewModelFactory;
        }
    }
}
