/*
 * Exposes ListTitleBinding.bind as a Kotlin one-argument function value through the shared BINDER
 * instance.
 */
package app.actions;

import android.view.View;

import app.ui.binding.ListTitleBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Follows the same pattern as DraftingSettingsBinder, but hands all view lookup to
 * ListTitleBinding.bind.
 */
public final class PaletteListBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * The descriptor gives the signature as returning PaletteEditableItemListFragmentBinding.
     * invoke returns whatever ListTitleBinding.bind produces.
     */
    public static final PaletteListBinder BINDER = new PaletteListBinder(1, ListTitleBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/PaletteEditableItemListFragmentBinding;", 0);

    public PaletteListBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        // A null view is rejected here before delegating.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ListTitleBinding.bind(p0);
    }
}
