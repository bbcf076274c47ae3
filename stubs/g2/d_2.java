// Stand-in for Compose text's AnnotatedString.Range under a short name: the annotation a over the
// characters from b to c (exclusive), under tag d.
package g2;

public final class d_2<T> {
    /** item */
    public final T a;
    /** start */
    public final int b;
    /** end */
    public final int c;
    /** tag */
    public final String d;

    public d_2(T item, int start, int end, String tag) {
        this.a = item;
        this.b = start;
        this.c = end;
        this.d = tag;
    }
}
