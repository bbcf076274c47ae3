// Stand-in for RecyclerView's fast scroller under a short name (package-private in the library):
// the sizes and state its scroll listener updates; s is the list, v the state, g(state) sets it.
package g5;

import androidx.recyclerview.widget.RecyclerView;

public class u_2 {
    public int a;
    public int k;
    public int l;
    public int n;
    public int o;
    public int q;
    public int r;
    public RecyclerView s;
    public boolean t;
    public boolean u;
    public int v;

    public void g(int state) {
        v = state;
    }
}
