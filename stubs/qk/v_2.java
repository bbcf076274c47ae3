// Stand-in for Firebase Performance's device cache under a short name (DispatchRunnable case 11): a
// holds its shared preferences once fetched.
package qk;

import android.content.SharedPreferences;

public class v_2 {
    public SharedPreferences a;
}
