// Universal Image Loader's memory cache (com.nostra13.universalimageloader.cache.memory.MemoryCache)
// under the short name that the drawing viewer uses: a() is keys(), b(key) remove(key), on the
// loader's own cache; a loader that has not been set up has cached nothing.
package com.f.a.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Collection;
import java.util.Collections;

public final class a_2 {

    public Collection<String> a() {
        final ImageLoader loader = ImageLoader.getInstance();
        return loader.isInited() ? loader.getMemoryCache().keys() : Collections.<String>emptyList();
    }

    public void b(String key) {
        final ImageLoader loader = ImageLoader.getInstance();
        if (loader.isInited()) {
            loader.getMemoryCache().remove(key);
        }
    }
}
