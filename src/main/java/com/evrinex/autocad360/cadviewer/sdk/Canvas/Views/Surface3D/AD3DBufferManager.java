/*
 * Holds the memory for 3D drawing in two groups. Byte buffers for lines, triangles, points,
 * vertices and indices are allocated through the native methods. Direct int buffers hold OpenGL
 * buffer object ids. The constructor allocates both groups at once. The sized getters grow a
 * native buffer when a request exceeds its capacity and store the new buffer in the field, so
 * callers should re-read the reference after each sized call. After freeBuffers the native fields
 * are null, and the sized getters must not be called again.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Surface3D;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class AD3DBufferManager
{
    /**
     * Byte sizes passed to jniAllocNativeBuffer as starting capacities. The sized getters may
     * later replace them with larger buffers.
     */
    private static final int INDICES_BUFFER_SIZE = 500000;
    private static final int VERTICES_BUFFER_SIZE = 1000000;
    private static final int WIREFRAME_BUFFER_SIZE = 500000;

    /**
     * Each shaded id buffer holds 50 ints. The shaded id arrays have 30 slots, one per clipping
     * rect, which matches the 30 ints in each lines, triangles or points id buffer.
     */
    public static final int VT_OPENGL_SHADED_BUFFERS_COUNT = 50;
    public static final int VT_OPENGL_CLIPPING_RECTS_COUNT = 30;

    /*/////////////////////////////////////////////
     * Members
     *////////////////////////////////////////////

    // Buffers managed by native code
    private ByteBuffer _currentLinesBuffer;
    private ByteBuffer _currentTrianglesBuffer;
    private ByteBuffer _currentPointsBuffer;
    private ByteBuffer _currentVerticesBuffer;
    private ByteBuffer _currentIndicesBuffer;

    // Opengl buffer IDs
    private IntBuffer _linesBufferIds;
    private IntBuffer _triaglesBufferIds;
    private IntBuffer _pointsBufferIds;

    /**
     * Indexed first by clipping rect (0..29); each entry holds 50 ids, one per shaded buffer
     * (0..49).
     */
    private IntBuffer[] _shadedIndicesBufferIds;
    private IntBuffer[] _shadedVeticesBufferIds;


	/**
	 * Construction
	 */
    public AD3DBufferManager()
    {
        // All buffers exist from construction onward, so the plain getters never return null until
        // freeBuffers runs.
        initializeBuffers();
    }

    /**
	 * Frees the allocated memory from the natives
	 */
    public void freeBuffers()
    {
        // Only the natively allocated buffers are released here; the id IntBuffers are ordinary
        // direct buffers left to the Java heap.
        jniFreeNativeBuffer(_currentLinesBuffer);
        jniFreeNativeBuffer(_currentTrianglesBuffer);
        jniFreeNativeBuffer(_currentPointsBuffer);
        jniFreeNativeBuffer(_currentVerticesBuffer);
        jniFreeNativeBuffer(_currentIndicesBuffer);

        // Nulling the fields keeps a freed native address from being handed out by the plain
        // getters.
        _currentLinesBuffer = null;
        _currentTrianglesBuffer = null;
        _currentPointsBuffer = null;
        _currentVerticesBuffer = null;
        _currentIndicesBuffer = null;
    }

    /**
     * Initializes the buffers.
     */
    private void initializeBuffers()
    {
        // Allocate all the buffer points from the natives.
        _currentLinesBuffer = jniAllocNativeBuffer(WIREFRAME_BUFFER_SIZE);
        _currentTrianglesBuffer = jniAllocNativeBuffer(WIREFRAME_BUFFER_SIZE);
        _currentPointsBuffer = jniAllocNativeBuffer(WIREFRAME_BUFFER_SIZE);
        _currentVerticesBuffer = jniAllocNativeBuffer(VERTICES_BUFFER_SIZE);
        _currentIndicesBuffer = jniAllocNativeBuffer(INDICES_BUFFER_SIZE);

        // Set the buffers byte order (little or big endian) to the native order
        _currentLinesBuffer.order(ByteOrder.nativeOrder());
        // A new ByteBuffer defaults to big-endian. Native order makes multi-byte reads and writes
        // from Java match the layout the native side uses.
        _currentTrianglesBuffer.order(ByteOrder.nativeOrder());
        _currentPointsBuffer.order(ByteOrder.nativeOrder());
        _currentVerticesBuffer.order(ByteOrder.nativeOrder());
        _currentIndicesBuffer.order(ByteOrder.nativeOrder());

        // Set up ids for vertex buffer objects
        ByteBuffer trianglesByteBuffer = ByteBuffer.allocateDirect(120);// 4 * 30
        // The IntBuffer view takes the byte order in effect when asIntBuffer is called, so the
        // order must be set first.
        trianglesByteBuffer.order(ByteOrder.nativeOrder());
        _triaglesBufferIds = trianglesByteBuffer.asIntBuffer();

        ByteBuffer pointsByteBuffer = ByteBuffer.allocateDirect(120);// 4 * 30
        pointsByteBuffer.order(ByteOrder.nativeOrder());
        _pointsBufferIds = pointsByteBuffer.asIntBuffer();

        ByteBuffer linesByteBuffer = ByteBuffer.allocateDirect(120);// 4 * 30
        linesByteBuffer.order(ByteOrder.nativeOrder());
        _linesBufferIds = linesByteBuffer.asIntBuffer();

        // Only the arrays are created here; the loop below fills every one of the 30 slots so no
        // lookup by clipping index finds null.
        _shadedIndicesBufferIds = new IntBuffer[VT_OPENGL_CLIPPING_RECTS_COUNT];
        _shadedVeticesBufferIds = new IntBuffer[VT_OPENGL_CLIPPING_RECTS_COUNT];

        for (int i = 0; i < VT_OPENGL_CLIPPING_RECTS_COUNT; i++)
        {
            ByteBuffer shadedIndicesByteBuffer = ByteBuffer.allocateDirect(200);    // 4 * 50
            shadedIndicesByteBuffer.order(ByteOrder.nativeOrder());
            _shadedIndicesBufferIds[i] = shadedIndicesByteBuffer.asIntBuffer();

            ByteBuffer shadedVeticesByteBuffer = ByteBuffer.allocateDirect(200);    // 4 * 50
            shadedVeticesByteBuffer.order(ByteOrder.nativeOrder());
            _shadedVeticesBufferIds[i] = shadedVeticesByteBuffer.asIntBuffer();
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
     * Indices 0..29 are valid, since the buffer has 30 ints; anything past the limit throws
     * IndexOutOfBoundsException.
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

    public IntBuffer getShadedVerticesBufferIds(int index)
    {
        return _shadedVeticesBufferIds[index];
    }

    public IntBuffer getShadedIndicesBufferIds(int index)
    {
        return _shadedIndicesBufferIds[index];
    }

    /**
     * For example, clipping rect 2 and shaded buffer 7 read int 7 of the third 50-int id buffer.
     */
    public int getShadedVerticesBufferId(int clippingBufferIndex, int shadedBufferIndex)
    {
        return _shadedVeticesBufferIds[clippingBufferIndex].get(shadedBufferIndex);
    }

    public int getShadedIndicesBufferId(int clippingBufferIndex, int shadedBufferIndex)
    {
        return _shadedIndicesBufferIds[clippingBufferIndex].get(shadedBufferIndex);
    }

    //
    // Injection buffers
    //
    // Allocated with jniAllocNativeBuffer and released with jniFreeNativeBuffer.
    //

    public ByteBuffer getCurrentLinesBuffer()
    {
        // Returns whatever buffer is current; a prior sized getter call may have replaced the one
        // allocated at construction.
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
     * Grows the buffer if needed and stores the result in the field, so later plain getter calls
     * see the same buffer.
     */
    public ByteBuffer getCurrentLinesBuffer(int requiredSize)
    {
        _currentLinesBuffer = reallocBufferIfNeeded(_currentLinesBuffer, requiredSize);
        return _currentLinesBuffer;
    }

    public ByteBuffer getCurrentTrianglesBuffer(int requiredSize)
    {
        _currentTrianglesBuffer = reallocBufferIfNeeded(_currentTrianglesBuffer, requiredSize);
        return _currentTrianglesBuffer;
    }

    public ByteBuffer getCurrentPointsBuffer(int requiredSize)
    {
        _currentPointsBuffer = reallocBufferIfNeeded(_currentPointsBuffer, requiredSize);
        return _currentPointsBuffer;
    }

    public ByteBuffer getCurrentVerticesBuffer(int requiredSize)
    {
        _currentVerticesBuffer = reallocBufferIfNeeded(_currentVerticesBuffer, requiredSize);
        return _currentVerticesBuffer;
    }

    public ByteBuffer getCurrentIndicesBuffer(int requiredSize)
    {
        _currentIndicesBuffer = reallocBufferIfNeeded(_currentIndicesBuffer, requiredSize);
        return _currentIndicesBuffer;
    }

    private ByteBuffer reallocBufferIfNeeded(ByteBuffer buffer, int requiredSize)
    {
        // Buffers only grow, never shrink. For example, a request of 600000 against the
        // 500000-byte lines buffer frees it and allocates 900000 bytes. A request of 400000 keeps
        // the existing buffer.
        if (requiredSize > buffer.capacity())
        {
            // The old contents are not copied, so anything written before a growing call is lost.
            jniFreeNativeBuffer(buffer);
            // The 50% headroom means slightly larger requests later do not trigger another free
            // and allocate.
            int newSize = (int) (requiredSize * 1.5);
            buffer = jniAllocNativeBuffer(newSize);
            // Byte order belongs to each buffer object, so the replacement must be set to native
            // order again.
            buffer.order(ByteOrder.nativeOrder());
        }

        return buffer;
    }

    /*/////////////////////////////////////////////
     * JNI Statics for buffers
     *////////////////////////////////////////////

    /**
     * Allocates and returns a native buffer having the specified size
     * @param bufferSize number of bytes the buffer should have
     * @return ByteBuffer with the allocated size
     */
    private static native ByteBuffer jniAllocNativeBuffer(long bufferSize);

    /**
     * Deallocates a native buffer (allocated with jniAllocNativeBuffer)
     * @param dataBuffer the buffer to deallocate
     */
    private static native void jniFreeNativeBuffer(ByteBuffer dataBuffer);
}
