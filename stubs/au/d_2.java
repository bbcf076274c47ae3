// Stand-in for LaunchDarkly's anonymous-key context modifier under a short name (fields renamed):
// e is the persistent data store its generated context keys are kept in.
package au;

import androidx.lifecycle.j1_2;

public class d_2 {
    public final j1_2 e;

    public d_2(j1_2 store) {
        this.e = store;
    }
}
