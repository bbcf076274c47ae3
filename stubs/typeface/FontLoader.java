// Compose's on-device font lookup by family name under a given name: the platform typeface of that name.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface load(String familyName, Context context) {
        Typeface typeface = Typeface.create(familyName, Typeface.NORMAL);
        // An unknown name falls back to the default family; that is not the font asked for.
        if (typeface == null || typeface.equals(Typeface.DEFAULT) && !"sans-serif".equals(familyName)) {
            return null;
        }
        return typeface;
    }
}
