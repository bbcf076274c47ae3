package parts.filebrowser;

import com.evrinex.autocadws.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import start.HostRunner;

/** Signed in, the file manager lists the storages the account's session connects (through the storage core). */
@RunWith(HostRunner.class)
@Config(instrumentedPackages = {"imp.android"})
public class SourcesTest {
    @Test
    public void theAccountsStoragesAreListed() {
        FileManagerRun run = new FileManagerRun();
        try {
            run.row(R.id.name, "Drawings");
            run.row(R.id.name, "Local");
            run.row(R.id.name, "Add");
        } finally {
            run.close();
        }
    }
}
