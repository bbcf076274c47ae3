// Stand-in for NodeCoordinator's layer draw observer under a given name: when a state read while
// drawing a coordinator's layer changes, the coordinator's draw is marked to run again.
package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObserverCallbacks {
    public static final Function1<NodeCoordinator, Unit> layerDrawObserver = coordinator -> {
        coordinator.drawSkipped = false;
        return Unit.INSTANCE;
    };

    private ObserverCallbacks() {
    }
}
