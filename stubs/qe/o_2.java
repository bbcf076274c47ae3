// Renamed androidx.fragment.app.FragmentViewModelLazyKt member (p is createViewModelLazy with extras, as the renamed lazy j1_2) and, under the same short name, kotlinx.serialization.descriptors.SerialDescriptorsKt (c is PrimitiveSerialDescriptor, i is buildSerialDescriptor, j buildSerialDescriptor with no elements), Material's MaterialColors (z is the colour of a theme attribute) and J, Fragment.requestPermissions with a request code, handing on to the real libraries.
package qe;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j1_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

public final class o_2 {

    private o_2() {
    }

    /** Fragment.createViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer). */
    public static <VM extends ViewModel> j1_2<VM> p(Fragment fragment, KClass<VM> viewModelClass,
            Function0<ViewModelStore> storeProducer, Function0<CreationExtras> extrasProducer,
            Function0<ViewModelProvider.Factory> factoryProducer) {
        return new j1_2<>(FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer));
    }

    /** PrimitiveSerialDescriptor(serialName, kind). */
    public static SerialDescriptor c(String serialName, PrimitiveKind kind) {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind);
    }

    /** buildSerialDescriptor(serialName, kind, typeParameters) with no elements. */
    public static SerialDescriptor j(String serialName, SerialKind kind, SerialDescriptor[] typeParameters) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder -> kotlin.Unit.INSTANCE);
    }

    /** MaterialColors.getColor(context, attr): the colour the context's theme gives the attribute. */
    public static int z(int colorAttributeResId, android.content.Context context) {
        return com.google.android.material.color.MaterialColors.getColor(context, colorAttributeResId, 0);
    }

    /** buildSerialDescriptor(serialName, kind, typeParameters, builderAction). */
    public static SerialDescriptor i(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, kotlin.jvm.functions.Function1 builderAction) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builderAction);
    }

    /**
     * Asks the fragment's activity for runtime permissions under a request code
     * (Fragment.requestPermissions). The request itself doesn't use the flag.
     */
    @SuppressWarnings("deprecation")
    public static void J(Fragment fragment, int requestCode, String[] permissions, boolean flag) {
        fragment.requestPermissions(permissions, requestCode);
    }
}
