// Stand-in for Firebase Remote Config's ConfigStorageClient under a short name (fields renamed):
// the app-private file (b) in the context (a) a config container is stored in.
package dl;

import android.content.Context;

public class o_2 {
    public final Context a;
    public final String b;

    public o_2(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }
}
