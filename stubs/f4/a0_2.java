// Stand-in for DataStore 1.0's internal State.UnInitialized under its short name: nothing read yet.
package f4;

public final class a0_2 extends z_2 {
    public static final a0_2 INSTANCE = new a0_2();

    private a0_2() {
    }
}
