/*
 * Runnable that tells every listener registered on an OfflineFileManager that one cloud item
 * changed. The mode fixed by the constructor chooses between the updated and the deleted callback.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.jvm.internal.Intrinsics;

public final class FileNotifier implements Runnable {
	// 0 reports an updated item, 1 a deleted one
	public final int mode;

	public final OfflineFileManager manager;

	public final CloudStorageItem file;

	public FileNotifier(OfflineFileManager manager, CloudStorageItem file) {
		super();
		this.mode = 1;
		this.manager = manager;
		this.file = file;
	}

	// The unused double only tells this constructor apart from the other one
	public FileNotifier(OfflineFileManager manager, CloudStorageItem file, double marker) {
		super();
		this.mode = 0;
		this.manager = manager;
		this.file = file;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0: {
				// Throws before any listener is called if the item is null. Listeners are notified
				// in the manager's iteration order, on whichever thread runs this.
				Intrinsics.checkNotNullParameter(this.file, "$file");
				for (Object listener : this.manager.listeners) {
					((CloudItemListener) listener).onItemUpdated(this.file);
				}
				break;
			}
			default: {
				Intrinsics.checkNotNullParameter(this.file, "$file");
				for (Object listener : this.manager.listeners) {
					((CloudItemListener) listener).onItemDeleted(this.file);
				}
			}
		}
	}
}
