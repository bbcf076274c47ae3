/*
 * Zero-argument suppliers for SettingsFragment's view model setup. Kind 0 returns the fragment
 * itself. Any other kind returns its viewModelFactory and throws if that field was never set.
 */
package app.settings2;

import app.cad.canvas.ViewModelFactory;
import com.evrinex.autocadws.ui.filemanager.settings.SettingsFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModelFactoryProvider extends Lambda implements Function0 {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsViewModelFactoryProvider(SettingsFragment settingsFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment;
            default:
                // Must be assigned before the view model is first requested, or this throws
                // UninitializedPropertyAccessException.
                ViewModelFactory viewModelFactory = this.fragment.viewModelFactory;
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
        }
    }
}
