// Renamed androidx.fragment.app.FragmentViewModelLazyKt (createViewModelLazy with extras) merged with the PrimitiveSerialDescriptor factory, handing on to the real ones.
package qe;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class FragmentViewModelLazyKt {

    private FragmentViewModelLazyKt() {
    }

    /** Fragment.createViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer): a null factory means the fragment's default one. */
    public static <VM extends ViewModel> ViewModelLazy<VM> createViewModelLazy(Fragment fragment, KClass<VM> viewModelClass,
            Function0<ViewModelStore> storeProducer, Function0<CreationExtras> extrasProducer,
            Function0<ViewModelProvider.Factory> factoryProducer) {
        return (ViewModelLazy<VM>) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass,
                storeProducer, extrasProducer, factoryProducer);
    }

    /** PrimitiveSerialDescriptor(serialName, kind). */
    public static SerialDescriptor primitiveDescriptor(String serialName, PrimitiveKind kind) {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind);
    }
}
