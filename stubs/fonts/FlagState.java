// Stand-in for two single-method library types a bridge object serves under a given name: get()
// supplies its flag value (a Supplier), createTypeface makes the platform typeface for a font
// weight and style (Compose's PlatformTypefaces).
package fonts;

import android.graphics.Typeface;

public interface FlagState {
    Object get();

    Typeface createTypeface(Weight weight, int style);
}
