// Short name of androidx.transition's AutoTransition (fade out, move, fade in).
package i0.y;

import androidx.transition.AutoTransition;

public class a extends h {
    public a() {
        super(new AutoTransition());
    }
}
