// Renamed androidx.lifecycle static helpers (Transformations, LegacySavedStateHandleController,
// SavedStateHandleSupport), handing on to the real library.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class d1_2 {
    private d1_2() {
    }

    /** ViewModelStoreOwner.savedStateHandlesVM (SavedStateHandleSupport) */
    public static Object h(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }

    /** Transformations.map */
    public static <X, Y> j0_2<Y> j(LiveData<X> source, Function1<X, Y> transform) {
        j0_2<Y> result = new j0_2<>();
        result.o(source, x -> result.m(transform.invoke(x)));
        return result;
    }

    /** Transformations.switchMap */
    public static <X, Y> j0_2<Y> n(LiveData<X> source, Function1<X, LiveData<Y>> transform) {
        j0_2<Y> result = new j0_2<>();
        Object[] current = new Object[1];
        result.o(source, x -> {
            LiveData<Y> next = transform.invoke(x);
            if (current[0] == next) {
                return;
            }
            if (current[0] != null) {
                @SuppressWarnings("unchecked")
                LiveData<Y> previous = (LiveData<Y>) current[0];
                result.removeSource(previous);
            }
            current[0] = next;
            if (next != null) {
                result.o(next, result::m);
            }
        });
        return result;
    }

    /** LegacySavedStateHandleController.attachHandleIfNeeded(viewModel, registry, lifecycle) */
    public static void a(ViewModel viewModel, androidx.savedstate.SavedStateRegistry registry, Lifecycle lifecycle) {
        LegacySavedStateHandleController.attachHandleIfNeeded(viewModel, registry, lifecycle);
    }

    /** LegacySavedStateHandleController.create(registry, lifecycle, key, defaultArgs) */
    public static b1_2 b(androidx.savedstate.SavedStateRegistry registry, Lifecycle lifecycle, String key, android.os.Bundle defaultArgs) {
        return new b1_2(LegacySavedStateHandleController.create(registry, lifecycle, key, defaultArgs));
    }

    /** extras.createSavedStateHandle() */
    public static SavedStateHandle d(u4.c_2 extras) {
        return SavedStateHandleSupport.createSavedStateHandle(extras.extras);
    }
}
