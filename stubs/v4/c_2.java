// androidx.lifecycle's ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY under a short name (a).
package v4;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class c_2 {
    public static final CreationExtras.Key<String> a = ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY;

    private c_2() {
    }
}
