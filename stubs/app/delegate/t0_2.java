// Stand-in for the measurement service's file-system part under a short name: the directory its
// files live in.
package app.delegate;

import java.io.File;

public class t0_2 {
    public final File directory;

    public t0_2(File directory) {
        this.directory = directory;
    }
}
