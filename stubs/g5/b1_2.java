// Stand-in for RecyclerView's OnScrollListener under a short name (a = onScrollStateChanged,
// b = onScrolled), on the real androidx RecyclerView.OnScrollListener.
package g5;

import androidx.recyclerview.widget.RecyclerView;

public abstract class b1_2 extends RecyclerView.OnScrollListener {
    public void a(RecyclerView recyclerView, int newState) {
    }

    public void b(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        a(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
