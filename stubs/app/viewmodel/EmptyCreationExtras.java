// Renamed androidx.lifecycle.viewmodel.CreationExtras.Empty (INSTANCE), handing on to the real object.
package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class EmptyCreationExtras {
    public static final CreationExtras INSTANCE = CreationExtras.Empty.INSTANCE;

    private EmptyCreationExtras() {
    }
}
