/*
 * Declares a single callback that fills an ImageView with the image found at a URI.
 */
package com.evrinex.autocadws.platform.app.tutorial.controller;

import android.widget.ImageView;

/**
 * Image loader interface
 * 
 */
public interface ImageLoaderInterface {

	void load(final String uri, final ImageView imageView);

}
