/*
 * Builds one cloud service object, chosen by kind, from two values drawn from its providers on
 * every get. Kinds 0 to 2 read an AcadAuth and an Environment and return an AcadDMProvider,
 * RecentFileProvider or ShareLinkProvider. Any other kind reads a Context and a File and returns a
 * CloudStorage on that file's path. The two provider fields keep the same names in every branch,
 * even where they carry the Context and the File.
 */
package app.dependencies;

import android.content.Context;

import com.evrinex.autocad.crosscloudfs.acaddm.AcadDMProvider;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.recentfile.RecentFileProvider;
import com.evrinex.autocad.crosscloudfs.sharelink.ShareLinkProvider;
import com.evrinex.autocad.services.auth.AcadAuth;
import com.evrinex.autocad.services.common.Environment;


import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.di3.AppModule;

public final class ServiceProviderFactory implements dagger.internal.Factory {
    public final     int       kind;
    /**
     * Typed Object and cast to AppModule in each branch. ServiceComponent passes its AppModule
     * with kind 3, which selects the CloudStorage branch.
     */
    public final     Object module;
    public final javax.inject.Provider authProvider;
    public final     javax.inject.Provider environmentProvider;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:  {
                AppModule module = (AppModule) this.module;
                // Both providers are read before the module check, so their objects are obtained
                // even when module is null.
                AcadAuth auth = (AcadAuth) authProvider.get();
                Environment environment = (Environment) environmentProvider.get();
                module.getClass();
                // The parameter checks throw, naming acadAuth or environment, when a provider
                // yields null, before any service object is built.
                Intrinsics.checkNotNullParameter(auth, "acadAuth");
                Intrinsics.checkNotNullParameter(environment, "environment");
                return new AcadDMProvider(auth, environment, false);
            }
            case 1:  {
                AppModule module = (AppModule) this.module;
                AcadAuth auth = (AcadAuth) authProvider.get();
                Environment environment = (Environment) environmentProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(auth, "acadAuth");
                Intrinsics.checkNotNullParameter(environment, "environment");
                return new RecentFileProvider(auth, environment);
            }
            case 2:  {
                AppModule module = (AppModule) this.module;
                AcadAuth auth = (AcadAuth) authProvider.get();
                Environment environment = (Environment) environmentProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(auth, "acadAuth");
                Intrinsics.checkNotNullParameter(environment, "environment");
                return new ShareLinkProvider(auth, environment, false);
            }
            default:  {
                AppModule module = (AppModule) this.module;
                // Here authProvider must supply a Context and environmentProvider a File, or the
                // casts throw ClassCastException. ServiceComponent passes the app component's
                // context provider and the cache directory from CacheDirectoryProvider kind 1.
                Context context = (Context) authProvider.get();
                File file = (File) environmentProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(file, "cloudStorageRoot");
                // CloudStorage receives the root as the string File.getPath returns, which is the
                // path exactly as the File was constructed.
                String path = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                return new CloudStorage(path);
            }
        }
    }

    public ServiceProviderFactory(Object module, javax.inject.Provider authProvider, javax.inject.Provider environmentProvider, int i) {
        kind = i;
        this.module = module;
        this.authProvider = authProvider;
        this.environmentProvider = environmentProvider;
    }
}
