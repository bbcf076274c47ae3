// Stand-in for RecyclerView's ChildHelper.Callback under a short name: a is the RecyclerView whose
// children it reaches, B0 the child attach listeners registered through it (RecyclerView keeps its
// own list private), each also handed on to the RecyclerView.
package g5;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class o0_2 {
    /** the RecyclerView */
    public final RecyclerView a;
    /** the child attach listeners added through this callback */
    public final ArrayList<RecyclerView.OnChildAttachStateChangeListener> B0 = new ArrayList<>();

    public o0_2(RecyclerView recyclerView) {
        this.a = recyclerView;
    }

    /** addOnChildAttachStateChangeListener, kept here too. */
    public void addOnChildAttachStateChangeListener(RecyclerView.OnChildAttachStateChangeListener listener) {
        this.B0.add(listener);
        this.a.addOnChildAttachStateChangeListener(listener);
    }
}
