// Compose foundation-layout's BoxScope under a short name: Modifier.align in a box, handing on to the
// real scope.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    public Modifier a(Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
    }
}
