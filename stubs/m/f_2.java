// Stand-in for appcompat's CascadingMenuPopup under a short name: the shown menu levels t (each a
// list popup), shown from the anchor view l0; a() = whether a level shows.
package m;

import android.view.View;

import java.util.ArrayList;

public class f_2 {
    public final ArrayList t = new ArrayList();
    public View l0;

    public f_2(View anchor) {
        this.l0 = anchor;
    }

    public boolean a() {
        return t.size() > 0 && ((e_2) t.get(0)).a.isShowing();
    }

    /** Dismisses every level, the last shown first. */
    public void dismiss() {
        for (int i = t.size() - 1; i >= 0; i--) {
            e_2 level = (e_2) t.get(i);
            if (level.a.isShowing()) {
                level.a.dismiss();
            }
        }
    }
}
