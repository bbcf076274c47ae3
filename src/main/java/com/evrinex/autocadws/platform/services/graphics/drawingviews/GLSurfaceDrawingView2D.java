/*
 * Draws a 2D drawing on an OpenGL ES 1.x surface as a grid of 256-pixel tile textures, with
 * optional line and point overlays that the drawing activity supplies. onSurfaceChanged sizes the
 * tile grid, regenerates the texture names and marks a tile refresh. onDrawFrame copies the shared
 * transform and mode fields under the view's lock, then either draws the tiles scaled and shifted
 * (rasterize) or refreshes them from the activity and draws them in place (full render). The
 * vertex, color and magnifier buffers are static, so every instance shares them.
 */
package com.evrinex.autocadws.platform.services.graphics.drawingviews;

import android.opengl.GLES10;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

public class GLSurfaceDrawingView2D extends GLSurfaceDrawingView {
	private static int TILE_SIZE = 256; 
	private static int[] _magnifierBuffer;
	private static int[] _textureIDs;
	private static FloatBuffer _vertexBuffer;
	private static ByteBuffer _colorBuffer;
	private static FloatBuffer _pointsBuffer;
	private static ByteBuffer _pointsColorBuffer;
	
	public GLSurfaceDrawingView2D(DrawingActivity context) {
		super(context);
		drawingActivity = context;

        rasterize = false;
        renderTool = false;
                
        init();
	}

	private void init()
	{
		// The vertex-buffer null check guards all four buffers and the magnifier array, so only
		// the first instance allocates them and its activity decides the magnifier size.
		if (_vertexBuffer == null)
		{
			// Direct native-order buffers let GL read them: 200000 bytes hold 50000 floats (25000
			// x,y vertices), and each 100000-byte color buffer holds 25000 RGBA byte colors, one
			// per vertex.
			ByteBuffer vbb = ByteBuffer.allocateDirect(200000); 
			vbb.order(ByteOrder.nativeOrder());
			_vertexBuffer = vbb.asFloatBuffer();
			
			vbb = ByteBuffer.allocateDirect(100000); 
			vbb.order(ByteOrder.nativeOrder());
			_colorBuffer = vbb;	

			vbb = ByteBuffer.allocateDirect(200000); 
			vbb.order(ByteOrder.nativeOrder());
			_pointsBuffer = vbb.asFloatBuffer();
			
			vbb = ByteBuffer.allocateDirect(100000); 
			vbb.order(ByteOrder.nativeOrder());
			_pointsColorBuffer = vbb;	

			int size = drawingActivity.getMagnifierRectSize();
			_magnifierBuffer = new int[size * size];
		}
	}

	@Override
	public int[] getMagnifierBuffer() {
		return _magnifierBuffer;
	}	

	@Override
	public int getScreenYOffset() {
		return screenYOffset;
	}
	
	private void renderArrays(GL10 gl)
	{
    	// The activity fills the four buffers and returns their lengths; index 0 is the line float
    	// count and index 2 the point float count, each halved because a vertex is an x,y pair.
    	int[] arrayLengths = drawingActivity.setVertexBuffers(-1, new Buffer[] { _vertexBuffer, _colorBuffer, _pointsBuffer, _pointsColorBuffer });
    	int length = arrayLengths[0];
    	// draw lines
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, _vertexBuffer );
		gl.glColorPointer(4, GL10.GL_UNSIGNED_BYTE, 0, _colorBuffer );
		// For example, 100 floats give 50 vertices, which GL_LINES draws as 25 segments.
		gl.glDrawArrays(GL10.GL_LINES, 0, length/2 );		
		
		// draw points
		length = arrayLengths[2];
    	gl.glVertexPointer(2, GL10.GL_FLOAT, 0, _pointsBuffer );
		gl.glColorPointer(4, GL10.GL_UNSIGNED_BYTE, 0, _pointsColorBuffer );

		int pointCount = length/2;
		gl.glDrawArrays(GL10.GL_POINTS, 0, pointCount );
	}
	
	// Creates the tiled 2D renderer for this view
    @Override
    protected GLSurfaceDrawingView.GLSurfaceRenderer createRenderer() {
        return new Renderer2D(this);
    }
    
    // Nothing to release when the surface closes.
    @Override
    public void closeSurface() {
    }
    
    // Renderer that draws the drawing as a grid of tile textures
    private class Renderer2D extends GLSurfaceDrawingView.GLSurfaceRenderer  {
    	private GLSurfaceDrawingView2D _parent;
    	private int columnCount = 0;
        private int rowCount = 0;

    	public Renderer2D(GLSurfaceDrawingView2D parent) {
    		_parent = parent;
    		// The offset stays 0 until the first surface change computes it.
    		_parent.screenYOffset = 0;
    	}
    	
        public void onDrawFrame(GL10 gl) {
        	// While the activity is closing, only clear the screen and draw nothing else.
        	if (_parent.drawingActivity.getClosing()) {
        		gl.glClearColor(ccRed, ccGreen, ccBlue, 1);	
        		gl.glClear(GL10.GL_COLOR_BUFFER_BIT|GL10.GL_DEPTH_BUFFER_BIT);
        		return;
        	}
        	double copyTransX, copyTransY, copyScaleX;
        	float copyCcRed, copyCcGreen, copyCcBlue;
        	boolean rasterize, renderTool, fullRender, copyFullRenderInTool;
        	int width, height, screenYOffset;
        	boolean clear;
        	
        	synchronized (_parent) {
        		// update clear color
            	int backColor = _parent.drawingActivity.getBackColor();
            	// Refreshes the clear color from the activity's background on every frame, before
            	// it is copied below.
            	setClearColor(backColor);
            	
        		// Balances the increment in invokeRequestRender and setTransformation, so at most
        		// two requests are ever pending.
        		_parent.renderRequests--;  
        		
        		copyTransX = transX;
        		copyTransY = transY;
        		copyScaleX = scaleX;
        		copyCcRed = ccRed;
        		copyCcGreen = ccGreen;
        		copyCcBlue = ccBlue;
        		rasterize = _parent.rasterize;
        		renderTool = _parent.renderTool;
        		fullRender = _parent.fullRender;
        		width = _parent.width;
        		height = _parent.height;
        		screenYOffset = _parent.screenYOffset;
        		// The flag is read and reset together, so each mark triggers exactly one tile
        		// copy.
        		copyFullRenderInTool = fullRenderInTool;
        		_parent.fullRenderInTool = false;
        		clear = _parent.clear;
        	}
        	// A transformation set without a render request sets clear, and the frame is skipped.
        	if (clear) {
        		return;
        	}
        	
        	GLES10.glDisable(GLES10.GL_DITHER);
        	
            // texture colour is modulated with the fragment colour
            GLES10.glTexEnvx( GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE );

        	if (rasterize) {

        		// Clear color and depth buffers using clear-value set earlier 
                gl.glClearColor(copyCcRed, copyCcGreen, copyCcBlue, 1);
                gl.glClear(GL10.GL_COLOR_BUFFER_BIT|GL10.GL_DEPTH_BUFFER_BIT);

                // Take the transformations for the original position of the vertices
                gl.glMatrixMode(GL10.GL_MODELVIEW);
                gl.glLoadIdentity();                
                
        		if (renderTool) {
                    gl.glDisable(GL10.GL_TEXTURE_2D);
                    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
                    gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
                    gl.glEnable(GL10.GL_BLEND);
            		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );
            		
                    // The overlay is scaled, then moved by the pixel translation converted to
                    // scaled normalized units. For example, width 800, scale 2 and transX 100 give
                    // 100/800 = 0.125, plus a compensation of 1 - 1/2 = 0.5.
                    gl.glScalef((float)copyScaleX, (float)copyScaleX, 1.0f);
                    double scaleTransCompensation = 1.0 - 1.0/copyScaleX; // compensate translate 
                    
                    // Convert the pixel translation into normalized coordinates at the current scale
                    double actualTranslationX = copyTransX / (width * copyScaleX / 2.0);
                    double actualTranslationY = copyTransY / (height * copyScaleX / 2.0);
                    gl.glTranslatef((float)(actualTranslationX + scaleTransCompensation), (float)(actualTranslationY + scaleTransCompensation), -1);

                	renderArrays(gl);
                	gl.glLoadIdentity();
                                	
                    gl.glDisable(GL10.GL_BLEND);
                    gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
                    gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
        		}
        		
        		// Copies fresh tile images into the textures when a surface change or a tool
        		// requested it.
        		if (copyFullRenderInTool) {
            		_parent.drawingActivity.copyImageBuffers(_textureIDs);
            	}
        		
        		gl.glEnable(GL10.GL_TEXTURE_2D);
        		
        		// Here i walks horizontally and j vertically, and textures are stored as
        		// j*rowCount+i; with rowCount 4, tile i=1, j=2 uses index 9.
        		for (int i = 0; i < rowCount; i++) {
                	for (int j = 0; j < columnCount; j++) {
                		int textureID = _textureIDs[j*rowCount+i];
        				gl.glBindTexture(GL10.GL_TEXTURE_2D, textureID);
        				
                		
        				// The grid is taller than the screen by screenYOffset, and shifting it
        				// down by that amount aligns its top with the top of the window, since
        				// glDrawTexfOES measures from the bottom-left.
        				int dstX = i*TILE_SIZE;
                		int dstY = j*TILE_SIZE-screenYOffset;
                		
                		// Tile origins scale first, then the floored translation is added: i=1,
                		// scale 1.5, transX 10.7 gives 384 + 10 = 394.
                		dstX = (int)Math.floor((double)dstX*copyScaleX);
                		dstY = (int)Math.floor((double)dstY*copyScaleX);
                		dstX += (int)Math.floor(copyTransX); 
                		dstY += (int)Math.floor(copyTransY);
                		
                		// The crop rectangle covers the whole tile, and glDrawTexfOES draws it at
                		// floor(256*scale) pixels with linear filtering.
                		gl.glShadeModel(GL10.GL_SMOOTH);
                		((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES,new int[] {0, 0, TILE_SIZE, TILE_SIZE}, 0);
        				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        				((GL11Ext) gl).glDrawTexfOES(dstX, dstY, 0, (float)Math.floor(((double)TILE_SIZE)*copyScaleX), (float)Math.floor(((double)TILE_SIZE)*copyScaleX));
                	}
                }
            } else {
            	// A full render pulls fresh tile images every time and draws the overlay and tiles
            	// at unscaled grid positions; only the tile size still follows the scale.
            	if (fullRender) {
            		_parent.drawingActivity.copyImageBuffers(_textureIDs);

					// Clear color and depth buffers using clear-value set earlier 
					gl.glClearColor(copyCcRed, copyCcGreen, copyCcBlue, 1);
					gl.glClear(GL10.GL_COLOR_BUFFER_BIT|GL10.GL_DEPTH_BUFFER_BIT);

					// Take the transformations for the original position of the vertices
					gl.glMatrixMode(GL10.GL_MODELVIEW);
					gl.glLoadIdentity();                
		               
					if (renderTool) {
						gl.glDisable(GL10.GL_TEXTURE_2D);
						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
						gl.glEnable(GL10.GL_BLEND);
						gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );

						gl.glTranslatef(0, 0, -1);

						renderArrays(gl);                    
						gl.glLoadIdentity();
						gl.glDisable(GL10.GL_BLEND);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
					}				
					gl.glEnable(GL10.GL_TEXTURE_2D);

					for (int i = 0; i < rowCount; i++) {
						for (int j = 0; j < columnCount; j++) {
							int textureID = _textureIDs[j*rowCount+i];

							gl.glBindTexture(GL10.GL_TEXTURE_2D, textureID);

							int dstX = i*TILE_SIZE;
							int dstY = j*TILE_SIZE-screenYOffset; 
							gl.glShadeModel(GL10.GL_SMOOTH);
							((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES,new int[] {0, 0, TILE_SIZE, TILE_SIZE}, 0);
							gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
							gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
							((GL11Ext) gl).glDrawTexfOES(dstX, dstY, 0, (float)Math.floor(((double)TILE_SIZE)*copyScaleX), (float)Math.floor(((double)TILE_SIZE)*copyScaleX));
						}
					}
            	}
            }
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
        	if (_parent.drawingActivity.getClosing()) {
        		return;
        	}
        	// Width sets rowCount and height sets columnCount, each with one extra tile for the
        	// partial edge: width 800 gives 800/256 = 3, plus 1, which is 4 tiles (1024 pixels).
        	rowCount = (int)Math.floor(width / TILE_SIZE) + 1;
            columnCount = (int)Math.floor(height / TILE_SIZE) + 1;
            synchronized (_parent) {
            	_parent.width = width;
            	_parent.height = height;
        		// For example, height 600 gives 3 tiles (768 pixels) and an offset of 168.
        		_parent.screenYOffset = columnCount * TILE_SIZE - height;
        	}
            
            _parent.drawingActivity.resetupGraphics(width, height);
            _parent.drawingActivity.init();
            gl.glViewport(0, 0, width, height);
            // Old texture names are deleted before the new grid size's names are generated.
            if (_textureIDs != null) {
	            gl.glDeleteTextures(_textureIDs.length, _textureIDs, 0);
	            _textureIDs = null;
            }
            _textureIDs = new int[rowCount * columnCount];
            gl.glGenTextures(rowCount * columnCount, _textureIDs, 0);
            // Makes the next rasterized frame fill the new textures.
            _parent.markFullRenderInTool();
            // The first surface change calls init a second time.
            if (isFirstRedraw) {
        		_parent.drawingActivity.init();
        		isFirstRedraw = false;
        	}
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        	if (_parent.drawingActivity.getClosing()) {
        		return;
        	}
            // Sets fixed GL state once for each new context.
            gl.glDisable(GL10.GL_DITHER);

             gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,
                     GL10.GL_FASTEST);

             gl.glClearColor(0,0,0,1);
             gl.glEnable(GL10.GL_CULL_FACE);
             gl.glShadeModel(GL10.GL_SMOOTH);
             gl.glEnable(GL10.GL_DEPTH_TEST);   
             gl.glEnable(GL10.GL_TEXTURE_2D);
             
        }
    }
}
