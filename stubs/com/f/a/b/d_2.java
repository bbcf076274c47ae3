// Universal Image Loader's ImageLoader (com.nostra13.universalimageloader.core.ImageLoader) under
// the short name that the drawing viewer uses: a() is getInstance(), b() whether it has been set up
// (isInited), and the field b its configuration, whose n is the memory cache and o the disk cache
// (o.a(uri) the cached file). Each hands on to the real library; a loader that has not been set up
// has cached nothing.
package com.f.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public final class d_2 {

    private static final d_2 INSTANCE = new d_2();

    public final Configuration b = new Configuration();

    private d_2() {
    }

    public static d_2 a() {
        return INSTANCE;
    }

    public boolean b() {
        return ImageLoader.getInstance().isInited();
    }

    public static final class Configuration {
        public final com.f.a.a.b.a_2 n = new com.f.a.a.b.a_2();
        public final DiskCache o = new DiskCache();
    }

    public static final class DiskCache {
        public File a(String imageUri) {
            final ImageLoader loader = ImageLoader.getInstance();
            return loader.isInited() ? loader.getDiskCache().get(imageUri) : null;
        }
    }
}
