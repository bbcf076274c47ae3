// Stand-in for compose-foundation's LazyListItemProviderImpl (internal there) under a short name: the
// items of a lazy list's content for its state; c() is the item count, d(index) an item's key, d the
// index of each key near the first visible item.
package c0;

public final class j {
    /** state */
    public final a0_2 a;
    /** intervalContent */
    public final g_2 b;
    /** itemScope */
    public final c_2 e;
    /** keyIndexMap */
    public final aq.o_2 d;

    public j(a0_2 state, g_2 content, c_2 itemScope, aq.o_2 keyIndexMap) {
        this.a = state;
        this.b = content;
        this.e = itemScope;
        this.d = keyIndexMap;
    }

    /** getItemCount */
    public int c() {
        return this.b.a.size();
    }

    /** getKey(index) */
    public Object d(int index) {
        return this.b.a.get(index);
    }
}
