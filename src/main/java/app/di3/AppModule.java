package app.di3;

/**
 * The application graph's module. Its provisions are built by the graph's factories themselves,
 * which only check that the module is there; the module holds no state of its own.
 */
public final class AppModule {
}
