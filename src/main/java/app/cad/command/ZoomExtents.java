/*
 * Exposes one shared zoom-extents command instance; its text keeps the leading apostrophe as
 * written.
 */
package app.cad.command;

import androidx.annotation.NonNull;

public final class ZoomExtents extends AbstractCommand {

	@NonNull
	public static final ZoomExtents INSTANCE = new ZoomExtents("'_ZOOM _EXTENTS", 1);

	public ZoomExtents(String command, int flags) {
		super(command, flags);
	}
}
