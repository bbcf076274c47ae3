// Stand-in for the Firebase transport's ClientMetrics under a short name (the encoded report):
// e is its empty default instance.
package wf;

public class b_2 {
    /** the empty (default) metrics */
    public static final b_2 e = new b_2();
}
