// Stand-in for appcompat's StandardMenuPopup under a short name: a menu in one list popup
// (t) shown from the anchor view Z; a() = whether it shows.
package m;

import android.view.View;

import n.f2_2;

public class c0_2 {
    public final f2_2 t;
    public View Z;

    public c0_2(f2_2 window, View anchor) {
        this.t = window;
        this.Z = anchor;
    }

    public boolean a() {
        return t.isShowing();
    }

    public void dismiss() {
        if (a()) {
            t.dismiss();
        }
    }
}
