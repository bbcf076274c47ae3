// Compose text's internal range helper (AnnotatedString's intersect) under a short name: whether
// the range [lStart, lEnd] meets the range [rStart, rEnd]; a zero-length range meets a range that
// holds its offset.
package g2;

public final class f_2 {
    private f_2() {
    }

    public static boolean c(int lStart, int lEnd, int rStart, int rEnd) {
        if (Math.max(lStart, rStart) < Math.min(lEnd, rEnd)) {
            return true;
        }
        return (lStart <= rStart && rEnd <= lEnd) || (rStart <= lStart && lEnd <= rEnd);
    }
}
