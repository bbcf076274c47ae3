// Stand-in for the laser distance meter SDK (not served here; no device is ever found): how often a connection is retried.
package retry;

public final class RetryPolicy {
    public final int attempts;

    public RetryPolicy(int attempts) {
        this.attempts = attempts;
    }
}
