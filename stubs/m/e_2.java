// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo under a short name: one shown
// level of a cascading menu and its list popup a.
package m;

import n.f2_2;

public class e_2 {
    public final f2_2 a;

    public e_2(f2_2 window) {
        this.a = window;
    }
}
