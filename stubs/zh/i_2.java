// Stand-in for Material's FloatingActionButtonImpl under a short name, with the show/hide state its
// animator listener sets: r the animation state (0 none, 2 showing), l the running animator, and s
// the button whose a(visibility, fromUser) is its internalSetVisibility.
package zh;

import android.animation.Animator;
import android.view.View;

public class i_2 {
    public int r;
    public Animator l;
    public final Button s;

    public i_2(View button) {
        this.s = new Button(button);
    }

    /** The floating action button as the state changes its visibility. */
    public static final class Button {
        private final View view;

        Button(View view) {
            this.view = view;
        }

        public void a(int visibility, boolean fromUser) {
            view.setVisibility(visibility);
        }
    }
}
