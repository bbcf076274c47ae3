// Mixpanel's view-crawler PathElement under a short name with renamed fields: a is the prefix
// (1 searches all descendants), b the view class name, c the index among matches (-1 any),
// d the view id (-1 any), e the content description and f the tag.
package jm;

public final class i_2 {
    public final int a;
    public final String b;
    public final int c;
    public final int d;
    public final String e;
    public final String f;

    public i_2(int a, String b, int c, int d, String e, String f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
