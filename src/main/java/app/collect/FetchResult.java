package app.collect;

/**
 * The outcome of one fetch handed to a task's result listener: whether it succeeded.
 */
public interface FetchResult {
    boolean isSuccessful();
}
