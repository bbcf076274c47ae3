/*
 * Supplies one of two app-wide objects picked by kind. Kind 0 yields the instance from
 * FirebaseCrashlytics.getInstance, and any other value builds a content Uri for search
 * suggestions.
 */
package app.dependencies;

import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.di3.AppModule;

import kotlin.jvm.internal.Intrinsics;

public final class CommonSingletonFactory implements dagger.internal.Factory {
    public final int       kind;
    public final AppModule module;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Calling getClass on a null module throws NullPointerException, so a factory
                // built without its module fails before it returns anything.
                module.getClass();
                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                return instance;
            default:
                module.getClass();
                // A new Uri is built on every call, with the suggestion provider's class name as
                // authority and the single path segment suggestions.
                Uri uri = new Uri.Builder().scheme("content")
                        .authority("com.evrinex.autocadws.ui.filemanager.search.SearchSuggestionProvider")
                        .appendPath("suggestions").build();
                Intrinsics.checkNotNullExpressionValue(uri, "build(...)");
                return uri;
        }
    }

    public CommonSingletonFactory(AppModule module, int kind) {
        this.kind = kind;
        this.module = module;
    }
}
