/*
 * A Dagger factory that derives a directory File from a root File supplied by rootProvider, with
 * the subdirectory picked by variant. Variant 0 gives "cache", 1 gives "cloudstorage", 2 gives
 * "_profileImages", and any other value gives "_recent". Each call fetches the root again and
 * resolves the name under it. Every case except 1 tries to create the directory before returning
 * it.
 */
package app.di3;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import kotlin.io.FilesKt;

import javax.inject.Provider;

public final class CacheDirectoryProvider implements Factory {

    public final int variant;
    public final AppModule module;
    public final Provider rootProvider;

    public CacheDirectoryProvider(AppModule appModule, Provider lazyProvider, int i) {
        this.variant = i;
        this.module = appModule;
        this.rootProvider = lazyProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        switch (this.variant) {
            case 0:
                File root = (File) this.rootProvider.get();
                AppModule appModule = this.module;
                // Calling getClass on the module throws if the module is null; its result is
                // unused.
                appModule.getClass();
                Intrinsics.checkNotNullParameter(root, "root");
                // For example, a root of /data/files resolves to /data/files/cache.
                File cacheDir = FilesKt.resolve(root, "cache");
                // mkdirs also creates any missing parents. Its boolean result is ignored, so a
                // failure to create goes unreported.
                cacheDir.mkdirs();
                return cacheDir;
            case 1:
                File root2 = (File) this.rootProvider.get();
                AppModule appModule2 = this.module;
                appModule2.getClass();
                Intrinsics.checkNotNullParameter(root2, "root");
                File cloudDir = FilesKt.resolve(root2, "cloudstorage");
                // Only the path is built; this directory may not exist yet.
                return cloudDir;
            case 2:
                AppModule appModule3 = this.module;
                File cacheRoot = (File) this.rootProvider.get();
                appModule3.getClass();
                Intrinsics.checkNotNullParameter(cacheRoot, "cacheRoot");
                File profileDir = FilesKt.resolve(cacheRoot, "_profileImages");
                profileDir.mkdirs();
                return profileDir;
            default:
                File cacheRoot2 = (File) this.rootProvider.get();
                AppModule appModule4 = this.module;
                appModule4.getClass();
                Intrinsics.checkNotNullParameter(cacheRoot2, "cacheRoot");
                File recentDir = FilesKt.resolve(cacheRoot2, "_recent");
                recentDir.mkdirs();
                return recentDir;
        }
    }
}
