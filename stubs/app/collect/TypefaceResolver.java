// Stand-in for Compose's platform typeface factory under a given name: a typeface for a weight and
// a style (1 is italic).
package app.collect;

import android.graphics.Typeface;

public interface TypefaceResolver {
    Typeface resolveTypeface(TextWeight weight, int style);
}
