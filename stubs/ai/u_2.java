// Stand-in for Material's NavigationMenuPresenter under a short name: d = the menu view, e = the
// header layout, t0 = whether the view sits behind the status bar, v0 = the default top padding.
package ai;

import android.view.View;
import android.widget.LinearLayout;

public class u_2 {
    public final View d;
    public final LinearLayout e;
    public boolean t0;
    public int v0;

    public u_2(View menuView, LinearLayout headerLayout) {
        this.d = menuView;
        this.e = headerLayout;
    }
}
