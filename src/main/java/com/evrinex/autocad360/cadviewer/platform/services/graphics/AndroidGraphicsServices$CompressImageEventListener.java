package com.evrinex.autocad360.cadviewer.platform.services.graphics;

/**
 * Listener for image compression results
 */
public interface AndroidGraphicsServices$CompressImageEventListener
{
	/**
	 * Event generated when an image is compressed
	 * @param path Compressed image path
	 */
	public void onCompressFinished(String path);
}
