// Stand-in for androidx.lifecycle.DefaultLifecycleObserver under a short name with renamed
// callbacks: d is onStart, v onResume, q onStop and t onDestroy. Each real callback hands on to
// the renamed one, so an e_2 registers as a plain DefaultLifecycleObserver.
package androidx.lifecycle;

public interface e_2 extends DefaultLifecycleObserver {

    /** onStart */
    default void d(LifecycleOwner owner) {
    }

    /** onResume */
    default void v(LifecycleOwner owner) {
    }

    /** onStop */
    default void q(LifecycleOwner owner) {
    }

    /** onDestroy */
    default void t(LifecycleOwner owner) {
    }

    @Override
    default void onStart(LifecycleOwner owner) {
        d(owner);
    }

    @Override
    default void onResume(LifecycleOwner owner) {
        v(owner);
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        q(owner);
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
        t(owner);
    }
}
