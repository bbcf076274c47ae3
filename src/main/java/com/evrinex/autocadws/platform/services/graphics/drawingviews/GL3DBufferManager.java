/*
 * Owns the staging memory and id tables for 3D drawing. Five byte buffers for lines, triangles,
 * points, vertices and indices come from native allocation and are set to native byte order. The
 * sized getters swap each one for a larger buffer when a caller needs more room. Separate direct
 * int buffers hold ids: one table each for lines, triangles and points with one slot per clipping
 * rectangle. Each clipping rectangle also gets its own table of 50 slots for shaded vertex and
 * index ids.
 */
package com.evrinex.autocadws.platform.services.graphics.drawingviews;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class GL3DBufferManager {
	/**
	 * Id tables are direct and native-ordered, so native code can read or fill them without a
	 * copy.
	 */
	private IntBuffer _linesBufferIds;
	private IntBuffer _triaglesBufferIds;
	private IntBuffer _pointsBufferIds;
	private IntBuffer [] _shadedVeticesBufferIds;
	private IntBuffer [] _shadedIndicesBufferIds;


	private ByteBuffer _currentLinesBuffer;
	private ByteBuffer _currentTrianglesBuffer;
	private ByteBuffer _currentPointsBuffer;
	private ByteBuffer _currentVerticesBuffer;
	private ByteBuffer _currentIndicesBuffer;


	/**
	 * Initial capacities in bytes: 500000 for indices, lines, triangles and points, and 1000000
	 * for vertices.
	 */
	private static final int INDICES_BUFFER_SIZE = 500000;
	private static final int WIREFRAME_BUFFER_SIZE = INDICES_BUFFER_SIZE;
	private static final int VERTICES_BUFFER_SIZE = 2 * WIREFRAME_BUFFER_SIZE;

	/**
	 * 120 / 4 = 30 clipping rectangles, which is the slot count of each wireframe id table and the
	 * length of both shaded arrays.
	 */
	public final static int VT_OPENGL_CLIPPING_RECTS_COUNT = 120/4;
	public final static int VT_OPENGL_SHADED_BUFFERS_COUNT = 50;


	public GL3DBufferManager() {
		initializeBuffers();
	}

	/**
	 * Releases only the five native byte buffers, after which their plain getters return null. The
	 * id tables are left in place.
	 */
	public void freeBuffers() {

		jniFreeNativeBuffer(_currentLinesBuffer);
		jniFreeNativeBuffer(_currentTrianglesBuffer);
		jniFreeNativeBuffer(_currentPointsBuffer);
		jniFreeNativeBuffer(_currentVerticesBuffer);
		jniFreeNativeBuffer(_currentIndicesBuffer);

		_currentLinesBuffer = null;
		_currentTrianglesBuffer = null;
		_currentPointsBuffer = null;
		_currentVerticesBuffer = null;
		_currentIndicesBuffer = null;

	}

	private void initializeBuffers() {
		_currentLinesBuffer = jniAllocNativeBuffer(WIREFRAME_BUFFER_SIZE);
		_currentTrianglesBuffer = jniAllocNativeBuffer(WIREFRAME_BUFFER_SIZE);
		_currentPointsBuffer = jniAllocNativeBuffer(WIREFRAME_BUFFER_SIZE);
		_currentVerticesBuffer = jniAllocNativeBuffer(VERTICES_BUFFER_SIZE);
		_currentIndicesBuffer = jniAllocNativeBuffer(INDICES_BUFFER_SIZE);

		// Needed because a ByteBuffer defaults to big-endian order regardless of how it was
		// created.
		_currentLinesBuffer.order(ByteOrder.nativeOrder());
		_currentTrianglesBuffer.order(ByteOrder.nativeOrder());
		_currentPointsBuffer.order(ByteOrder.nativeOrder());
		_currentVerticesBuffer.order(ByteOrder.nativeOrder());
		_currentIndicesBuffer.order(ByteOrder.nativeOrder());

		ByteBuffer bb = ByteBuffer.allocateDirect(VT_OPENGL_CLIPPING_RECTS_COUNT * 4); // 4
																						// bytes
																						// per
																						// integer
		bb.order(ByteOrder.nativeOrder());
		_triaglesBufferIds = bb.asIntBuffer();

		bb = ByteBuffer.allocateDirect(VT_OPENGL_CLIPPING_RECTS_COUNT * 4);
		bb.order(ByteOrder.nativeOrder());
		_pointsBufferIds = bb.asIntBuffer();

		bb = ByteBuffer.allocateDirect(VT_OPENGL_CLIPPING_RECTS_COUNT * 4);
		bb.order(ByteOrder.nativeOrder());
		_linesBufferIds = bb.asIntBuffer();

		_shadedIndicesBufferIds = new IntBuffer[VT_OPENGL_CLIPPING_RECTS_COUNT];
		_shadedVeticesBufferIds = new IntBuffer[VT_OPENGL_CLIPPING_RECTS_COUNT];

		for ( int i=0; i < VT_OPENGL_CLIPPING_RECTS_COUNT; i++ ) {
			bb = ByteBuffer.allocateDirect(VT_OPENGL_SHADED_BUFFERS_COUNT * 4);
			bb.order(ByteOrder.nativeOrder());
			_shadedIndicesBufferIds[i] = bb.asIntBuffer();
			bb = ByteBuffer.allocateDirect(VT_OPENGL_SHADED_BUFFERS_COUNT * 4);
			bb.order(ByteOrder.nativeOrder());
			_shadedVeticesBufferIds[i] = bb.asIntBuffer();
		}

	}

	public IntBuffer getLinesBufferIds() {
		return _linesBufferIds;
	}

	public IntBuffer getTriaglesBufferIds() {
		return _triaglesBufferIds;
	}

	public IntBuffer getPointsBufferIds() {
		return _pointsBufferIds;
	}

	/**
	 * Absolute reads that do not move the buffer's position.
	 */
	public int getLinesBufferId(int ind) {
		return _linesBufferIds.get(ind);
	}

	public int getTriaglesBufferId(int ind) {
		return _triaglesBufferIds.get(ind);
	}

	public int getPointsBufferId(int ind) {
		return _pointsBufferIds.get(ind);
	}

	public IntBuffer getShadedVerticesBufferIds(int ind) {
		return _shadedVeticesBufferIds[ind];
	}

	public IntBuffer getShadedIndicesBufferIds(int ind) {
		return _shadedIndicesBufferIds[ind];
	}

	public int getShadedVerticesBufferId(int clipbox, int ind) {
		return _shadedVeticesBufferIds[clipbox].get(ind);
	}

	public int getShadedIndicesBufferId(int clipbox, int ind) {
		return _shadedIndicesBufferIds[clipbox].get(ind);
	}

	public ByteBuffer getCurrentLinesBuffer() {
		return _currentLinesBuffer;
	}

	public ByteBuffer getCurrentTrianglesBuffer() {
		return _currentTrianglesBuffer;
	}

	public ByteBuffer getCurrentPointsBuffer() {
		return _currentPointsBuffer;
	}

	public ByteBuffer getCurrentVerticesBuffer() {
		return _currentVerticesBuffer;
	}

	public ByteBuffer getCurrentIndicesBuffer() {
		return _currentIndicesBuffer;
	}

	/**
	 * Sized getters may free the previous buffer and return a new one, so callers must use the
	 * returned buffer and drop any reference obtained earlier.
	 */
	public ByteBuffer getCurrentLinesBuffer(int length) {
		_currentLinesBuffer = reallocBufferIfNeeded(_currentLinesBuffer, length);
		return _currentLinesBuffer;
	}

	public ByteBuffer getCurrentTrianglesBuffer(int length) {
		_currentTrianglesBuffer = reallocBufferIfNeeded(_currentTrianglesBuffer, length);
		return _currentTrianglesBuffer;
	}

	public ByteBuffer getCurrentPointsBuffer(int length) {
		_currentPointsBuffer = reallocBufferIfNeeded(_currentPointsBuffer, length);
		return _currentPointsBuffer;
	}

	public ByteBuffer getCurrentVerticesBuffer(int length) {
		_currentVerticesBuffer = reallocBufferIfNeeded(_currentVerticesBuffer, length);
		return _currentVerticesBuffer;
	}

	public ByteBuffer getCurrentIndicesBuffer(int length) {
		_currentIndicesBuffer = reallocBufferIfNeeded(_currentIndicesBuffer, length);
		return _currentIndicesBuffer;
	}

	private ByteBuffer reallocBufferIfNeeded(ByteBuffer source, int requiredLenght) {
		ByteBuffer res = source;
		// Grows only when the request exceeds capacity, to 1.5 times the request, e.g. 600000
		// bytes on a 500000-byte buffer gives 900000. The old native memory is freed before the
		// new buffer is allocated, so its contents are not carried over.
		if (requiredLenght > res.capacity()) {
			jniFreeNativeBuffer(source);
			res = jniAllocNativeBuffer((int) (requiredLenght * 1.5)); // included coeff to reduce number of buffer realocation
			res.order(ByteOrder.nativeOrder());
		}

		return res;
	}

	private static native ByteBuffer jniAllocNativeBuffer(long size);

	private static native void jniFreeNativeBuffer(ByteBuffer buffer);
}
