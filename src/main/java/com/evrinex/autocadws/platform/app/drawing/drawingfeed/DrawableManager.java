/*
 * Loads images from HTTP URLs or local file paths on a fixed pool of five worker threads, shrinks
 * them to 100 pixels wide while the activity is still reachable, and caches them by URL string
 * behind soft references. fetchDrawableOnThread shows a cached image at once or else a progress
 * bar, then still queues a background fetch. The result goes back through DrawableManagerHandler,
 * which applies it only if the ImageView's tag still equals the URL. After clear() the activity
 * reference is null, so fetchDrawableOnThread does nothing.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHttpResponse;

/**
 * Class used for loading images from URLs or local files and caching them
 */
public class DrawableManager {

	/**
	 * Loaded lazily on the first fetchDrawableOnThread call that has a live activity; it is
	 * returned when offline, when the HTTP request fails, or on an IOException.
	 */
	private Drawable unavailableImageDrawable;
	
	/**
	 * The queue has no bound, so extra tasks wait here instead of adding threads beyond the pool
	 * size.
	 */
	private final BlockingQueue<Runnable> sWorkQueue = new LinkedBlockingQueue<Runnable>();
	private final ThreadFactory sThreadFactory = new ThreadFactory() {
	    private final AtomicInteger mCount = new AtomicInteger(1);

	    public Thread newThread(Runnable r) {
	        return new Thread(r, "UserTask #" + mCount.getAndIncrement());
	    }
	};
	
	private final static int CORE_POOL_SIZE = 5;
	private final static int KEEP_ALIVE_IN_SECONDS = 10;
	private final ThreadPoolExecutor sExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE,
	        CORE_POOL_SIZE, KEEP_ALIVE_IN_SECONDS, TimeUnit.SECONDS, sWorkQueue, sThreadFactory);
	
    /**
     * Weak, so this manager does not keep a finished activity in memory; clear() sets it to null.
     */
    private WeakReference<DrawingActivity> contextReference;
        
    /**
     * Worker threads write while the UI thread reads, hence the concurrent map. A soft reference
     * the collector has cleared leaves its key behind, and that entry counts as a cache miss.
     */
    private final Map<String, SoftReference<Drawable>> drawableMap;
    
    public DrawableManager(DrawingActivity _context) {
    	contextReference = new WeakReference<DrawingActivity>(_context);
        drawableMap = new ConcurrentHashMap<String, SoftReference<Drawable>>();
    }
    
    /**
     * Keeps the aspect ratio with a fixed width of 100, truncating the height: 400x300 gives scale
     * 4 and 100x75, and 300x199 gives 100x66.
     */
    public static Bitmap scaleDown(Bitmap realImage) {
    	int width = realImage.getWidth();
        double scale = (double) width / 100;
        double heightD = realImage.getHeight()/scale;
        int hight = (int) heightD;
        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, 100, hight, false);
        return newBitmap;
    }
    
    public void clear() {
    	contextReference = null;
    	drawableMap.clear();
    	sExecutor.shutdown();
    }
    
    /**
     * Runs on a worker thread. Only successfully decoded images are cached, so the placeholder and
     * null results are retried on the next request. A malformed URL yields null rather than the
     * placeholder.
     */
    private Drawable fetchDrawable(String urlString) {
        Drawable drawable = null;
		try {
			InputStream is = this.fetch(urlString);
			if (is != null)
			{
				drawable = Drawable.createFromStream(is, "src");
				if (drawable != null)
				{
					// When the activity is gone, the decoded image is cached at full size.
					if (contextReference!=null && contextReference.get()!=null)
					{
					Bitmap reducedSizeBitmap = scaleDown(((BitmapDrawable)drawable).getBitmap());
			        drawable = new BitmapDrawable(contextReference.get().getResources(), reducedSizeBitmap);
					}
					
			        drawableMap.put(urlString, new SoftReference<Drawable>(drawable));
				}
				is.close();
			}
			else
				drawable = unavailableImageDrawable;
		} catch (MalformedURLException e) {
			drawable = null;
		} catch (IOException e) {
			drawable = unavailableImageDrawable;
		}
		
		return drawable;
	} 
    
    /**
     * Call on the UI thread: it changes views and builds a Handler on the calling thread. The
     * caller must set the ImageView's tag to urlString, or the fetched image is never shown.
     */
    public void fetchDrawableOnThread(final String urlString, ImageView imageView, ProgressBar progressBar) {
    	DrawingActivity context = null;
    	
    	if (contextReference != null)
    		context = contextReference.get();
    	
        if (context != null)
        {
        	if (unavailableImageDrawable == null)
        		unavailableImageDrawable = context.getResources().getDrawable(R.drawable.android_df_noimage);
        	
        	boolean imageSet = false;
            
            if (drawableMap.containsKey(urlString)) {
            	SoftReference<Drawable> drawableReference = drawableMap.get(urlString);
                if (drawableReference.get() != null) {
                	progressBar.setVisibility(View.INVISIBLE);
    				imageView.setVisibility(View.VISIBLE);
    	            imageView.setImageDrawable(drawableReference.get());
    	            imageSet = true;
                }
            }
            
            // A cache miss hides the image until the handler delivers a result.
            if (!imageSet) {
            	progressBar.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.INVISIBLE);
            }
            
            final Handler handler = new DrawableManagerHandler(context, imageView, progressBar);
            sExecutor.execute(new Runnable() {
                public void run() {
					Drawable drawable = fetchDrawable(urlString);
		            Pair<String, Drawable> result = new Pair<String, Drawable>(urlString, drawable);
		            Message message = handler.obtainMessage(1, result);
		            handler.sendMessage(message);
                }
            });
        }
    }
    
    /**
     * Any string containing "http" is fetched over the network, and everything else is opened as a
     * file. A missing file raises FileNotFoundException, which fetchDrawable turns into the
     * placeholder.
     */
    private InputStream fetch(String urlString) throws MalformedURLException, IOException {
    	InputStream resultStream = null;
    	if (urlString.contains("http"))
    	{
    		boolean inOffline = NAndroidAppManager.getInstance().offlineMode();
			if (inOffline)
			{
				return null;
			}
			else
			{
			try
			{
				 DefaultHttpClient httpClient = new DefaultHttpClient();
			     HttpGet request = new HttpGet(urlString);
			     BasicHttpResponse response = (BasicHttpResponse) httpClient.execute(request);
			     resultStream = response.getEntity().getContent();
			}
			catch (Exception e)
			{
				// Every network failure becomes a null stream, which the caller treats the same as
				// offline mode.
				resultStream = null;
			}
			}
    	}
    	else
    		resultStream = new FileInputStream(urlString);
		return resultStream;
    }
    
    /**
     * Only weak references are held, so a queued message does not keep the activity or views
     * alive.
     */
    static class DrawableManagerHandler extends Handler {

		private final WeakReference<ProgressBar> progressBarReference;
    	private final WeakReference<Activity> activityReference;
        private final WeakReference<ImageView> imageViewReference;

        public DrawableManagerHandler(Activity activity, ImageView imageView, ProgressBar progressBar) {
        	progressBarReference = new WeakReference<ProgressBar>(progressBar);
            activityReference = new WeakReference<Activity>(activity);
            imageViewReference = new WeakReference<ImageView>(imageView);
        }

        @Override
        public void handleMessage(final Message msg) {
        	Activity activity = activityReference.get();
        	
            if (activity != null) {
            	activity.runOnUiThread(new Runnable() {
                    public void run() {
                    	ProgressBar progressBar = progressBarReference.get();
                    	ImageView imageView = imageViewReference.get();

                    	if (progressBar != null && imageView != null) {
	                    	if (msg.obj instanceof Pair) {
	                    		@SuppressWarnings("unchecked")
								Pair<String, Drawable> pair = (Pair<String, Drawable>)msg.obj;
	                    		
	                    		String url = pair.first;
	                    		Drawable drawable = pair.second;
		                    	String imageViewUrl = (String)imageView.getTag();
		                    	
                        		// Recycled list rows may have been reassigned to another URL while
                        		// the fetch ran, and this check stops a late result from landing
                        		// on the wrong row; a null tag never matches.
                        		if (url.equals(imageViewUrl)) {
		                    		imageView.setImageDrawable(drawable);
		    						progressBar.setVisibility(View.INVISIBLE);
		    						imageView.setVisibility(View.VISIBLE);
		                    	}
	                    	}
                    	}
                    }
                });
            }
        }
    }
}
