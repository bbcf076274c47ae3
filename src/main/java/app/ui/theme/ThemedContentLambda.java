/*
 * Serves as the restart block that applyTheme registers, so Compose can rerun that function on
 * recomposition. It keeps the dark-theme flag and the content it was given. When invoked, it calls
 * applyTheme with those two values and with flags computed by n0.d_2.S(49).
 */
package app.ui.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import v0.a_2;

public final class ThemedContentLambda extends Lambda implements Function2 {
    public final boolean $darkTheme;
    public final a_2 $content;

    public ThemedContentLambda(boolean z, a_2 composableContent, int i) {
        super(2);
        this.$darkTheme = z;
        this.$content = composableContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = n0.d_2.S(49);
        boolean z = this.$darkTheme;
        a_2 composableContent = this.$content;
        AppTheme.applyTheme(z, composableContent, composer, changed);
        return Unit.INSTANCE;
    }
}
