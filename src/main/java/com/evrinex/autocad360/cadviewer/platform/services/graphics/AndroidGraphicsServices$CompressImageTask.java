package com.evrinex.autocad360.cadviewer.platform.services.graphics;

import android.os.AsyncTask;

/**
 * This task decodes the camera image and saves a smaller image decoded in JPEG
 */
class AndroidGraphicsServices$CompressImageTask extends AsyncTask<Object, Void, String>
{
	private String _originalPath;
	private AndroidGraphicsServices$CompressImageEventListener _listener;

	/**
	 * Creates and inits the task
	 * @param originalPath path of the image to compress
	 * @param listener notified with the compressed image path
	 */
	public AndroidGraphicsServices$CompressImageTask(String originalPath, AndroidGraphicsServices$CompressImageEventListener listener)
	{
		_originalPath = originalPath;
		_listener = listener;
	}

	/*
	 * Compresses the image in background
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected String doInBackground(Object... params)
	{
		return AndroidGraphicsServices.compressImage(_originalPath);
	}

	/*
	 * Once compressed, we notify the listener of the compressed image path
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(String result)
	{
		if (result != null)
		{
			_listener.onCompressFinished(result);
		}
	}
}
