// Short name of kotlin.Unit, its instance named a; kotlin.Unit is final, so this is its own singleton.
package ao;

public final class a0_2 {
    public static final a0_2 a = new a0_2();

    private a0_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
