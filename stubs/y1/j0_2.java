// Stand-in for Compose's LookaheadPassDelegate under a short name: o0 whether a layout is pending.
package y1;

public final class j0_2 {
    /** layoutPending */
    public boolean o0;
}
