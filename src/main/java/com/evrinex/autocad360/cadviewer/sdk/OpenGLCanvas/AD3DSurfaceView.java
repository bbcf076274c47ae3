/*
 * Displays a 3D drawing with OpenGL ES 2.0 in a GLSurfaceView that redraws only on request.
 * Callers set a painting controller and then drive the view through invokeRequestRender, transform
 * and tempTransform; these update shared flags and matrices under a lock on the view, and the GL
 * thread's onDrawFrame copies them under the same lock. A full render asks the controller for clip
 * boxes and their line, triangle and shaded vertex data, uploads that data to buffer ids made in
 * onSurfaceCreated, and records padded drawing bounds. Each frame then builds a
 * pixel-to-clip-space matrix and draws shaded and then wireframe geometry per clip box, scissored
 * to that box, and can read the frame back as a bitmap.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.evrinex.autocad360.cadviewer.sdk.Document.AD3DDocumentPaintingController;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class AD3DSurfaceView extends GLSurfaceView {

	private AD3DSurfaceRenderer _renderer;
	/**
	 * One entry per clip box from the last loadContext, in controller order; each holds its buffer
	 * counts and its bounds in window pixels.
	 */
	private ADClipBoxData[] _clipBoxes;

	/**
	 * When onDrawFrame sees this set, it resets both matrices to identity and reloads all geometry
	 * from the painting controller.
	 */
	protected boolean _fullRender;
	/**
	 * When onDrawFrame sees this set, it only clears the screen and returns without drawing.
	 */
	protected boolean _clear;
	/**
	 * Renders that have been requested but not yet drawn. Requesters add one and onDrawFrame takes
	 * one away; a request is dropped once the count is above 1, so at most two are queued at a
	 * time.
	 */
	protected int _renderRequests;
	private boolean _takeScreenshot;
	/**
	 * When set, the frame uses the renderer's accumulated transformation matrix; otherwise it uses
	 * the matrix built from the renderer's scale and translation fields.
	 */
	private boolean _rotationState;

	private Surface3DScreenshotListener _screenShotListener;

	private AD3DDocumentPaintingController _paintingController;

	protected int _width;
	protected int _height;

	private AD3DBufferManager _bufferManager;

	/**
	 * Drawing extents from the controller, padded by one unit on every side; each frame transforms
	 * it to find the depth range.
	 */
	private ADAxesOrthogonalBoundingBox _drawingBoundingBox;

	/**
	 * Product of every matrix passed to transform(), with the newest on the left; onDrawFrame
	 * resets it to identity on a full render.
	 */
	private float[] _baseTransformationMatrix;

	public interface Surface3DScreenshotListener {
		void screenshotTaken(Bitmap bm);
	}

	public AD3DSurfaceView(Context context) {
		super(context);
		// The context must be version 2, because the renderer uses shader programs.
		setEGLContextClientVersion(2);
		_renderer = new AD3DSurfaceRenderer();
		setRenderer(_renderer);
		// Frames are drawn only after requestRender, so every state change below must be followed
		// by a request before it shows.
		setRenderMode(RENDERMODE_WHEN_DIRTY);
		// Set so that the first frame loads the geometry.
		_fullRender = true;
		_clear = false;
		_renderRequests = 0;
		_bufferManager = new AD3DBufferManager();
		_baseTransformationMatrix = new float[16];
		Matrix.setIdentityM(_baseTransformationMatrix, 0);
		_drawingBoundingBox = new ADAxesOrthogonalBoundingBox();
	}

	public void invokeRequestRender(boolean fullRender) {
		synchronized (this) {
			_clear = false;
			// Example: the count goes 0 to 1 on the first call and 1 to 2 on the second; a third
			// call sees 2 and returns before requestRender.
			if (_renderRequests > 1) // Don't post unnecessary render requests.
				return;
			_renderRequests++;
		}

		if (fullRender)
			_fullRender = true;
		requestRender();
	}

	/**
	 * Turns each 0–255 channel into the 0–1 range used by OpenGL, so 255 becomes 1.0 and 51
	 * becomes 0.2. The alpha channel is ignored.
	 */
	public void setClearColor(int color) {
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		synchronized (this) {
			_renderer.ccRed = ((float) r) / 255;
			_renderer.ccGreen = ((float) g) / 255;
			_renderer.ccBlue = ((float) b) / 255;
		}
	}

	/**
	 * Frees the buffer manager's buffers and drops the manager.
	 */
	public void destroy() {
		_bufferManager.freeBuffers();
		_bufferManager = null;
	}

	public void transform(float[] transformation, boolean fullRender) {
		synchronized (this) {
			float[] accumulated = new float[16];
			// The new matrix goes on the left, so it is applied after every earlier transform.
			Matrix.multiplyMM(accumulated, 0, transformation, 0, _baseTransformationMatrix, 0);
			// The product goes into a temporary array first, so neither input is overwritten while
			// multiplyMM reads it.
			System.arraycopy(accumulated, 0, _baseTransformationMatrix, 0, 16);
		}
		if (fullRender) {
			float[] identity = new float[16];
			Matrix.setIdentityM(identity, 0);
			// Passing identity copies the new base matrix into the renderer and requests a frame
			// that uses it.
			tempTransform(identity, true);
		}
	}

	public void tempTransform(float[] transformation, boolean renderRequest) {
		// Before any geometry has been loaded there is nothing to transform, so the call does
		// nothing.
		if (!_renderer.isContextLoaded())
			return;
		synchronized (this) {
			// The temporary matrix is applied on top of the stored base but is not saved into it,
			// so the next call starts again from the base.
			Matrix.multiplyMM(_renderer._transformationMarix, 0, transformation, 0, _baseTransformationMatrix, 0);

			if (renderRequest && _renderer.isContextLoaded()) {
				_fullRender = false;
				_rotationState = true;
				if (_renderRequests > 1) // Don't post unnecessary render requests.
					return;
				_renderRequests++;
			} else {
				_rotationState = false;
				_fullRender = true;
				_clear = true;
			}
		}
		if (renderRequest) {
			requestRender();
		}
	}

	/**
	 * The flag is read on the GL thread after a frame is drawn, so the listener is called on that
	 * thread. If that frame ends early, the flag stays set until a later frame draws.
	 */
	public void requestScreenshot(Surface3DScreenshotListener listener) {
		_screenShotListener = listener;
		_takeScreenshot = true;
		requestRender();
	}

	public void takeScreenshot(GL10 gl) {
		int b[] = new int[_width * _height];

		// Four bytes for each RGBA pixel that glReadPixels writes.
		ByteBuffer buffer = ByteBuffer.allocateDirect(b.length * 4);
		buffer.order(ByteOrder.nativeOrder());
		gl.glReadPixels(0, 0, _width, _height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);
		IntBuffer ib = buffer.asIntBuffer();
		ib.get(b);

		Bitmap bitmap = Bitmap.createBitmap(_width, _height, Bitmap.Config.RGB_565);
		// glReadPixels returns rows from the bottom up. Starting at the last row with a negative
		// stride writes them top-down into the bitmap.
		bitmap.setPixels(b, b.length - _width, -_width, 0, 0, _width, _height);

		short sBuffer[] = new short[_width * _height];
		ShortBuffer sb = ShortBuffer.wrap(sBuffer);
		bitmap.copyPixelsToBuffer(sb);

		// Making created bitmap (from OpenGL points) compatible with Android bitmap
		for (int i = 0; i < sBuffer.length; ++i) {
			short v = sBuffer[i];
			// Swaps the 5-bit fields at the low and high ends of each 565 pixel and keeps the
			// 6-bit middle field. Example: 0xF800 becomes 0x001F.
			sBuffer[i] = (short) (((v & 0x1f) << 11) | (v & 0x7e0) | ((v & 0xf800) >> 11));
		}
		sb.rewind();
		bitmap.copyPixelsFromBuffer(sb);

		if (_screenShotListener != null) {
			_screenShotListener.screenshotTaken(bitmap);
		}
	}

	/**
	 * Runs on the GL thread. It reads shared state only through snapshots taken under the view's
	 * lock, and it fills the GL buffers from the painting controller.
	 */
	private class AD3DSurfaceRenderer implements GLSurfaceView.Renderer {

		private static final int WIRERFAME_PROGRAM = 0;
		private static final int SOLID_PROGRAM = 1;

		private int _wireProgram;
		private int _wirePositionSlot;
		private int _wireColorSlot;
		private int _wireTransMatSlot;

		private int _solidProgram;
		private int _solidOrigPosSlot;
		private int _solidNormalSlot;
		private int _solidDiffuseColorSlot;
		private int _solidNormalMatSlot;
		private int _solidLightPosition;
		private int _solidTransMatSlot;

		/**
		 * Used as the frame's transform when a transform request is being drawn; it is written by
		 * tempTransform and reset on a full render.
		 */
		private float[] _transformationMarix = new float[16];
		/**
		 * Maps pixel coordinates and the current depth range to clip space; it is rebuilt every
		 * frame by prepareOpenGLMatrix.
		 */
		private float[] _openGLMatrix = new float[16];

		protected float scaleX = 1;
		protected float transX = 0;
		protected float transY = 0;
		protected float ccRed = 0;
		protected float ccGreen = 0;
		protected float ccBlue = 0;

		private boolean mContextLoaded = false;

		/**
		 * The drawing bounds after this frame's transform; only its front and back are read to set
		 * the depth scale.
		 */
		ADAxesOrthogonalBoundingBox _renderingBoundingBox;

		public AD3DSurfaceRenderer() {
			_renderingBoundingBox = new ADAxesOrthogonalBoundingBox();
		}

		@Override
		public void onDrawFrame(GL10 gl) {

			if (_paintingController == null) {
				return;
			}

			int w;
			int h;
			boolean clear;
			boolean fullRender;
			float scaleX;
			float transX;
			float transY;
			boolean rotationState;
			float[] transform;

			// Every shared field is copied while the lock is held, so a caller changing state
			// during drawing affects only the next frame.
			synchronized (AD3DSurfaceView.this) {
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
				// This frame uses up one pending request, which lets requesters queue again.
				_renderRequests--;
				w = _width;
				h = _height;
				clear = _clear;
				fullRender = _fullRender;
				scaleX = this.scaleX;
				transX = this.transX;
				transY = this.transY;
				rotationState = _rotationState;

				if (fullRender) {
					// everything as in first render
					Matrix.setIdentityM(_transformationMarix, 0);
					Matrix.setIdentityM(_baseTransformationMatrix, 0);
				}

				transform = _transformationMarix.clone();
			}

			if (clear) {
				return;
			}

			if (fullRender) {
				// If the controller reports no clip boxes, nothing is drawn and the earlier
				// geometry and flags stay as they were.
				if (!loadContext())
					return;
			}

			if (!rotationState)
				transform = prepareTranformationMatrix(scaleX, transX, transY);

			_drawingBoundingBox.transformAndBound(transform, _renderingBoundingBox);

			prepareOpenGLMatrix(transform);

			renderArrays(w, h, transform);

			// The read comes after renderArrays, so the bitmap holds the frame just drawn.
			if (_takeScreenshot) {
				takeScreenshot(gl);
				_takeScreenshot = false;
			}
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			synchronized (AD3DSurfaceView.this) {
				_width = width;
				_height = height;
				// A new surface size changes the pixel mapping, so the next frame reloads
				// everything.
				_fullRender = true;
			}
			jniBindCommonRenderbuffers(width, height);
		}

		public boolean isContextLoaded() {
			return mContextLoaded;
		}

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			setupWireframProgram();
			setupSolidProgram();

			// Buffer ids are made here: 30 each for triangles, lines and points, and 50 vertex and
			// 50 index ids for each of 30 clip-box slots. Any larger counts from the controller
			// have no ids made here.
			jniSetupVBO(30, _bufferManager.getTriaglesBufferIds());
			jniSetupVBO(30, _bufferManager.getLinesBufferIds());
			jniSetupVBO(30, _bufferManager.getPointsBufferIds());
			for (int i = 0; i < 30; ++i) {
				jniSetupVBO(50, _bufferManager.getShadedIndicesBufferIds(i));
				jniSetupVBO(50, _bufferManager.getShadedVerticesBufferIds(i));
			}
			// Depth testing is on, so wireframe drawn after the shaded geometry can still be
			// hidden by nearer surfaces.
			jniGlEnable(GLES20.GL_DEPTH_TEST);
		}

		private void setupWireframProgram() {
			int vertexShader = jniLoadShader(GLES20.GL_VERTEX_SHADER, WIRERFAME_PROGRAM);
			int fragmentShader = jniLoadShader(GLES20.GL_FRAGMENT_SHADER, WIRERFAME_PROGRAM);

			_wireProgram = jniGlCreateProgram();
			jniSetupShader(_wireProgram, vertexShader, fragmentShader);

			_wirePositionSlot = jniGlGetAttribLocation(_wireProgram, "aPosition");
			_wireColorSlot = jniGlGetAttribLocation(_wireProgram, "aColor");
			_wireTransMatSlot = jniGlGetUniformLocation(_wireProgram, "uTransMatrix");
		}

		private void setupSolidProgram() {
			int vertexShader = jniLoadShader(GLES20.GL_VERTEX_SHADER, SOLID_PROGRAM);
			int fragmentShader = jniLoadShader(GLES20.GL_FRAGMENT_SHADER, SOLID_PROGRAM);

			_solidProgram = jniGlCreateProgram();
			jniSetupShader(_solidProgram, vertexShader, fragmentShader);

			_solidOrigPosSlot = jniGlGetAttribLocation(_solidProgram, "OriginalPosition");
			_solidNormalSlot = jniGlGetAttribLocation(_solidProgram, "Normal");
			_solidDiffuseColorSlot = jniGlGetAttribLocation(_solidProgram, "DiffuseColor");

			_solidTransMatSlot = jniGlGetUniformLocation(_solidProgram, "TransMatrix");
			_solidNormalMatSlot = jniGlGetUniformLocation(_solidProgram, "NormalMatrix");
			_solidLightPosition = jniGlGetUniformLocation(_solidProgram, "Light.position");
		}

		/**
		 * Column-major uniform scale with translation in elements 12 and 13; y is negated.
		 * Example: with scale 2 and translation (10, 5), the point (1, 1, 0) goes to (12, -3, 0).
		 */
		private float[] prepareTranformationMatrix(float scaleX, float transX, float transY) {
			return new float[] { scaleX, 0, 0, 0, 0, scaleX, 0, 0, 0, 0, scaleX, 0, transX, -transY, 0, 1, };
		}

		private void prepareOpenGLMatrix(float[] transformMatrix) {
			int w;
			int h;

			Matrix.setIdentityM(_openGLMatrix, 0);
			synchronized (AD3DSurfaceView.this) {
				w = _width;
				h = _height;
			}

			float boxFront = _renderingBoundingBox.getFront();
			float boxBack = _renderingBoundingBox.getBack();

			if (boxFront != boxBack) {
				// Maps x from 0..w to -1..1 and y from 0..h to 1..-1. Example: for w = 800, x =
				// 400 becomes 0.
				Matrix.scaleM(_openGLMatrix, 0, 2.0f / w, -2.0f / h, 2.0f / (boxFront - boxBack));

				_openGLMatrix[12] -= 1.0f;
				_openGLMatrix[13] += 1.0f;
				// Depth maps front to 1 and back to -1. At z = front, 2f/(f-b) - (f+b)/(f-b) = 1.
				// If front equals back, the matrix stays identity so there is no division by zero.
				_openGLMatrix[14] -= (boxFront + boxBack) / (boxFront - boxBack);
			}
		}

		private boolean loadContext() {
			// /// Drawing data code /////
			int contextsCount = _paintingController.getClipBoxesCount();

			if (contextsCount <= 0)
				return false;
			// The clip box array is rebuilt on every full render, so old boxes never carry over.
			_clipBoxes = new ADClipBoxData[contextsCount];
			int linesBufferIndex = 0;
			int triaglesBufferIndex = 0;

			for (int contextIndex = 0; contextIndex < contextsCount; contextIndex++) {
				int[] bounds = _paintingController.getClipBox(contextIndex);
				// The four values from getClipBox are passed in order to the ADClipBoxData
				// constructor.
				ADClipBoxData cbData = new ADClipBoxData(bounds[0], bounds[1], bounds[2], bounds[3]);

				int[] count = _paintingController.getVertexBuffersLength(contextIndex, 3);
				int linesCount = count[0];
				int triaglesCount = count[1];
				int pointsCount = count[2];
				// Sizes assume 16 bytes per vertex: two vertices per line, three per triangle, one
				// per point. Example: 3 lines need 96 bytes.
				Buffer linesBuffer = _bufferManager.getCurrentLinesBuffer((linesCount * 2) * 16);
				Buffer triaglesBuffer = _bufferManager.getCurrentTrianglesBuffer((triaglesCount * 3) * 16);
				Buffer pointsBuffer = _bufferManager.getCurrentPointsBuffer((pointsCount) * 16);
				// The controller fills the three buffers in the order lines, triangles, points.
				_paintingController.setVertexBuffers(contextIndex, new Buffer[] { linesBuffer, triaglesBuffer, pointsBuffer });

				cbData.setLinesBufferCount(linesCount);
				cbData.setTrianglesBufferCount(triaglesCount);
				cbData.setPointsBufferCount(pointsCount);

				if (cbData.getLinesBufferCount() > 0) {
					// Line and triangle ids are taken in sequence only for boxes with data.
					// renderWireframeArrays skips empty boxes the same way, so the nth box with
					// lines draws the nth line id.
					jniSetDataFromViewerContext(_bufferManager.getLinesBufferId(linesBufferIndex++), _bufferManager
							.getCurrentLinesBuffer(), (cbData.getLinesBufferCount() * 2) * 16, GLES20.GL_ARRAY_BUFFER);
				}
				if (cbData.getTrianglesBufferCount() > 0) {
					jniSetDataFromViewerContext(_bufferManager.getTriaglesBufferId(triaglesBufferIndex++), _bufferManager
							.getCurrentTrianglesBuffer(), (cbData.getTrianglesBufferCount() * 3) * 16, GLES20.GL_ARRAY_BUFFER);
				}
				loadSolidContext(contextIndex, cbData);
				_clipBoxes[contextIndex] = cbData;
			}

			// Padding of one unit keeps geometry on the edges inside the bounds, and it makes
			// front and back differ even for flat drawings.
			_drawingBoundingBox.setLeft((float) _paintingController.getContextLeftX() - 1);
			_drawingBoundingBox.setRight((float) _paintingController.getContextRightX() + 1);
			_drawingBoundingBox.setBottom((float) _paintingController.getContextBottomY() - 1);
			_drawingBoundingBox.setTop((float) _paintingController.getContextTopY() + 1);
			_drawingBoundingBox.setBack((float) _paintingController.getContextBackZ() - 1);
			_drawingBoundingBox.setFront((float) _paintingController.getContextFrontZ() + 1);

			mContextLoaded = true;

			return true;
		}

		private void loadSolidContext(int contextIndex, ADClipBoxData clipBox) {
			int shadedBuffersCount = _paintingController.getShadedBuffersCount(contextIndex);
			if (shadedBuffersCount > 0) {
				clipBox.setShadedBufferCount(shadedBuffersCount);
				clipBox.setShadedVerticesBufferCounts(new int[shadedBuffersCount]);
				clipBox.setShadedIndicesBufferCounts(new int[shadedBuffersCount]);
				for (int shadedBufferIndex = 0; shadedBufferIndex < shadedBuffersCount; shadedBufferIndex++) {
					int[] buffLength = _paintingController.getShadedBuffersLength(contextIndex, shadedBufferIndex);
					int verticesCount = buffLength[0];
					int indicesCount = buffLength[1];
					// Shaded vertices take 28 bytes each and indices 2 bytes each, so 100 vertices
					// need 2800 bytes.
					Buffer verticesBuffer = _bufferManager.getCurrentVerticesBuffer(verticesCount * 28);
					Buffer indicesBuffer = _bufferManager.getCurrentIndicesBuffer(indicesCount * 2);
					_paintingController.setShadedBuffer(contextIndex, shadedBufferIndex, verticesBuffer, indicesBuffer);

					clipBox.setShadedVerticesBufferCount(shadedBufferIndex, verticesCount);
					clipBox.setShadedIndicesBufferCount(shadedBufferIndex, indicesCount);

					// Unlike the wireframe ids, shaded ids are looked up by clip box index and
					// buffer index, so boxes without shaded data still keep their slots.
					jniSetDataFromViewerContext(_bufferManager.getShadedVerticesBufferId(contextIndex, shadedBufferIndex), _bufferManager
							.getCurrentVerticesBuffer(), verticesCount * 28, GLES20.GL_ARRAY_BUFFER);
					jniSetDataFromViewerContext(_bufferManager.getShadedIndicesBufferId(contextIndex, shadedBufferIndex), _bufferManager
							.getCurrentIndicesBuffer(), indicesCount * 2, GLES20.GL_ELEMENT_ARRAY_BUFFER);
				}
			}
		}

		private void renderArrays(int w, int h, float[] transform) {
			jniSetupRender(w, h, _paintingController.getBackColor());

			float[] transMatrix = new float[16];
			// Upper-left 3x3 of the column-major transform, used to turn normals for lighting. The
			// translation in elements 12–14 is left out.
			float[] normalMatrix = new float[] { transform[0], transform[1], transform[2], transform[4], transform[5], transform[6],
					transform[8], transform[9], transform[10] };

			// The transform is applied first, then the pixel-to-clip mapping.
			Matrix.multiplyMM(transMatrix, 0, _openGLMatrix, 0, transform, 0);

			// Clip box bounds depend on the matrix, so they are recomputed every frame before any
			// scissor rectangle is set.
			convertClipBoxesToOGLCoordinates(transMatrix, w, h);

			FloatBuffer transMatrixBuff = getMatrixBuffer(transMatrix, 16);
			FloatBuffer normalMatrixBuff = getMatrixBuffer(normalMatrix, 9);

			// Shaded geometry is drawn before wireframe, and both programs get the same combined
			// matrix.
			renderSolidArrays(transMatrixBuff, normalMatrixBuff, w, h);
			renderWireframeArrays(transMatrixBuff, w, h);
		}

		private void renderSolidArrays(FloatBuffer transMatrixBuff, FloatBuffer normalMatrixBuff, int w, int h) {
			jniGlEnableVertexAttribArray(_solidOrigPosSlot);
			jniGlEnableVertexAttribArray(_solidNormalSlot);
			jniGlEnableVertexAttribArray(_solidDiffuseColorSlot);

			jniPrepareViewport(_solidProgram, w, h);

			// The light sits at a fixed position, whatever the transform.
			jniGlUniform4f(_solidLightPosition, 3.5f, 4.0f, 10.0f, 1.0f);
			jniGlUniformMatrix4fv(_solidTransMatSlot, 1, false, transMatrixBuff);
			jniGlUniformMatrix3fv(_solidNormalMatSlot, 1, false, normalMatrixBuff);

			for (int i = 0; i < _clipBoxes.length; ++i) {
				ADClipBoxData cb = _clipBoxes[i];
				RectF bounds = cb.getNdcBounds();
				// No scissor rectangle is set here for the first clip box, so it draws under
				// whatever state is already current.
				if (i > 0) {
					// The absolute value is used because the y mapping can leave top below bottom.
					jniGlScissor((int) bounds.left, (int) bounds.bottom, (int) bounds.width(), (int) Math.abs(bounds.height()));
				}
				for (int shadedBufferIndex = 0; shadedBufferIndex < cb.getShadedBufferCount(); ++shadedBufferIndex) {
					jniRenderSolid(_bufferManager.getShadedVerticesBufferId(i, shadedBufferIndex),
							_bufferManager.getShadedIndicesBufferId(i, shadedBufferIndex), cb.getShadedIndicesBufferCount(shadedBufferIndex),
							_solidOrigPosSlot, _solidNormalSlot, _solidDiffuseColorSlot);
				}
			}
			jniGlDisableVertexAttribArray(_solidOrigPosSlot);
			jniGlDisableVertexAttribArray(_solidNormalSlot);
			jniGlDisableVertexAttribArray(_solidDiffuseColorSlot);
		}

		private void renderWireframeArrays(FloatBuffer transMatrixBuff, int w, int h) {
			jniGlEnableVertexAttribArray(_wirePositionSlot);
			jniGlEnableVertexAttribArray(_wireColorSlot);
			jniPrepareViewport(_wireProgram, w, h);

			jniGlUniformMatrix4fv(_wireTransMatSlot, 1, false, transMatrixBuff);
			int linesBufferIndex = 0;
			int triaglesBufferIndex = 0;
			for (int i = 0; i < _clipBoxes.length; ++i) {
				ADClipBoxData cb = _clipBoxes[i];
				RectF bounds = cb.getNdcBounds();
				if (i > 0) {
					jniGlScissor((int) bounds.left, (int) bounds.bottom, (int) bounds.width(), (int) Math.abs(bounds.height()));
				}
				if (cb.getLinesBufferCount() > 0) {
					// Counts passed to the native draw are vertex counts: two per line and three
					// per triangle.
					jniRenderWireframeBuffer(_bufferManager.getLinesBufferId(linesBufferIndex++), cb.getLinesBufferCount() * 2,
							GLES20.GL_LINES, _wirePositionSlot, _wireColorSlot);
				}
				if (cb.getTrianglesBufferCount() > 0) {
					jniRenderWireframeBuffer(_bufferManager.getTriaglesBufferId(triaglesBufferIndex++), cb.getTrianglesBufferCount() * 3,
							GLES20.GL_TRIANGLES, _wirePositionSlot, _wireColorSlot);
				}
			}
			jniGlDisableVertexAttribArray(_wirePositionSlot);
			jniGlDisableVertexAttribArray(_wireColorSlot);
		}
	}

	/**
	 * Clip box corners are taken to clip space with the frame matrix and then to window pixels
	 * with (x + 1) * (w / 2). Example: for w = 800, x = -1 gives 0 and x = 0 gives 400. w / 2 and
	 * h / 2 are integer divisions.
	 */
	private void convertClipBoxesToOGLCoordinates(float[] matrix, int w, int h) {
		for (ADClipBoxData clipBox : _clipBoxes) {
			RectF clipBounds = clipBox.getBounds();
			float[] startVec = new float[] { clipBounds.left, clipBounds.top, 0, 1 };
			float[] endVec = new float[] { clipBounds.right, clipBounds.top, 0, 1 };
			float[] leftBottom = new float[] { clipBounds.left, clipBounds.bottom, 0, 1 };
			float[] rightBottom = new float[] { clipBounds.right, clipBounds.bottom, 0, 1 };
			// Each corner is multiplied from a copy because multiplyMV may not write over its own
			// input.
			Matrix.multiplyMV(startVec, 0, matrix, 0, startVec.clone(), 0);
			Matrix.multiplyMV(endVec, 0, matrix, 0, endVec.clone(), 0);
			Matrix.multiplyMV(leftBottom, 0, matrix, 0, leftBottom.clone(), 0);
			Matrix.multiplyMV(rightBottom, 0, matrix, 0, rightBottom.clone(), 0);
			// Left comes from the top-left corner, right from the bottom-right, top from the
			// top-right and bottom from the bottom-left.
			float left = (startVec[0] + 1) * (w / 2);
			float top = (endVec[1] + 1) * (h / 2);
			float right = (rightBottom[0] + 1) * (w / 2);
			float bottom = (leftBottom[1] + 1) * (h / 2);
			clipBox.setNdcBounds(left, top, right, bottom);
		}
	}

	private FloatBuffer getMatrixBuffer(float[] matrixArray, int size) {
		// Native-order direct storage with four bytes per float; it is rewound so the native call
		// reads from the first element.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(size * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer matrixBuff = byteBuffer.asFloatBuffer();
		matrixBuff.put(matrixArray);
		matrixBuff.rewind();
		return matrixBuff;
	}

	/**
	 * onDrawFrame draws nothing until a controller is set.
	 */
	public void setPaintingController(AD3DDocumentPaintingController controller) {
		_paintingController = controller;
	}

	/**
	 * All the native entry points below are static, except jniApplyViewMatrix.
	 */
	private static native int jniGlCreateProgram();

	private static native void jniGlUniformMatrix3fv(int location, int count, boolean transpose, FloatBuffer value);

	private static native void jniGlUniform4f(int location, float x, float y, float z, float w);

	private static native void jniGlUniformMatrix4fv(int location, int count, boolean transpose, FloatBuffer value);

	private static native int jniGlGetUniformLocation(int program, String name);

	private static native void jniGlEnableVertexAttribArray(int location);

	private static native void jniGlDisableVertexAttribArray(int location);

	private static native int jniGlGetAttribLocation(int program, String name);

	private static native int jniLoadShader(int shaderType, int progNumber);

	private static native void jniPrepareViewport(int program, int w, int h);

	private static native void jniRenderWireframeBuffer(int bufferId, int lenth, int renderType, int wirePoisionSlot, int wireColorSlot);

	private static native void jniSetupRender(int w, int h, int bc);

	private static native void jniSetupVBO(int bufferCount, IntBuffer bufferIds);

	private static native void jniRenderSolid(int verticesBufferId, int indicesBufferId, int length, int solidOrigPosSlot,
			int solidNormalSlot, int solidColorSlot);

	private static native void jniGlEnable(int feature);

	private static native void jniSetDataFromViewerContext(int bufferId, ByteBuffer buffer, int size, int bufferType);

	private static native boolean jniSetupShader(int program, int vertexShader, int fragmentShader);

	private static native void jniGlScissor(int x, int y, int w, int h);

	private static native void jniSetupCommonRenderbuffers(IntBuffer intBuffer, IntBuffer intBuffer2, IntBuffer intBuffer3);

	private static native void jniBindCommonRenderbuffers(int w, int h);

	private native void jniApplyViewMatrix(float[] matrix);

}
