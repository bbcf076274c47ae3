// Compose UI's PointerInputChange under a short name: a is the real change it stands for.
package s1;

import androidx.compose.ui.input.pointer.PointerInputChange;

public final class o_2 {
    public final PointerInputChange a;

    public o_2(PointerInputChange change) {
        this.a = change;
    }
}
