// Renamed androidx.recyclerview.widget.RecyclerView.ViewHolder, handing on to the real class. The renamed
// members a child helper uses: a is the item view, j the flags (j() isTmpDetached, o()
// shouldIgnore, a(int) addFlags), p the accessibility importance saved while hidden and q the one
// pending until layout ends.
package g5;

import android.view.View;

public abstract class m1_2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    /** FLAG_IGNORE */
    static final int FLAG_IGNORE = 1 << 7;
    /** FLAG_TMP_DETACHED */
    static final int FLAG_TMP_DETACHED = 1 << 8;

    /** itemView */
    public final View a;
    /** the holder's flags */
    public int j;
    /** the item view's importantForAccessibility before it was hidden */
    public int p;
    /** the importantForAccessibility to set once layout ends, or -1 */
    public int q = -1;

    public m1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }

    /** isTmpDetached */
    public boolean j() {
        return (this.j & FLAG_TMP_DETACHED) != 0;
    }

    /** shouldIgnore */
    public boolean o() {
        return (this.j & FLAG_IGNORE) != 0;
    }

    /** addFlags */
    public void a(int flags) {
        this.j |= flags;
    }
}
