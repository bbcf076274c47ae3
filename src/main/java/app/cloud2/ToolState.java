/*
 * Dialog action holding a LayersBindingFactory together with a ToolPayload, both fixed when it is
 * built.
 */
package app.cloud2;

import app.graphics.ToolPayload;

public final class ToolState extends DialogAction {
	public final LayersBindingFactory factory;

	public final ToolPayload payload;

	public ToolState(LayersBindingFactory factory, ToolPayload payload) {
		this.factory = factory;
		this.payload = payload;
	}
}
