// Stand-in for Compose UI's CacheDrawScope under a short name (its constructor is internal there):
// the scope a cache-draw block (d1.b_2) runs in, holding the real scope it stands for when there is one.
package d1;

import androidx.compose.ui.draw.CacheDrawScope;

public final class c_2 {
    public final CacheDrawScope scope;

    public c_2(CacheDrawScope scope) {
        this.scope = scope;
    }
}
