/*
 * Drives a ViewState's permission data and listener notifications, one behavior per kind. Kind 1
 * answers a list update by asking the ViewState for items again with a kind 0 handler, which
 * forwards the received list to the events queue. Kinds 2 and 3 tell a TraceModeListener the
 * current mode and selected permission. Any other kind resolves selectedPermission from
 * selectedPermissionId and then queues a kind 3 notification.
 */
package app.canvas;

import app.cad.command.SharePermission;
import app.console.TraceModeListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

public final class EventDispatchLambda extends Lambda implements Function1 {
    public final int kind;
    /**
     * Shared by all kinds; only the default branch writes to it, by setting selectedPermission.
     */
    public final ViewState owner;

    public EventDispatchLambda(ViewState viewstate, int i) {
        super(1);
        this.kind = i;
        this.owner = viewstate;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                owner.events.dispatch(new ListDispatchLambda(list, 0));
                return Unit.INSTANCE;
            case 1:
                // The list's contents are ignored; it is only checked for null before items are
                // requested again.
                Intrinsics.checkNotNullParameter((List) obj, "<anonymous parameter 0>");
                ViewState viewState = this.owner;
                viewState.requestItems(new EventDispatchLambda(viewState, 0), GetMappingIdLambda.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                TraceModeListener traceModeListener = (TraceModeListener) obj;
                Intrinsics.checkNotNullParameter(traceModeListener, "$this$dispatch");
                // owner.mode is read when the listener is called, not when this object was built,
                // so a delayed dispatch delivers the current mode.
                traceModeListener.onModeChanged(owner.mode);
                return Unit.INSTANCE;
            case 3:
                TraceModeListener traceModeListener2 = (TraceModeListener) obj;
                Intrinsics.checkNotNullParameter(traceModeListener2, "$this$dispatch");
                traceModeListener2.onPermissionChanged(owner.selectedPermission);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((List) obj, "it");
                ViewState viewState2 = this.owner;
                Iterable iterable = viewState2.permissions;
                // Stays null when permissions is null or no id matches, which clears any earlier
                // selection.
                SharePermission selected = null;
                if (iterable != null) {
                    Iterator it = iterable.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        // The first match wins; areEqual is null-safe, so a null
                        // selectedPermissionId matches a permission whose id is null.
                        if (Intrinsics.areEqual(((SharePermission) next).id, viewState2.selectedPermissionId)) {
                            selected = (SharePermission) next;
                            break;
                        }
                    }
                }
                // Stored before the kind 3 dispatch because that branch reads
                // owner.selectedPermission when it runs.
                viewState2.selectedPermission = selected;
                viewState2.events.dispatch(new EventDispatchLambda(viewState2, 3));
                return Unit.INSTANCE;
        }
    }
}
