// Stand-in for AndroidX Core's ResourcesCompat.FontCallback under a short name, extending the real
// one: j hands a retrieved typeface on to onFontRetrieved.
package k3;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public abstract class b_2 extends ResourcesCompat.FontCallback {
    public void j(Typeface typeface) {
        onFontRetrieved(typeface);
    }
}
