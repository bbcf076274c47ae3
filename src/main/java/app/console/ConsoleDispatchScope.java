package app.console;

/**
 * The receiver of the canvas's dispatch lambdas (origin, constraint point, windows); the drawing's
 * view model is the one receiver, through console.DispatchReceiver.
 */
public interface ConsoleDispatchScope {
}
