// Stand-in for the older platform's native core (libWSCore can't be had here), named in
// robolectric.properties: like the other native methods of com.evrinex.autocadws.platform
// (instrumented there), NAndroidAppManager's answer default values, but for the signed-in user,
// which is the address that the last login sent (the screens read it before anything else), and
// for the background colours of model and paper space, which it keeps (black and white at first).
package hosts;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.ContactEntryData;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(NAndroidAppManager.class)
public class PlatformNativeHost {
    private static String address = "";
    private static long modelBgColor = 0xff000000L;
    private static long paperBgColor = 0xffffffffL;

    @Implementation
    protected void jniLogin(String email, byte[] password, boolean autoLogin) {
        address = email;
    }

    @Implementation
    protected ContactEntryData jniMe() {
        return new ContactEntryData(1, address, "", "");
    }

    @Implementation
    protected long jniGetModelBgColor() {
        return modelBgColor;
    }

    @Implementation
    protected void jniSetModelBgColor(long color) {
        modelBgColor = color;
    }

    @Implementation
    protected long jniGetPaperBgColor() {
        return paperBgColor;
    }

    @Implementation
    protected void jniSetPaperBgColor(long color) {
        paperBgColor = color;
    }

    @Resetter
    public static void reset() {
        address = "";
        modelBgColor = 0xff000000L;
        paperBgColor = 0xffffffffL;
    }
}
