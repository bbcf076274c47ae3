/*
 * Runs one of two visibility changes on a ContentLoader: action 0 hides it, and any other value
 * shows it.
 */
package app.loading;

import com.evrinex.autocadws.ui.view.ContentLoader;

import kotlin.jvm.internal.Intrinsics;

public final class LoaderTask implements Runnable {
	 public final int action;
	 public final ContentLoader loader;
	 public LoaderTask(ContentLoader loader, int action) {
		this.action = action;
		this.loader = loader;
	}

	@Override
	public final void run() {
		int action = this.action;
		ContentLoader loader = this.loader;
		switch (action) {
			case 0:
				ContentLoaderCompanion companion = ContentLoader.Companion;
				Intrinsics.checkNotNullParameter(loader, "this$0");
				// Hiding clears the pending-hide flag, resets the shown time to -1 and sets the
				// view GONE (8).
				loader.hideScheduled = false;
				loader.shownTimeMillis = -1L;
				loader.setVisibility(8);
				return;
			default:
				ContentLoaderCompanion companion1 = ContentLoader.Companion;
				loader.showScheduled = false;
				// A show is dropped if a hide was requested meanwhile; otherwise the show time is
				// recorded and the loader made VISIBLE (0).
				if (!loader.hideRequested) {
					loader.shownTimeMillis = System.currentTimeMillis();
					loader.setVisibility(0);
				}
		}
	}
}
