// Stand-in for androidx.datastore's preferencesDataStore property delegate under a short name: a is
// the name of the preferences file it keeps ("<a>.preferences_pb" under the app's datastore folder).
package h4;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
