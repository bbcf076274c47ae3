// Stand-in for SQLDelight's AndroidPreparedStatement under a short name: a statement the driver
// compiled (j5.h_2), in a, to bind and run.
package c6;

public final class b_2 {
    public final j5.h_2 a;

    public b_2(j5.h_2 statement) {
        this.a = statement;
    }
}
