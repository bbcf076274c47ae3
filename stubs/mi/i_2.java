// Stand-in for Material's drop-down menu end icon delegate under a short name: the arrow of an
// exposed drop-down field. l = the field has focus, m = the popup's state changed since the last
// touch, r = the arrow's fade-in animator; p() = mark that change (and when), s(checked) = turn
// the arrow up (open) or down.
package mi;

import android.animation.ValueAnimator;
import android.view.View;

public class i_2 {
    public final View icon;
    public final ValueAnimator r;
    public boolean l;
    public boolean m;
    public long changedAt;

    public i_2(View icon) {
        this.icon = icon;
        this.r = ValueAnimator.ofFloat(0f, 1f);
        this.r.addUpdateListener(animation -> icon.setAlpha((Float) animation.getAnimatedValue()));
    }

    public void p() {
        m = true;
        changedAt = System.currentTimeMillis();
    }

    public void s(boolean checked) {
        icon.setActivated(checked);
        icon.setRotation(checked ? 180f : 0f);
    }
}
