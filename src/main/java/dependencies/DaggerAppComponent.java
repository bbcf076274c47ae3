package dependencies;

import app.dependencies.AppComponent;
import app.canvas.ActionLambda;

import com.evrinex.autocadws.AutocadApplication;

/**
 * Builds the application graph: {@code factory().create(app)} gives a new AppComponent over the
 * application, which serves both as the graph's Context and as its application.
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
            // ActionLambda 1 builds the graph over the application and keeps it where the
            // screens that have no application at hand read it (JsonConverterFactories.component).
            return (AppComponent) new ActionLambda(1, application).invoke();
        }
    }
}
