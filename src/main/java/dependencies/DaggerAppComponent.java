package dependencies;

import app.dependencies.AppComponent;
import app.canvas.ActionLambda;

import com.evrinex.autocadws.AutocadApplication;

/**
 * Builds the application graph: {@code factory().create(app)} gives a new AppComponent over the
 * application through the graph's own factory (ActionLambda kind 1), which also keeps it in
 * JsonConverterFactories for the screens that read it there.
 */
public final class DaggerAppComponent {
    private DaggerAppComponent() {
    }

    public static Factory factory() {
        return new Factory();
    }

    public static final class Factory {
        Factory() {
        }

        public AppComponent create(AutocadApplication application) {
            if (application == null) {
                throw new NullPointerException("application");
            }
            return (AppComponent) new ActionLambda(1, application).invoke();
        }
    }
}
