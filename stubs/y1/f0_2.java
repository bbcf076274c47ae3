// Stand-in for Compose's AlignmentLines under a short name: d whether they were used during the
// current layout pass, e during the previous one.
package y1;

public final class f0_2 {
    /** usedDuringParentLayout */
    public boolean d;
    /** previousUsedDuringParentLayout */
    public boolean e;
}
