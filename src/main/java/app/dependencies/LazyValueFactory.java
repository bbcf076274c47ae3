/*
 * Provider whose get builds a new holder on every call. Kind 0 casts source to ServiceComponent
 * and wraps its appComponent and selfReference in a ComponentHolder. Any other kind casts source
 * to AppComponent and passes 12 and its self field to TypedHolder.
 */
package app.dependencies;

import app.wrapper.TypedHolder;

public final class LazyValueFactory implements javax.inject.Provider {
    public final int    kind;
    public final Object source;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                ServiceComponent component;
                return new ComponentHolder((component = (ServiceComponent) source).appComponent, component.selfReference);
            default: 
                return new TypedHolder(12, ((AppComponent) source).self);
        }
    }

    public LazyValueFactory(int i, Object obj) {
        kind = i;
        source = obj;
    }
}
