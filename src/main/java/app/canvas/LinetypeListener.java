package app.canvas;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dispatch2.EventDispatchLambda;
import app.core.Unit;
import com.evrinex.autocad.engine.generated.AllLinetypes;
import com.evrinex.autocad.engine.generated.LinetypesCollection;
import com.evrinex.autocad.engine.generated.LinetypesCollectionChangedEventArgs;
import kotlin.jvm.functions.Function1;

/**
 * Serves two roles chosen by mode. Mode 0 receives the full linetype list and dispatches it on the
 * owner's channel. Any other mode reacts to a collection change by requesting the whole list again
 * through a fresh mode-0 listener on the same owner.
 */
public final class LinetypeListener extends Lambda implements Function1 {

	public final int mode;
	public final CommandChannelHolder owner;

	public LinetypeListener(CommandChannelHolder commandChannelHolder, int i) {
		super(1);
		this.mode = i;
		owner = commandChannelHolder;
	}

	@Override
	public final Object invoke(Object obj) {
		// Only mode 0 dispatches, and every other value, not just 1, takes the refetch path.
		switch (mode) {
			case 0:
				AllLinetypes allLinetypes = (AllLinetypes) obj;
				Intrinsics.checkNotNullParameter(allLinetypes, "allLineTypes");
				owner.channel.dispatch(new EventDispatchLambda(20, allLinetypes));
				return Unit.INSTANCE;
			default:
				// a change event triggers a fresh fetch of all linetypes
				Intrinsics.checkNotNullParameter((LinetypesCollectionChangedEventArgs) obj, "it");
				// Fetch errors go to ErrorLogHandler.INSTANCE. On success, the new listener routes
				// the list back through the mode-0 branch above.
				LinetypesCollection.INSTANCE.getLinetypes(new LinetypeListener(owner, 0), ErrorLogHandler.INSTANCE);
				return Unit.INSTANCE;
		}
	}
}
