// Stand-in for vectordrawable's AnimatedVectorDrawableCompat under a short name, as its animator
// listener reads it: a drawable whose p holds the animation callbacks told when it starts and
// ends.
package q5;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public abstract class f_2 extends Drawable {
    public final ArrayList p = new ArrayList();
}
