// Stand-in for a Play services result parcel under a short name: a version, a result code and the
// intent that goes with it.
package results;

import android.content.Intent;

public final class IntentResult {
    public final int version;
    public final int code;
    public final Intent intent;

    public IntentResult(int version, int code, Intent intent) {
        this.version = version;
        this.code = code;
        this.intent = intent;
    }
}
