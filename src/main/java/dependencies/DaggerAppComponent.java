package dependencies;

import app.dependencies.AppComponent;
import app.di3.AppModule;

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
            return new AppComponent(new AppModule(), application, application);
        }
    }
}
