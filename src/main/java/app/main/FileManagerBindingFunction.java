/*
 * Wraps MainLayoutBinding.bind as a one-argument Kotlin function reference, shared through the
 * single bindFunction instance. invoke casts its argument to View, rejects null and returns the
 * binding.
 */
package app.main;

import android.view.View;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.MainLayoutBinding;

import kotlin.jvm.functions.Function1;

public final class FileManagerBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * The arity of 1, the owner class, the name and the JVM signature describe the referenced
     * method; the flags are 0.
     */
    public static final FileManagerBindingFunction bindFunction = new FileManagerBindingFunction(1, MainLayoutBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/FileManagerFragmentBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        return MainLayoutBinding.bind(view);
    }

    public FileManagerBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
