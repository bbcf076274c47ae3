package app.delegate;

/**
 * The lock that fetch results are reported under, so reports reach their listener in order.
 */
public final class RequestLock {
}
