/*
 * Holds one AppComponent and one ServiceComponent together, both final and set only by the
 * constructor.
 */
package app.dependencies;

public final class ComponentHolder {

    public final AppComponent appComponent;
    public final ServiceComponent config;

    public ComponentHolder(AppComponent appComponent, ServiceComponent config) {
        this.appComponent = appComponent;
        this.config = config;
    }
}
