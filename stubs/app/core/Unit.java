// Renamed kotlin.Unit with its instance also under the short name a; kotlin.Unit is final, so this is its own singleton.
package app.core;

public final class Unit {
    public static final Unit INSTANCE = new Unit();
    public static final Unit a = INSTANCE;

    private Unit() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
