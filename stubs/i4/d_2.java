// Stand-in for DataStore's Preferences.Key under its short name (the preferences library is not in
// the build): a key named a; two keys with the same name are the same key.
package i4;

public final class d_2<T> {
    /** name */
    public final String a;

    public d_2(String name) {
        this.a = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d_2 && ((d_2<?>) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a;
    }
}
