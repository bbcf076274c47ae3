package app.collect;

/**
 * A fetch task whose result is reported to a TaskResultListener.
 */
public interface GetItemTask {
}
