// A compose-compiled content lambda under a short name: composes the content it wraps.
package d0;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class q0_2 implements Function2<Composer, Integer, Unit> {
    private final v0.a_2 content;

    public q0_2(v0.a_2 content) {
        this.content = content;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return content.invoke(composer, changed);
    }
}
