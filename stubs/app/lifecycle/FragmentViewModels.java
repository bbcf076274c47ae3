// Renamed androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy, handing on to the real
// one.
package app.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class FragmentViewModels {
    private FragmentViewModels() {
    }

    public static Lazy createLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }
}
