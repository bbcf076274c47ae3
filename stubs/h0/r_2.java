// Stand-in for compose-foundation's TextLinkScope (internal there) under a short name: a the text it
// was made with, c the text last built from it (null until then), d the annotators that style it, each
// run on a TextAnnotatorScope (h0.o_2) in list order.
package h0;

import kotlin.jvm.functions.Function1;

public final class r_2 {
    /** initialText */
    public final g2.e_2 a;
    /** text */
    public g2.e_2 c;
    /** annotators */
    public final x0.p_2<Function1<o_2, ?>> d = new x0.p_2<>();

    public r_2(g2.e_2 text) {
        this.a = text;
    }
}
