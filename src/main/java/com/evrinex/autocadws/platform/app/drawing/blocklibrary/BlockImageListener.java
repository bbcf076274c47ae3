/*
 * Callback that receives the id of a block whose preview image is ready.
 */
package com.evrinex.autocadws.platform.app.drawing.blocklibrary;

public interface BlockImageListener {
	public void blockImageReady(int blockId);
}
