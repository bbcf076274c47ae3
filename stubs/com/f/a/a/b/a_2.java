// Universal Image Loader's memory cache (com.nostra13.universalimageloader.cache.memory.MemoryCache)
// under the short name that the drawing viewer uses: a() is keys(), b(key) remove(key), on the
// loader's own cache.
package com.f.a.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Collection;

public final class a_2 {

    public Collection<String> a() {
        return ImageLoader.getInstance().getMemoryCache().keys();
    }

    public void b(String key) {
        ImageLoader.getInstance().getMemoryCache().remove(key);
    }
}
