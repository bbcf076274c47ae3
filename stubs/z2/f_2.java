// Stand-in for ConstraintLayout's ConstraintWidgetContainer under a short name: t0 its children,
// c0/d0 its minimum width/height, w0 the optimization level, v0 its dependency graph (b: the graph
// must be rebuilt); V lays the children out again (marks the graph for a rebuild).
package z2;

import java.util.ArrayList;

public class f_2 extends e_2 {
    /** DependencyGraph */
    public static final class DependencyGraph {
        /** mNeedBuildGraph */
        public boolean b = true;
    }

    /** mChildren */
    public final ArrayList<e_2> t0 = new ArrayList<>();
    /** mMinWidth */
    public int c0;
    /** mMinHeight */
    public int d0;
    /** mOptimizationLevel */
    public int w0;
    /** mDependencyGraph */
    public final DependencyGraph v0 = new DependencyGraph();

    /** layout: the children are measured again against a rebuilt graph. */
    public void V() {
        this.v0.b = true;
    }
}
