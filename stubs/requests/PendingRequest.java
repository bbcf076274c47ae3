// Stand-in for the laser distance meter SDK (not served here; no device is ever found): the list helper it builds its
// key list with.
package requests;

import java.util.ArrayList;
import java.util.Arrays;

public final class PendingRequest {
    private PendingRequest() {
    }

    public static ArrayList<String> asList(String[] values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
