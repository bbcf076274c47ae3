/*
 * Subscribes a command session to layer change events. The constructor registers the layer
 * collection's event handler, then adds a LayersChangeHandler bound to this watcher in mode 2.
 */
package app.canvas;

import com.evrinex.autocad.engine.generated.LayersCollection;
import app.events.EventQueue;
import app.cad.command.LayerInfo;

import java.util.ArrayList;

public final class LayerChangeWatcher {

	public final CommandSession owner;
	public final EventQueue throttle = new EventQueue(8, false);
	public ArrayList<LayerInfo> layerHandlers;

	public LayerChangeWatcher(CommandSession commandSession) {
		this.owner = commandSession;
		LayersCollection layersCollection = LayersCollection.INSTANCE;
		// Both calls go to the shared LayersCollection singleton, and every new watcher makes them
		// again.
		layersCollection.registerEventHandler();
		layersCollection.addChangedEventsCallback(new LayersChangeHandler(this, 2));
	}

	/** The same listener queue, under the name the properties palette reads. */
	public final EventQueue getListeners() {
		return throttle;
	}
}
