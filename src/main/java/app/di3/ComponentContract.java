package app.di3;

/**
 * What every signed-in user's session graph is: the type the graph is held under while the
 * account is signed in (ServiceComponent implements it).
 */
public interface ComponentContract {
}
