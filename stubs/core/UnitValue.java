// Stand-in for kotlin.Unit under a given name: the one value a callback returns when it has
// nothing to give back.
package core;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
