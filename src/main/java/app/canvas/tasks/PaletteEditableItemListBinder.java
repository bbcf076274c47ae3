/*
 * A singleton function object that turns a root View into a ListTitleBinding by delegating to
 * ListTitleBinding.bind. TraceListFragment passes it to viewBinding.
 */
package app.canvas.tasks;

import android.view.View;

import app.ui.binding.ListTitleBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PaletteEditableItemListBinder extends FunctionReferenceImpl  implements Function1 {
    /**
     * Single shared instance. The arguments record arity 1, the owner class and the bind signature
     * for the function-reference base class.
     */
    public static final PaletteEditableItemListBinder instance = new PaletteEditableItemListBinder(1, ListTitleBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/PaletteEditableItemListFragmentBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view is rejected before binding is attempted.
        Intrinsics.checkNotNullParameter(view, "p0");
        return ListTitleBinding.bind(view);
    }

    public PaletteEditableItemListBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
