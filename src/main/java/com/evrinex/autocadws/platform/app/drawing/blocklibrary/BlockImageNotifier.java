/*
 * Process-wide broadcaster that passes a block-image-ready id on to every registered listener.
 * instance() creates the object the first time it is called. The copy-on-write list lets listeners
 * be added or removed while a broadcast loops over its snapshot.
 */
package com.evrinex.autocadws.platform.app.drawing.blocklibrary;

import java.util.concurrent.CopyOnWriteArrayList;

public class BlockImageNotifier {

	private static BlockImageNotifier instance;
	
	private CopyOnWriteArrayList<BlockImageListener> blockImageListeners = new CopyOnWriteArrayList<BlockImageListener>();
	
	private BlockImageNotifier(){}
	
	public static BlockImageNotifier instance()
	{
		if (instance == null)
			instance = new BlockImageNotifier();
		
		return instance;
	}
	
	public void blockImageReady(int blockId)
	{
		for (final BlockImageListener obs : blockImageListeners) 
			obs.blockImageReady(blockId);
	}
	
	public void addBlockImageListener(BlockImageListener l)
	{
		blockImageListeners.add(l);
	}
	
	public void removeBlockImageListener(BlockImageListener l)
	{
		blockImageListeners.remove(l);
	}
	
	/**
	 * Called when a drawing closes, so that no listener outlives it.
	 */
	public void removeAllListeners()
	{
		blockImageListeners.clear();
	}
}
