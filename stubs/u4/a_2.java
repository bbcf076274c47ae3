// androidx.lifecycle's CreationExtras.Empty under a short name: b is its instance, handed on
// from the real library.
package u4;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class a_2 {
    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;

    private a_2() {
    }
}
