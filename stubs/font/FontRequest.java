// Compose's device font (DeviceFontFamilyNameFont) under a given name: the family name looked up on the device
// (query) and its variation settings (FontVariation.Settings, the axes a list of FontVariation.Setting).
package font;

import androidx.compose.ui.text.font.FontVariation;

import java.util.ArrayList;
import java.util.List;

public final class FontRequest {
    public final String query;
    public final Settings settings;

    public FontRequest(String query, Settings settings) {
        this.query = query;
        this.settings = settings;
    }

    public static final class Settings {
        public final ArrayList axes;

        public Settings(List<FontVariation.Setting> axes) {
            this.axes = new ArrayList(axes);
        }
    }
}
