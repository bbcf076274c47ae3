// androidx.lifecycle's ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY under a short name: a
// holds the real key (see u4.c_2's lookup).
package v4;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class c_2 {
    public static final c_2 a = new c_2(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY);

    public final CreationExtras.Key<String> key;

    private c_2(CreationExtras.Key<String> key) {
        this.key = key;
    }
}
