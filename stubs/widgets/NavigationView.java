// Stand-in for Material's NavigationView with the renamed internals its inset-scrim layout listener
// uses, on the real com.google.android.material.navigation.NavigationView: l0 = the scratch screen
// location, x = its menu presenter (ai.u_2: menu view, header, behind-status-bar flag, top padding),
// o0/p0 = top/bottom inset scrims on; the left and right inset foregrounds are kept as flags.
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class NavigationView extends com.google.android.material.navigation.NavigationView {
    public final int[] l0 = new int[2];
    public final ai.u_2 x;
    public boolean o0 = true;
    public boolean p0 = true;
    public boolean drawLeftInsetForeground;
    public boolean drawRightInsetForeground;

    public NavigationView(Context context) {
        super(context);
        Object presenter = Reflect.get(com.google.android.material.navigation.NavigationView.class, this, "presenter");
        Class<?> presenterClass = presenter.getClass();
        Object menuView = Reflect.get(presenterClass, presenter, "menuView");
        LinearLayout header = (LinearLayout) Reflect.get(presenterClass, presenter, "headerLayout");
        this.x = new ai.u_2(menuView != null ? (View) menuView : this, header);
        this.x.t0 = (Boolean) Reflect.get(presenterClass, presenter, "isBehindStatusBar");
        this.x.v0 = (Integer) Reflect.get(presenterClass, presenter, "paddingTopDefault");
    }

    public void setDrawLeftInsetForeground(boolean draw) {
        if (drawLeftInsetForeground != draw) {
            drawLeftInsetForeground = draw;
            invalidate();
        }
    }

    public void setDrawRightInsetForeground(boolean draw) {
        if (drawRightInsetForeground != draw) {
            drawRightInsetForeground = draw;
            invalidate();
        }
    }
}
