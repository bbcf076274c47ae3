/*
 * A Dagger factory that returns a new ListenerList on each get call, after calling getClass on the
 * module, which throws if the module is null.
 */
package app.di3;

import app.analytics.ListenerList;

import dagger.internal.Factory;

public final class ObjectFactoryProvider implements Factory {
    public final AppModule module;

    public ObjectFactoryProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        this.module.getClass();
        return new ListenerList();
    }
}
