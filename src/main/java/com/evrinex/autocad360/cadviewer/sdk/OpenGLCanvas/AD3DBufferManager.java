/*
 * Owns the direct byte buffers that line, triangle, point, vertex and index data is written into,
 * plus small int buffers that hold OpenGL buffer ids. The constructor allocates all of them
 * through native calls and sets native byte order. The size-taking getters replace a buffer with a
 * larger one when the requested size exceeds its capacity, so callers must use the returned
 * reference rather than one kept from before. freeBuffers releases the native memory and nulls the
 * fields; after that the plain getters return null and the size-taking getters throw
 * NullPointerException.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class AD3DBufferManager
{
	private ByteBuffer _currentTrianglesBuffer;
	private ByteBuffer _currentPointsBuffer;
	private ByteBuffer _currentLinesBuffer;

	private ByteBuffer _currentVerticesBuffer;
	private ByteBuffer _currentIndicesBuffer;

	private IntBuffer _triaglesBufferIds;
	private IntBuffer _pointsBufferIds;
	private IntBuffer _linesBufferIds;

	private IntBuffer[] _shadedVeticesBufferIds;
	private IntBuffer[] _shadedIndicesBufferIds;

	/**
	 * Initial capacities in bytes passed to jniAllocNativeBuffer; the triangles, points and
	 * indices buffers all start at INDICES_BUFFER_SIZE.
	 */
	private final static int INDICES_BUFFER_SIZE = 500000;

	private final static int VERTICES_BUFFER_SIZE = 1000000;

	private final static int WIREFRAME_BUFFER_SIZE = 500000;

	/**
	 * These counts size the id storage: 30 clipping-rect slots, each with room for 50 shaded
	 * buffer ids.
	 */
	public final static int VT_OPENGL_SHADED_BUFFERS_COUNT = 50;
	public final static int VT_OPENGL_CLIPPING_RECTS_COUNT = 30;

	public AD3DBufferManager()
	{
		initializeBuffers();
	}

	public void freeBuffers()
	{
		// Each buffer was allocated natively, so it is handed back through jniFreeNativeBuffer.
		jniFreeNativeBuffer(_currentLinesBuffer);
		jniFreeNativeBuffer(_currentTrianglesBuffer);
		jniFreeNativeBuffer(_currentPointsBuffer);
		jniFreeNativeBuffer(_currentVerticesBuffer);
		jniFreeNativeBuffer(_currentIndicesBuffer);

		// Nulling drops the references to memory that is no longer valid.
		_currentLinesBuffer = null;
		_currentTrianglesBuffer = null;
		_currentPointsBuffer = null;
		_currentVerticesBuffer = null;
		_currentIndicesBuffer = null;
	}

	private void initializeBuffers()
	{
		_currentLinesBuffer = jniAllocNativeBuffer(WIREFRAME_BUFFER_SIZE);
		_currentTrianglesBuffer = jniAllocNativeBuffer(INDICES_BUFFER_SIZE);
		_currentPointsBuffer = jniAllocNativeBuffer(INDICES_BUFFER_SIZE);
		_currentVerticesBuffer = jniAllocNativeBuffer(VERTICES_BUFFER_SIZE);
		_currentIndicesBuffer = jniAllocNativeBuffer(INDICES_BUFFER_SIZE);

		// Native byte order makes ints and floats put into the buffers match the layout that
		// native and OpenGL code read.
		_currentLinesBuffer.order(ByteOrder.nativeOrder());
		_currentTrianglesBuffer.order(ByteOrder.nativeOrder());
		_currentPointsBuffer.order(ByteOrder.nativeOrder());
		_currentVerticesBuffer.order(ByteOrder.nativeOrder());
		_currentIndicesBuffer.order(ByteOrder.nativeOrder());

		// 30 ints
		ByteBuffer triaglesIdsBuffer = ByteBuffer.allocateDirect(120);
		// 120 bytes viewed as ints gives 30 slots; the order must be set before asIntBuffer(),
		// because the view takes the byte order in effect when it is created.
		triaglesIdsBuffer.order(ByteOrder.nativeOrder());
		_triaglesBufferIds = triaglesIdsBuffer.asIntBuffer();

		ByteBuffer pointsIdsBuffer = ByteBuffer.allocateDirect(120);
		pointsIdsBuffer.order(ByteOrder.nativeOrder());
		_pointsBufferIds = pointsIdsBuffer.asIntBuffer();

		ByteBuffer linesIdsBuffer = ByteBuffer.allocateDirect(120);
		linesIdsBuffer.order(ByteOrder.nativeOrder());
		_linesBufferIds = linesIdsBuffer.asIntBuffer();

		// One pair of id buffers per clipping rect: 30 slots, each 200 bytes, which is 50 ints and
		// matches VT_OPENGL_SHADED_BUFFERS_COUNT.
		_shadedIndicesBufferIds = new IntBuffer[VT_OPENGL_CLIPPING_RECTS_COUNT];
		_shadedVeticesBufferIds = new IntBuffer[VT_OPENGL_CLIPPING_RECTS_COUNT];
		for (int i = 0; i < VT_OPENGL_CLIPPING_RECTS_COUNT; i++)
		{
			// 50 ints
			ByteBuffer shadedIndicesIdsBuffer = ByteBuffer.allocateDirect(200);
			shadedIndicesIdsBuffer.order(ByteOrder.nativeOrder());
			_shadedIndicesBufferIds[i] = shadedIndicesIdsBuffer.asIntBuffer();

			ByteBuffer shadedVerticesIdsBuffer = ByteBuffer.allocateDirect(200);
			shadedVerticesIdsBuffer.order(ByteOrder.nativeOrder());
			_shadedVeticesBufferIds[i] = shadedVerticesIdsBuffer.asIntBuffer();
		}
	}

	public IntBuffer getLinesBufferIds()
	{
		return _linesBufferIds;
	}

	public IntBuffer getTriaglesBufferIds()
	{
		return _triaglesBufferIds;
	}

	public IntBuffer getPointsBufferIds()
	{
		return _pointsBufferIds;
	}

	/**
	 * Absolute get reads slot index without moving the position; index must be in 0..29 or
	 * IndexOutOfBoundsException is thrown.
	 */
	public int getLinesBufferId(int index)
	{
		return _linesBufferIds.get(index);
	}

	public int getTriaglesBufferId(int index)
	{
		return _triaglesBufferIds.get(index);
	}

	public int getPointsBufferId(int index)
	{
		return _pointsBufferIds.get(index);
	}

	/**
	 * clippingRectIndex must be in 0..29; the returned IntBuffer is the live one, so ids written
	 * through it are seen by the single-id getters.
	 */
	public IntBuffer getShadedVerticesBufferIds(int clippingRectIndex)
	{
		return _shadedVeticesBufferIds[clippingRectIndex];
	}

	public IntBuffer getShadedIndicesBufferIds(int clippingBoxIndex)
	{
		return _shadedIndicesBufferIds[clippingBoxIndex];
	}

	/**
	 * index must be in 0..49 within the chosen clipping rect.
	 */
	public int getShadedVerticesBufferId(int clippingRectIndex, int index)
	{
		return _shadedVeticesBufferIds[clippingRectIndex].get(index);
	}

	public int getShadedIndicesBufferId(int clippingRectIndex, int index)
	{
		return _shadedIndicesBufferIds[clippingRectIndex].get(index);
	}

	/**
	 * Returns the current buffer without resizing; a later size-taking call may replace it.
	 */
	public ByteBuffer getCurrentLinesBuffer()
	{
		return _currentLinesBuffer;
	}

	public ByteBuffer getCurrentTrianglesBuffer()
	{
		return _currentTrianglesBuffer;
	}

	public ByteBuffer getCurrentPointsBuffer()
	{
		return _currentPointsBuffer;
	}

	public ByteBuffer getCurrentVerticesBuffer()
	{
		return _currentVerticesBuffer;
	}

	public ByteBuffer getCurrentIndicesBuffer()
	{
		return _currentIndicesBuffer;
	}

	/**
	 * Grows the lines buffer when bufferSize exceeds its capacity and stores the result in the
	 * field, so the no-argument getter sees the new buffer too.
	 */
	public ByteBuffer getCurrentLinesBuffer(int bufferSize)
	{
		_currentLinesBuffer = reallocBufferIfNeeded(_currentLinesBuffer, bufferSize);
		return _currentLinesBuffer;
	}

	public ByteBuffer getCurrentTrianglesBuffer(int bufferSize)
	{
		_currentTrianglesBuffer = reallocBufferIfNeeded(_currentTrianglesBuffer, bufferSize);
		return _currentTrianglesBuffer;
	}

	public ByteBuffer getCurrentPointsBuffer(int bufferSize)
	{
		_currentPointsBuffer = reallocBufferIfNeeded(_currentPointsBuffer, bufferSize);
		return _currentPointsBuffer;
	}
	public ByteBuffer getCurrentVerticesBuffer(int bufferSize)
	{
		_currentVerticesBuffer = reallocBufferIfNeeded(_currentVerticesBuffer, bufferSize);
		return _currentVerticesBuffer;
	}
	public ByteBuffer getCurrentIndicesBuffer(int bufferSize)
	{
		_currentIndicesBuffer = reallocBufferIfNeeded(_currentIndicesBuffer, bufferSize);
		return _currentIndicesBuffer;
	}
	
	private ByteBuffer reallocBufferIfNeeded(ByteBuffer currentBuffer, int newBufferSize)
	{
		// Equal or smaller requests keep the buffer as it is, so a buffer never shrinks.
		if (newBufferSize > currentBuffer.capacity())
		{
			// The old buffer is freed before the new one is allocated, so its contents are not
			// carried over and any other references to it point at released memory.
			jniFreeNativeBuffer(currentBuffer);
			// grow with headroom to avoid frequent reallocations
			currentBuffer = jniAllocNativeBuffer((int) (newBufferSize * 1.5));
			// A new buffer defaults to big-endian order, so native order has to be applied again.
			currentBuffer.order(ByteOrder.nativeOrder());
		}
		return currentBuffer;
	}

	private static native ByteBuffer jniAllocNativeBuffer(long size);
	private static native void jniFreeNativeBuffer(ByteBuffer buffer);
}
