package build;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import com.evrinex.autocadws.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.HostRunner;

/** The resources apk that aapt makes is the one Robolectric loads, with the libraries' too. */
@RunWith(HostRunner.class)
public class ResourcesTest {
    @Test
    public void appAndLibraryResourcesResolve() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Drawing Editor", app.getString(R.string.app_name));
        assertEquals(app.getResources().getString(androidx.appcompat.R.string.abc_action_bar_home_description),
                app.getString(androidx.appcompat.R.string.abc_action_bar_home_description));
    }
}
