package app.canvas;

import app.cad.command.CanvasModeType;
import app.cad.command.SharePermission;
import app.events.EventQueue;
import com.evrinex.autocad.engine.generated.TraceCollection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * The trace state of the open drawing: its trace mode, the permissions a trace can be shared with
 * and the one selected. Trace mode listeners registered on events hear each change.
 */
public final class ViewState {
    public final EventQueue events = new EventQueue(4, true);
    public CanvasModeType mode = CanvasModeType.NONE;
    public List permissions;
    public String selectedPermissionId;
    public SharePermission selectedPermission;

    /** Asks the engine for the drawing's traces; the list goes to onItems, a failure to onError. */
    public final void requestItems(Function1 onItems, Function2 onError) {
        TraceCollection.INSTANCE.getTraces(onItems, onError);
    }

    /** Loads the traces again; their list reaches the listeners through requestItems. */
    public final Object loadSettings(Continuation continuation) {
        requestItems(new EventDispatchLambda(this, 0), GetMappingIdLambda.INSTANCE);
        return Unit.INSTANCE;
    }
}
