/*
 * Zero-argument supplier for the contact-support web view fragment. Index 0 returns the fragment
 * itself. Any other index returns the fragment's view model factory.
 */
package app.ui.support;

import app.cad.canvas.ViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactSupportFragmentProvider extends Lambda implements Function0 {

    public final int index;

    public final ContactSupportWebViewFragment fragment;

    public ContactSupportFragmentProvider(final ContactSupportWebViewFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.fragment;
            default: {
                ViewModelFactory factory = this.fragment.getViewModelFactory();
                // The factory is late-initialized. A call with a nonzero index before it is set
                // throws an uninitialized-property exception.
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                    throw null;
                }
                return factory;
            }
        }
    }
}
