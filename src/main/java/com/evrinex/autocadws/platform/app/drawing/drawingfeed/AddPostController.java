package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import com.evrinex.autocadws.platform.entries.Post;

/**
 * An interface that should be implemented when a class wants to make a new Post
 */
public interface AddPostController {
	
	/**
	 * Returns the Post that is to be posted.
	 * 
	 * @return
	 */
	public Post getPreviewPost();
	
}
