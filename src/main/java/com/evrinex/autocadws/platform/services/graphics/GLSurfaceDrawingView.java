/*
 * Draws a drawing as a grid of 256-pixel texture tiles in an on-demand GL surface, optionally
 * overlaid with line and point geometry for an active tool. UI-thread setters (setTransformation,
 * setToolRendering, setClearColor, markFullRenderInTool, invokeRequestRender) write shared state
 * while holding this view's lock. The inner Renderer copies that state under the same lock at the
 * start of each frame and then draws on the GL thread. Tile pixels come from the activity's
 * copyImageBuffers and tool geometry from its setVertexBuffers. onSurfaceChanged sizes the tile
 * grid, recreates the textures and forces a texture refresh on the next frame.
 */
package com.evrinex.autocadws.platform.services.graphics;

import android.graphics.Color;
import android.opengl.GLES10;
import android.opengl.GLSurfaceView;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.services.graphics.drawingviews.GLSurfaceDrawingViewListener;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

public class GLSurfaceDrawingView extends GLSurfaceView {
	protected DrawingActivity _drawingActivity;
	private ArrayList<GLSurfaceDrawingViewListener> _listeners = null;

	private Renderer renderer;
	
	/**
	 * Number of pixels by which the tile grid is taller than the surface; it is subtracted from
	 * each tile's y so the grid lines up with the top edge. With height 600 the grid has 3 tiles
	 * (768 px), so the offset is 168.
	 */
	private int _screenYOffset;

	private boolean _fullRender;  // copy fresh image buffers into the textures before drawing
	private boolean _rasterize;   // draw textures
	private boolean _renderTool;  // draw a tool
	/**
	 * One-shot flag, reset by onDrawFrame after it is read; it makes a rasterize frame reload the
	 * tile textures before drawing.
	 */
	private boolean _fullRenderInTool;
	/**
	 * While true, onDrawFrame draws nothing; setTransformation(..., false) sets it and
	 * invokeRequestRender clears it.
	 */
	private boolean _clear;
	/**
	 * Pending render count, incremented only while it is at most 1 and decremented once per drawn
	 * frame, so at most two requests queue. Calls at 0 and 1 request a frame; a third call at 2
	 * returns without requesting.
	 */
	private int _renderRequests;
	private int _width;   // viewport width
	private int _height;  // viewport height

	/**
	 * Static selection buffer of width*10 ints, resized in onSurfaceChanged; _buImageBuffer holds
	 * the previous array for reuse.
	 */
	private static int[] _imageBuffer = null;
	private static int[] _buImageBuffer = null;
	/**
	 * Allocated once in init as 118x118 ints.
	 */
	private static int[] _magnifierBuffer = null;   // store the magnifying buffer

	public int[] getSelectionBuffer() {
		return _imageBuffer;
	}
	
	public int[] getMagnifierBuffer() {
		return _magnifierBuffer;
	}
	
	public int getGLWidth() {
		return _width;
	}
	
	public int getGLHeight() {
		return _height;
	}
	
	public int getScreenYOffset() {
		return _screenYOffset;
	}

	public GLSurfaceDrawingView (DrawingActivity context)
	{
		super(context);
		_drawingActivity = context;


		_fullRender = true;
		_rasterize = false;
		_renderTool = false;
		_fullRenderInTool = false;
		_clear = false;
		_renderRequests = 0;
		_listeners = new ArrayList<GLSurfaceDrawingViewListener>();

		init();
	}

	public void addListener (GLSurfaceDrawingViewListener listener)
	{
		_listeners.add(listener);
	}

	public void removeListener (GLSurfaceDrawingViewListener listener)
	{
		_listeners.remove(listener);
	}

	/**
	 * Direct, native-order buffers shared by every instance and refilled by the activity on each
	 * tool frame.
	 */
	static private FloatBuffer _vertexBuffer;
	static private ByteBuffer _colorBuffer;
	static private FloatBuffer _pointsBuffer;
	static private ByteBuffer _pointsColorBuffer;
	
	/**
	 * Asks the activity to fill the four buffers and return their lengths. Index 0 counts line
	 * floats and index 2 counts point floats; each vertex is an (x, y) pair, so 8 floats give 4
	 * vertices, which is 2 line segments.
	 */
	private void renderArrays(GL10 gl)
	{
		int[] vertexLengths = _drawingActivity.setVertexBuffers(-1, new Buffer[] { _vertexBuffer, _colorBuffer, _pointsBuffer, _pointsColorBuffer });
		
		int lineVLen = vertexLengths[0];
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, _vertexBuffer);
		gl.glColorPointer(4, GL10.GL_UNSIGNED_BYTE, 0, _colorBuffer);
		gl.glDrawArrays(GL10.GL_LINES, 0, lineVLen / 2);

		int pointsVLen = vertexLengths[2];
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, _pointsBuffer);
		gl.glColorPointer(4, GL10.GL_UNSIGNED_BYTE, 0, _pointsColorBuffer);
		gl.glDrawArrays(GL10.GL_POINTS, 0, pointsVLen / 2);
	}

	/**
	 * Clears _clear first so the requested frame actually draws.
	 */
	public void invokeRequestRender()
	{
        _clear = false;
        // Same lock that onDrawFrame takes, so the counter and flags change together.
        synchronized(this) {
			if (_renderRequests > 1)
				return;
        		_renderRequests++;
        	}
		requestRender();
	}

	private void init() {
		// Set up the OpenGL graphics
		renderer = new Renderer(this);
		setRenderer(renderer);
		// Frames are drawn only after requestRender, never continuously.
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

		// Only the first instance allocates; later instances reuse the static buffers.
		if (_vertexBuffer == null)
		{
			// 20000 bytes hold 5000 floats, which is 2500 vertices; 10000 color bytes hold 2500
			// RGBA colors, matching that vertex count.
			int bufferSize = 20000;
			ByteBuffer vb = ByteBuffer.allocateDirect(bufferSize);
			vb.order(ByteOrder.nativeOrder());
			_vertexBuffer = vb.asFloatBuffer();

			int colorBufferSize = 10000;

			ByteBuffer cb = ByteBuffer.allocateDirect(colorBufferSize);
			cb.order(ByteOrder.nativeOrder());
			_colorBuffer = cb;			
			
			vb = ByteBuffer.allocateDirect(bufferSize);
			vb.order(ByteOrder.nativeOrder());
			_pointsBuffer = vb.asFloatBuffer();

			cb = ByteBuffer.allocateDirect(colorBufferSize);
			cb.order(ByteOrder.nativeOrder());
			_pointsColorBuffer = cb;
	
			int rectSize = 118;
			_magnifierBuffer = new int[rectSize * rectSize];
		}
		
	}

	private static class Renderer implements GLSurfaceView.Renderer {
		/**
		 * Static, so a new surface deletes the textures left by the previous one before generating
		 * its own.
		 */
		private static int[] textureIDs;
		private static int TILE_SIZE = 256;
		private GLSurfaceDrawingView _parent = null;
		/**
		 * rowCount is derived from the width and columnCount from the height; loop variable i runs
		 * across the width and j runs down the height.
		 */
		private int columnCount = 0;
		private int rowCount = 0;
		private float _scaleX;
		private float _transX;
		private float _transY;
		
		private float _ccRed;
		private float _ccGreen;
		private float _ccBlue;
		

		public Renderer(GLSurfaceDrawingView parent) {
			_parent = parent;
			_scaleX = 1.0f;
			_transX = 0.0f;
			_transY = 0.0f;
			_ccRed = 0.0f;
			_ccGreen = 0.0f;
			_ccBlue = 0.0f;
			_parent._screenYOffset = 0;
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			// While closing, only clears the screen with the stored color, without locking or
			// touching textures.
			if (_parent._drawingActivity.getClosing())
			{
				gl.glClearColor(_ccRed, _ccGreen, _ccBlue, 1.0f);
	            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
	            return;
			} else{
				float transX, transY, scaleX;
				float ccRed, ccGreen, ccBlue;
				boolean rasterize, renderTool, fullRender, fullRenderInTool, clear;
				int width, height, screenYOffset;
				
		        // Snapshots everything under the lock so values the UI thread changes mid-frame
		        // cannot mix within one frame.
		        synchronized(_parent) {
		        	_parent._renderRequests--;
		            transX = _transX;
		            transY = _transY;
		            scaleX = _scaleX;
		            ccRed = _ccRed;
		            ccGreen = _ccGreen;
		            ccBlue = _ccBlue;
		            rasterize = _parent._rasterize;
		            renderTool = _parent._renderTool;
		            fullRender = _parent._fullRender;
		            width = _parent._width;
		            height = _parent._height;
		            screenYOffset = _parent._screenYOffset;
		            fullRenderInTool = _parent._fullRenderInTool;
		            _parent._fullRenderInTool = false;
		            clear = _parent._clear;
		        }
		        
		        // A cleared frame leaves the previous surface contents unchanged.
		        if (!clear)
		        {	
			        //Always draw a solid image.
			        GLES10.glDisable (GLES10.GL_DITHER);	
					GLES10.glTexEnvx (GLES10.GL_TEXTURE_ENV,
					                 GLES10.GL_TEXTURE_ENV_MODE, 
					                 GLES10.GL_MODULATE
					                 );
						
					// Rasterize mode redraws the stored tiles scaled and translated, without
					// reloading them unless fullRenderInTool is set.
					if (rasterize) {
						//Render using textures
						gl.glClearColor(ccRed, ccGreen, ccBlue, 1.0f);
			            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
			            gl.glMatrixMode(GL10.GL_MODELVIEW);
			            gl.glLoadIdentity ();
			            
			            if (renderTool) {
			            	gl.glDisable(GL10.GL_TEXTURE_2D);
			            	gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			            	gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
			            	gl.glEnable(GL10.GL_BLEND);
			                gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

			            	// With no projection set, coordinates are clip space from -1 to 1. The
			            	// translation is multiplied by scaleX, so transX pixels become
			            	// transX/(width/2) clip units; the compensation adds scaleX-1, which
			            	// keeps the point -1 fixed. Scaling is therefore anchored at the
			            	// lower-left corner, like the tile scaling below. Example: width 800,
			            	// scaleX 2, transX 400 gives 0.5+0.5.
			            	gl.glScalef(scaleX, scaleX, 1);
			            	float scaleTransCompensation  = 1.f - (1.f/scaleX);
			            	float actualTranslationX = transX  / (float)(((float)width * scaleX)/2.f);
			            	float actualTranslationY = transY  / (float)(((float)height * scaleX)/2.f);
			            	gl.glTranslatef(actualTranslationX+scaleTransCompensation, actualTranslationY+scaleTransCompensation, -1f);
			            	
			            	_parent.renderArrays(gl);
			            	gl.glLoadIdentity();
			            	gl.glDisable(GL10.GL_BLEND);
			            }
			            
			            // Reloads the textures before the tiles are drawn, so this frame already
			            // shows the new pixels.
			            if (fullRenderInTool) {
			            	_parent._drawingActivity.copyImageBuffers(textureIDs);
			            }

			            for (int i=0; i<rowCount; i++) {
			            	for (int j=0; j<columnCount; j++) {

			            		// Tiles are stored one column of height after another: tile (i, j)
			            		// is at index j*rowCount+i.
			            		int textureID = textureIDs[j*rowCount+i];
			            		gl.glBindTexture( GLES10.GL_TEXTURE_2D, textureID );

								// Window position of the tile, scaled about the origin and then
								// shifted. Example: i=1, j=0, offset 168, scaleX 2, trans (10, 0)
								// gives x=522, y=-336, with size ceil(512)=512.
								int rectX = TILE_SIZE*i;
								int rectY = TILE_SIZE*j-screenYOffset;

			            		rectX = (int)(Math.floor(((float)rectX * scaleX)));
								rectY = (int)(Math.floor(((float)rectY * scaleX)));
			            		
			            		
			            		rectX = rectX + (int)(Math.floor((float)transX));
								rectY = rectY + (int)(Math.floor((float)transY));
								
								gl.glEnable( GL10.GL_TEXTURE_2D );      
			            	    gl.glShadeModel(GL10.GL_SMOOTH);

			            	    ((GL11)gl).glTexParameteriv(GL11.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, new int[]{0,0,TILE_SIZE,TILE_SIZE}, 0);
				                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	
				                ((GL11Ext)gl).glDrawTexiOES(rectX, rectY, 0,(int)Math.ceil(TILE_SIZE*scaleX),(int)Math.ceil(TILE_SIZE*scaleX));
			            	}
			            }
					}
	
					else if (fullRender) {
						// Copy fresh image buffers into the textures, then draw them
						_parent._drawingActivity.copyImageBuffers(textureIDs);
						// Full-render mode reloads every frame and draws the tiles unscaled at
						// their grid positions; only the tile size uses scaleX.
						gl.glClearColor(ccRed, ccGreen, ccBlue, 1.0f);
			            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
			            gl.glMatrixMode(GL10.GL_MODELVIEW);
			            gl.glLoadIdentity ();
			            
			            if (renderTool) {
			            	gl.glDisable(GL10.GL_TEXTURE_2D);
			            	gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			            	gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
			            	gl.glEnable(GL10.GL_BLEND);
			                gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

			            	gl.glTranslatef(0.f, 0.f, -1f);
			            	
			            	_parent.renderArrays(gl);
			            	gl.glLoadIdentity();
			            	gl.glDisable(GL10.GL_BLEND);
			            }

			            for (int i=0; i<rowCount; i++) {
			            	for (int j=0; j<columnCount; j++) {

			            		int textureID = textureIDs[j*rowCount+i];
			            		gl.glBindTexture( GLES10.GL_TEXTURE_2D, textureID );

								int rectX = TILE_SIZE*i;
								int rectY = TILE_SIZE*j-screenYOffset;
								
								gl.glEnable( GL10.GL_TEXTURE_2D );      
			            	    gl.glShadeModel(GL10.GL_SMOOTH);

			            	    ((GL11)gl).glTexParameteriv(GL11.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, new int[]{0,0,TILE_SIZE,TILE_SIZE}, 0);
				                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				                ((GL11Ext)gl).glDrawTexiOES(rectX, rectY, 0, (int)(TILE_SIZE*scaleX),(int)(TILE_SIZE*scaleX));
			            	}
			            }
					}
				}
		    }   
		}
		
		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			if (_parent._drawingActivity.getClosing())
			    return;		
			
			// One extra tile covers the remainder. Width 800 gives 800/256=3, plus 1, so 4 tiles
			// spanning 1024 px.
			rowCount = (int)Math.floor(width/TILE_SIZE)+1;
			columnCount = (int)Math.floor(height/TILE_SIZE)+1;

	        // Save the surface size for use in onDrawFrame

			synchronized (_parent) {
				_parent._width = width;
				_parent._height = height;
				
				// Written under the lock because onDrawFrame reads it.
				_parent._screenYOffset = TILE_SIZE*columnCount-height;
			}

			gl.glViewport(0, 0, width, height);

	        // Set up the drawing scenario
			resetupGraphics (width, height);
			
			// Runs after resetupGraphics, which is given the new size first.
			_parent._drawingActivity.init();

			// delete previous textures
	        if (textureIDs != null) {
	            // The surface size may have changed, so the old grid is discarded before an array
	            // sized for the new grid is generated.
	            gl.glDeleteTextures(textureIDs.length, textureIDs, 0);
	            textureIDs = null;
	        }

	        // create new textures
	        textureIDs = new int[rowCount*columnCount];
	        gl.glGenTextures(rowCount*columnCount, textureIDs, 0);
	        
	        //Force entire area to be drawn
	        _parent.markFullRenderInTool();
	        
	        //Create selection buffers, keeping the previous one as a backup
			if (_imageBuffer == null)
			{
				// If the required length (width*10) already matches, the same array also becomes
				// the backup. If it differs, the code swaps in a backup of the right length;
				// otherwise it allocates a new array and keeps the old one as the backup. Going
				// 800→480→800 swaps back to the first array instead of allocating.
				_imageBuffer = new int[width*10];
			}
			else if (_imageBuffer.length != (width*10)) {
				if (_buImageBuffer != null && _buImageBuffer.length == (width*10)) {
					int[] targ = _imageBuffer;
					_imageBuffer = _buImageBuffer;
					_buImageBuffer = targ;
				}
				else {
					_buImageBuffer = _imageBuffer;
					_imageBuffer = new int[width*10];
				}
			} else {
				_buImageBuffer = _imageBuffer;
			}
		}

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			// Skips GL setup while the activity is closing, as onDrawFrame does.
			if (_parent._drawingActivity.getClosing())
			    return;		
			
			// Set up the surface for textured rendering 
			gl.glDisable(GL10.GL_DITHER);
			gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
			gl.glClearColor(0, 0, 0, 1);
			gl.glEnable(GL10.GL_CULL_FACE);
			gl.glShadeModel(GL10.GL_SMOOTH);
			gl.glEnable(GL10.GL_DEPTH_TEST);
			gl.glEnable( GL10.GL_TEXTURE_2D );
		}
	}

	/**
	 * Locked because onDrawFrame reads and resets this flag under the same lock.
	 */
	public void markFullRenderInTool() {
		synchronized (this) {
			_fullRenderInTool = true;
		}
	}

	/**
	 * Tool on selects rasterize mode; tool off selects full-render mode. _renderTool itself is
	 * written before the lock is taken.
	 */
	public void setToolRendering (boolean bEnabled) {
		_renderTool = bEnabled;
		synchronized (this) {
			_rasterize = _renderTool;
			_fullRender = !_rasterize;
		}
	}

	/**
	 * With rasterize, stores the transform, enters rasterize mode and requests a frame unless two
	 * are already pending; the return inside the lock skips requestRender. Without it, switches to
	 * full-render mode, sets _clear and requests nothing, so frames draw nothing until
	 * invokeRequestRender.
	 */
	public void setTransformation (float scale, float x,  float y, boolean rasterize)
	{
		synchronized (this) {
			renderer._transX = x;
			renderer._transY = y;
			renderer._scaleX = scale;
			
			if (rasterize) {
				_rasterize = true;
				_fullRender = false;
		        if (_renderRequests > 1)
		        	return;
		        	_renderRequests++;
			}
			else {
				_rasterize = false;
				_fullRender = true;
				_clear = true;
			}
		}
			
		if (rasterize) {
			requestRender();
		}
	}

	/**
	 * Converts 0–255 channels to the 0–1 range GL expects; 0x808080 gives about 0.502 each. It
	 * requests no frame itself.
	 */
	public void setClearColor (int color)
	{
        float red = Color.red(color);
        float green = Color.green(color);
        float blue = Color.blue(color);
        
        //RGBA
        synchronized (this) {
	        renderer._ccRed = red / (float)255.f;
	        renderer._ccGreen = green / (float)255.f;
	        renderer._ccBlue = blue / (float)255.f;
        }
	}

	/**
	 * Native setup called from onSurfaceChanged with the new surface size.
	 */
	private static native void resetupGraphics(int width, int height);
}
