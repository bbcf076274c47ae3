/*
 * The tests start each of the two cores on the Robolectric application, then call their static
 * service classes directly. They check storage, preferences, localized strings and screen metrics
 * against what the app and device report. The older core has its initialized flag cleared before
 * initialize so the call runs for this test. The SDK core is started through its own initialize
 * with an empty map, an empty string and two nulls. Screen values are read only after
 * initializeScreen has been called.
 */
package parts.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.lanvavex.core.CadCore;
import com.lanvavex.core.Services.ADDictionaryServices;
import com.lanvavex.core.Services.ADResourceServices;
import com.lanvavex.core.Services.ADStorageServices;
import com.lanvavex.core.Services.AndroidGraphicsServices;
import com.lanvavex.core.Services.AndroidLocalizationServices;

import java.io.File;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import start.HostRunner;

/** The older viewer's core starts on the app and its services answer it from the device. */
@RunWith(HostRunner.class)
public class CoreServicesTest {
    @Test
    public void theCoreStartsAndItsServicesAnswerFromTheDevice() {
        Context app = RuntimeEnvironment.getApplication();
        // The template name put in the config is what getNewFileTemplateName returns afterwards.
        HashMap<String, Object> config = new HashMap<>();
        config.put(CadCore.CONFIG_KEY_NEW_FILE_TEMPLATE, "blank.dwt");
        CadCore.mIsInitialized = false; // a fresh process: the core starts once per process
        CadCore.initialize(app, config, null, null);

        assertTrue(CadCore.isInitialized());
        assertEquals("blank.dwt", CadCore.getNewFileTemplateName());
        // storage: the app's own folders; the bundled resources are unpacked there
        String dir = ADStorageServices.getApplicationDirPath();
        assertTrue(ADStorageServices.directoryExists(dir));
        assertTrue(new File(dir, ADResourceServices.RESOURCES_FOLDER).isDirectory());
        // writeFile is asked for 20000 bytes at offset 0 under drawings. The length check then
        // proves, through java.io.File, that a file of exactly that size exists.
        assertTrue(ADStorageServices.writeFile(dir + "/drawings/a.bin", 20000, 0));
        assertEquals(20000, new File(dir, "drawings/a.bin").length());
        assertTrue(ADStorageServices.readFile(dir + "/drawings/a.bin", 0));
        // dictionary: the core's settings in shared preferences
        ADDictionaryServices.setPreferencesInt("units", 4);
        assertEquals(4, ADDictionaryServices.getPreferencesInt("units", 0));
        // The key appears in the listing with a trailing semicolon, so the check looks for
        // "units;" rather than "units".
        assertTrue(ADDictionaryServices.listAllKeys().contains("units;"));
        // localization: the app's strings by name, "" for an unknown one
        assertEquals("%1$s %2$s", AndroidLocalizationServices.getLocalizedString("format_units"));
        // An unknown name gives back an empty string.
        assertEquals("", AndroidLocalizationServices.getLocalizedString("no_such_text"));
        // graphics: the screen's size in pixels
        AndroidGraphicsServices.initializeScreen();
        // The width is compared with the display metrics of the same application the core was
        // started on.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, AndroidGraphicsServices.getScreenWidthPixels());
    }

    @Test
    public void theSdkVersionOfTheCoreStartsOnTheSameServices() {
        Context app = RuntimeEnvironment.getApplication();
        // This is a separate CadCore class with its own services, started on the same application
        // context.
        com.evrinex.autocad360.cadviewer.sdk.CadCore.initialize(app, new HashMap<>(), "", null, null);

        assertTrue(com.evrinex.autocad360.cadviewer.sdk.CadCore.isInitialized());
        String dir = com.evrinex.autocad360.cadviewer.sdk.Services.ADStorageServices.getApplicationDirPath();
        assertTrue(new File(dir, "resources").isDirectory());
        assertEquals("%s°", com.evrinex.autocad360.cadviewer.sdk.Services.AndroidLocalizationServices.getLocalizedString("format_degrees"));
        // the core's platform services read the same context
        assertEquals("%1$s, %2$s", com.evrinex.autocad360.cadviewer.platform.services.localization.AndroidLocalizationServices.getLocalizedString("format_accurate_editing"));
        com.evrinex.autocad360.cadviewer.platform.services.graphics.AndroidGraphicsServices.initializeScreen();
        // xdpi is a float, so it is compared within 0.01.
        assertEquals(app.getResources().getDisplayMetrics().xdpi, com.evrinex.autocad360.cadviewer.platform.services.graphics.AndroidGraphicsServices.getScreenXDpi(), 0.01);
    }
}
