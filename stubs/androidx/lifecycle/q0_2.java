// Renamed androidx.lifecycle.ProcessLifecycleOwner: x is its one instance and q that instance's
// lifecycle (the registry ProcessLifecycleOwner.get().getLifecycle() hands out).
package androidx.lifecycle;

public final class q0_2 {
    public static final q0_2 x = new q0_2();

    public final LifecycleRegistry q;

    private q0_2() {
        this.q = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
    }
}
