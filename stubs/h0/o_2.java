// Stand-in for compose-foundation's TextAnnotatorScope (internal there) under a short name: the scope a
// TextLinkScope's annotators (h0.r_2) run in, over the builder (a) of the styled text.
package h0;

public final class o_2 {
    public final g2.c_2 a;

    public o_2(g2.c_2 builder) {
        this.a = builder;
    }
}
