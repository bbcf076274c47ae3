// Renamed Timber logger (timber.log.Timber's app-wide tree under a short name): d is the tree,
// h logs at info level, handing on to the real Timber.
package v0.a;

import timber.log.Timber;

public final class a {
    public static final Tree d = new Tree();

    public static final class Tree {
        public void h(String message, Object... args) {
            Timber.i(message, args);
        }
    }
}
