/*
 * Notifies a ConsoleListener of a history change by passing the owning CommandSession's
 * pendingText. Every kind value takes this same path.
 */
package app.canvas;

import app.console.ConsoleListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WrapperDispatchLambda extends Lambda implements Function1 {
    public final int kind;
    public final CommandSession owner;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
            default:
                ConsoleListener consoleListener = (ConsoleListener) obj;
                // pendingText is read when invoke runs, so each listener sees the session's text
                // at notification time, not the text from construction.
                consoleListener.onHistoryChanged(this.owner.pendingText);
                return Unit.INSTANCE;
        }
    }

    public WrapperDispatchLambda(CommandSession commandSession, int i2) {
        super(1);
        this.kind = i2;
        this.owner = commandSession;
    }
}
