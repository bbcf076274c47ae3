// Stand-in for DataStore 1.0's internal State.Final under its short name: the store is closed,
// with the exception a that ended it.
package f4;

public final class f_2 extends z_2 {
    public final Throwable a;

    public f_2(Throwable finalException) {
        this.a = finalException;
    }
}
