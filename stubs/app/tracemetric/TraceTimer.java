// Stand-in for Firebase Performance's Timer under the given names TypedHolder reads: d, the wall-clock
// start in microseconds, and c(end), the microseconds from this timer to end.
package app.tracemetric;

public class TraceTimer {
    public final long d;

    public TraceTimer(long d) {
        this.d = d;
    }

    public long c(TraceTimer end) {
        return end.d - d;
    }
}
