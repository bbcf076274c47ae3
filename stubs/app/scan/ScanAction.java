// Stand-in for the laser distance meter SDK's delayed scan action (the SDK is not served here): the
// timer runs the action it was given once its delay has passed.
package app.scan;

public final class ScanAction {
    private final Runnable action;

    public ScanAction(Runnable action) {
        this.action = action;
    }

    public void run() {
        action.run();
    }
}
