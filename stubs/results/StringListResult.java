// Stand-in for a Play services result parcel under a short name: a value and a list of names.
package results;

import java.util.ArrayList;

public final class StringListResult {
    public final String value;
    public final ArrayList<String> names;

    public StringListResult(String value, ArrayList<String> names) {
        this.value = value;
        this.names = names;
    }
}
