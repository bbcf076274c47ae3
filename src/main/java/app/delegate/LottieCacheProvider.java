/*
 * One application Context, held in the single appContext field, serves as the shared state for
 * several unrelated helpers. The initializer hands a posted task to a private single-thread
 * executor. createComponent wires a graph of providers from that context. Other methods check
 * whether the binder caller is an instant app, build variable-font typefaces, and copy a stream
 * into a temp file inside a network cache directory. The constructors set the context, or leave it
 * null, and createComponent refuses to run while it is null.
 */
package app.delegate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Binder;

import com.google.android.gms.common.internal.Preconditions;
import collection.CollectionStrings;
import component.ComponentFactory;
import component.ComponentGraph;
import component.FlagFactory;
import component.ValueFactory;
import content.ContentFactory;
import content.LinkFactory;
import androidx.compose.ui.unit.AndroidDensity_androidKt;
import factory.CombinedFactory;
import factory.ProviderFactory;
import font.FontRequest;
import font.PaintHolder;
import format.SettingFormatter;
import inject.Providers;
import instance.IndexedProvider;
import com.google.android.gms.common.wrappers.InstantApps;
import loader.InitCallback;
import export.ExportFormat;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import resource.ResourceFactory;
import startup.Initializer;
import app.util.NamedThreadFactory;
import typeface.FontLoader;
import androidx.compose.ui.unit.Density;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LottieCacheProvider implements Initializer {
    public Context appContext;

    /**
     * Each run of non-word characters is removed: input "a/b c" with an extension of ".json" and
     * isTemp true gives "lottie_cache_abc.temp.json", and with isTemp false it gives
     * "lottie_cache_abc.json".
     */
    public static String cacheFileName(String input, ExportFormat format, boolean isTemp) {
        String ext = format.extension;
        String safeName = input.replaceAll("\\W+", "");
        return "lottie_cache_" + safeName + (isTemp ? ".temp".concat(ext) : ext);
    }

    /**
     * Stores the context exactly as given, without switching to the application context; the short
     * argument is ignored.
     */
    public LottieCacheProvider(Context context, short unused) {
        super();
        this.appContext = context;
    }

    @Override
    public void initialize(InitCallback callback) {
        // With a core size of 0, a maximum of 1 and an unbounded deque, queued work runs one item
        // at a time on at most one thread, and that thread ends after 15 idle seconds.
        NamedThreadFactory factory = new NamedThreadFactory("EmojiCompatInitializer", 1);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
            0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), factory);
        executor.allowCoreThreadTimeOut(true);
        // The executor itself is passed into the posted task together with the callback.
        executor.execute(new androidx.fragment.app.PostedTask(this, callback, executor, 6));
    }

    /**
     * Throws IllegalStateException when no context was set. The order of steps matters: every
     * factory reads component fields assigned earlier, for example analyticsFactory must be stored
     * before it is read back into the combined component provider.
     */
    public ComponentGraph createComponent() {
        Context context = this.appContext;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        ComponentGraph component = new ComponentGraph();
        component.applicationProvider = Providers.singleton(ValueFactory.instance);
        IndexedProvider contextProvider = new IndexedProvider(1, context);
        component.contextProvider = contextProvider;
        IndexedProvider cacheProvider0 = new IndexedProvider(0, contextProvider);
        component.cacheProvider = Providers.singleton(new CombinedFactory(contextProvider, cacheProvider0, 1));
        component.analyticsFactory = new ProviderFactory(contextProvider, 1);
        Provider analyticsProvider0 = Providers.singleton(new ProviderFactory(contextProvider, 0));
        ProviderFactory analyticsFactory = component.analyticsFactory;
        component.componentProvider = Providers.singleton(new CombinedFactory(analyticsFactory, analyticsProvider0, 0));
        ComponentFactory componentFactory1 = new ComponentFactory(contextProvider, component.componentProvider, new FlagFactory(1), 1);
        ResourceFactory resourceFactory = new ResourceFactory(component.applicationProvider, component.cacheProvider, componentFactory1, component.componentProvider, component.componentProvider);
        ContentFactory contentFactory = new ContentFactory(contextProvider, component.cacheProvider, component.componentProvider, componentFactory1, component.applicationProvider, component.componentProvider, component.componentProvider);
        LinkFactory linkFactory = new LinkFactory(component.applicationProvider, component.componentProvider, componentFactory1, component.componentProvider);
        component.typefaceProvider = Providers.singleton(new ComponentFactory(resourceFactory, contentFactory, linkFactory, 0));
        return component;
    }

    /**
     * Lookup failures from the package manager propagate as NameNotFoundException.
     */
    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.appContext.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * A call from this process itself is checked against the own context. Any other caller uid is
     * resolved to a package name first, and a uid with no name yields false.
     */
    public boolean isCallerInstantApp() {
        Context context = this.appContext;
        int callingUid = Binder.getCallingUid();
        if (callingUid == android.os.Process.myUid()) {
            return InstantApps.isInstantApp(context);
        }
        String nameForUid = context.getPackageManager().getNameForUid(callingUid);
        if (nameForUid != null) {
            return context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    /**
     * A null request fails the instanceof test and yields null. With no variation axes, the loaded
     * base typeface is returned unchanged.
     */
    public Typeface createTypeface(FontRequest request) {
        Context context = this.appContext;
        Typeface typeface = null;
        if (request instanceof FontRequest) {
            Typeface base = FontLoader.load(request.query, context);
            Intrinsics.checkNotNull(base);
            ArrayList axes = request.settings.axes;
            ThreadLocal paintCache = PaintHolder.threadPaint;
            if (base != null) {
                if (axes.isEmpty()) {
                    typeface = base;
                } else {
                    // Reuse a per-thread Paint to apply the variation settings to the base typeface
                    Paint paint = (Paint) paintCache.get();
                    if (paint == null) {
                        paint = new Paint();
                        paintCache.set(paint);
                    }
                    paint.setTypeface(base);
                    Density density = AndroidDensity_androidKt.Density(context);
                    // Each axis is formatted with the context's screen density, the results are
                    // joined into one settings string, and the typeface is then read back from the
                    // paint.
                    paint.setFontVariationSettings(CollectionStrings.joinToString(axes, null, new SettingFormatter(2, density), 31));
                    typeface = paint.getTypeface();
                }
            }
        }
        return typeface;
    }

    /**
     * A plain file occupying the directory's path is deleted so that mkdirs can create the
     * directory. The results of delete and mkdirs are not checked.
     */
    public File getNetworkCacheDir() {
        File cacheDir = new File(appContext.getCacheDir(), "lottie_network_cache");
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * Always writes under the temp variant of the name and copies in 1 KB chunks. FileOutputStream
     * truncates any existing file with that name. The nested finally blocks close the output
     * before the input, and the input is closed even when opening the output throws.
     */
    public File saveStreamToCache(String input, InputStream inputStream, ExportFormat format) throws IOException {
        String name = cacheFileName(input, format, true);
        File dir = getNetworkCacheDir();
        File file = new File(dir, name);
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            } finally {
                out.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    /**
     * Types 1 to 3 store the application context directly. Any other type first requires both the
     * context and its application context to be non-null, and Preconditions.checkNotNull throws
     * NullPointerException otherwise.
     */
    public LottieCacheProvider(Context context, int type) {
        super();
        switch (type) {
            case 1:
                this.appContext = context.getApplicationContext();
                return;
            case 2:
                this.appContext = context.getApplicationContext();
                return;
            case 3:
                this.appContext = context.getApplicationContext();
                return;
            default:
                Preconditions.checkNotNull(context);
                Context applicationContext = context.getApplicationContext();
                Preconditions.checkNotNull(applicationContext);
                this.appContext = applicationContext;
                return;
        }
    }

    /**
     * Leaves appContext null, so createComponent throws until the field is assigned.
     */
    public LottieCacheProvider() {
    }
}
