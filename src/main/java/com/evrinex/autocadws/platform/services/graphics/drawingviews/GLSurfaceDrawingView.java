package com.evrinex.autocadws.platform.services.graphics.drawingviews;

import android.graphics.Color;
import android.opengl.GLSurfaceView;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;

import java.util.ArrayList;

// OpenGL surface for drawing views. Supports a full render of the drawing and a rasterized render
// that draws the cached tile textures with the current transformation.
public abstract class GLSurfaceDrawingView extends GLSurfaceView {
	/**
	 * Count of pending frame requests. The request methods raise it, each drawn frame lowers it,
	 * and new requests stop once two are pending.
	 */
	protected int renderRequests;
    protected GLSurfaceRenderer renderer;
    protected ArrayList<GLSurfaceDrawingViewListener> listeners = null;
    
    protected DrawingActivity drawingActivity;
    
    protected int width;
    protected int height;
    protected int screenYOffset;
    protected boolean rasterize;
    protected boolean fullRender;
    protected boolean renderTool;
    protected boolean clear;
    protected boolean fullRenderInTool;
	
    // ctor
	public GLSurfaceDrawingView(DrawingActivity context) {
		super(context);
        drawingActivity = context;
        
        renderer = createRenderer();
        // setRenderer must come before setRenderMode, because GLSurfaceView has no render thread
        // until a renderer is set. With WHEN_DIRTY, frames draw only after requestRender.
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        fullRender = true;
        clear = false;
        renderRequests = 0;
        listeners = new ArrayList<GLSurfaceDrawingViewListener>();
    }
	
    public int getGLWidth() {
        return width;
    }
    
    public int getGLHeight() {
        return height;
    }		
	public int getScreenYOffset() {
		return screenYOffset;
	}	
	
	// Event listeners for GLSurfaceDrawingView events
    
    public void addListener(GLSurfaceDrawingViewListener listener) {
    	listeners.add(listener);
    }
    
    public void removeListener(GLSurfaceDrawingViewListener listener) {
    	listeners.remove(listener);
    }

    // Notifies listeners that the OpenGL surface size changed
    protected void dispatchSurfaceChanged(int width, int height) {
    	for (GLSurfaceDrawingViewListener listener : listeners) {
    		listener.onSurfaceChanged(width, height);
    	}
    }
    
    // Notifies listeners that a full render of the drawing is done
    protected void dispatchFullRenderCompleted() {
    	for (GLSurfaceDrawingViewListener listener : listeners) {
    		listener.onFullRenderComplete();
    	}
    }    
    
    // Called when the view wants to refresh the view
    public void invokeRequestRender(boolean requestFullRender) {
    	synchronized (this) {
    		clear = false;
    		// Two pending requests already cover any change made now, so further ones are dropped.
    		if (renderRequests > 1) {
    			return;
    		}
    		renderRequests++;
    	} 
    	if (requestFullRender) {
        	fullRender = true;
        }
    	requestRender();
    }
    
    // Outside classes can set whether to rasterize the render output
    public void setRasterizeMode(boolean value) {
    	synchronized(this) {    
        	rasterize = value;
            // Rasterized and full rendering are always set to opposite values here.
            fullRender = !value;
    	}
    }
    
    // Outside classes can set whether to insert tool/overlay information in the render output or not
    public void setToolRendering(boolean value) {
    	synchronized(this) {    
        	renderTool = value;
    	}
    }
    
    // Called when the view wants to set the transformation matrix for the render.
    public void setTransformation(float scaleX, float transX, float transY, boolean requestRender) {
    	synchronized(this) {
	    	renderer.transX = transX;
	    	renderer.transY = transY;
	    	renderer.scaleX = scaleX;
	    	if (requestRender) {
	    		rasterize = true;
	    		fullRender = false;
	    		if (renderRequests > 1) { 	// no need for duplicate rendering
	    			return;
	    		}
	    		renderRequests++;
	    	} else {
	    		// No frame is requested on this path. With clear set, the next frame draws nothing
	    		// until invokeRequestRender resets clear.
	    		rasterize = false;
	    		fullRender = true;
	    		clear = true;
	    	}
    	}
    	if (!requestRender) {
    		return;
    	}
    	requestRender();
    }
    
    // Sets the color with which to clear the drawing canvas
    public void setClearColor(int color) {
    	int r = Color.red(color);
    	int g = Color.green(color);
    	int b = Color.blue(color);
    	synchronized (this) {
	    	// Channels scale from 0–255 to 0–1, e.g. 128 becomes about 0.502. Alpha is ignored.
	    	renderer.ccRed = r / 255.0f;
	    	renderer.ccGreen = g / 255.0f;
	    	renderer.ccBlue = b / 255.0f;
    	}
    }
    
    /**
     * The renderer reads and resets this flag, so one call makes one rasterized frame refresh the
     * tile textures.
     */
    public void markFullRenderInTool() {
    	synchronized (this) {
    		fullRenderInTool = true;
    	}
    }
    
    public abstract void closeSurface();
    
    public void destroy() {
    	drawingActivity = null;
    }
		    
    // Method to retrieve magnifier buffer
    public abstract int[] getMagnifierBuffer();
    
    // Abstract method for creating an appropriate renderer
    abstract protected GLSurfaceRenderer createRenderer();
    
    // The GLSurfaceRenderer class is responsible for performing the actual drawing.
    protected abstract class GLSurfaceRenderer implements GLSurfaceView.Renderer {
    	/**
    	 * The view writes these under its lock and the renderer copies them under the same lock,
    	 * so a frame never mixes old and new values.
    	 */
    	protected float scaleX = 1.0f, transX = 0.0f, transY = 0.0f;
    	protected float ccRed = 0.0f, ccGreen = 0.0f, ccBlue = 0.0f;
    	protected boolean isFirstRedraw = true;	

    }
}
