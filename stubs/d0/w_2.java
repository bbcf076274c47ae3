// Stand-in for compose-foundation's LazyLayoutItemContentFactory.CachedItemContent (internal there)
// under a short name: the content cached for the item of key a, last seen at index c.
package d0;

public final class w_2 {
    /** key */
    public final Object a;
    /** the index the key was last found at */
    public int c;

    public w_2(Object key, int index) {
        this.a = key;
        this.c = index;
    }
}
