package console;

/**
 * What the engine's dispatch lambdas hand their input to (StubNotifyCallback's coordinate kinds);
 * the drawing's view model is the one receiver.
 */
public interface DispatchReceiver extends app.console.ConsoleDispatchScope {
}
