// Stand-in for a multiplatform logger's configuration under a short name (members renamed): b is
// the list of log writers (o6.e_2) each message goes to.
package o6;

import java.util.List;

public class d_2 {
    public final List b;

    public d_2(List writers) {
        this.b = writers;
    }
}
