// Stand-in for the localization dictionary of the older platform's native core (libWSCore can't
// be had here), named in robolectric.properties: it keeps the current language and the values
// set per language, and answers a key that has no value with the key itself.
package hosts;

import com.evrinex.autocadws.platform.services.localization.AndroidLocalizationServices;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(AndroidLocalizationServices.class)
public class PlatformLocalizationHost {
    private static final Map<String, Map<String, String>> values = new HashMap<>();
    private static String language = "en";

    @Implementation
    protected void jniSetCurrentLanguage(String currentLanguage) {
        language = currentLanguage;
    }

    @Implementation
    protected String jniGetCurrentLanguage() {
        return language;
    }

    @Implementation
    protected void jniSetLocalizedValue(String valueLanguage, String key, String value) {
        values.computeIfAbsent(valueLanguage, l -> new HashMap<>()).put(key, value);
    }

    @Implementation
    protected String jniGetValue(String key) {
        return values.getOrDefault(language, new HashMap<>()).getOrDefault(key, key);
    }

    @Resetter
    public static void reset() {
        values.clear();
        language = "en";
    }
}
