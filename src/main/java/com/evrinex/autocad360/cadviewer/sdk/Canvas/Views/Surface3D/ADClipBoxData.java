/*
 * Holds one clip box's bounds, its NDC bounds (set separately) and counts of the lines, triangles,
 * points and shaded buffers in use for it. The shaded count arrays are never created here. Callers
 * must supply them through the array setters before using the per-index accessors.
 */
package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Surface3D;

import android.graphics.RectF;

/**
 * Holds the clip box bounds, its NDC bounds and the buffer counts for the clipped data.
 */
public class ADClipBoxData
{
    /**
     * Created once in the constructor; getBounds returns this same object, so a caller's edits
     * change it.
     */
    private RectF _bounds;
    /**
     * Null until setNdcBounds is first called.
     */
    private RectF _ndcBounds;

    // Lines
    private int _linesBufferCount;

    // Triangles
    private int _trianglesBufferCount;

    // Shaded
    private int _shadedBufferCount;
    /**
     * Supplied by the caller and kept by reference. Writes through setShadedVerticesBufferCount
     * change the caller's array too.
     */
    private int[] _shadedVerticesBufferCounts;
    private int[] _shadedIndicesBufferCounts;

    // Points
    private int _pointsBufferCount;

    public ADClipBoxData(float left, float top, float right, float bottom)
    {
        _bounds = new RectF(left, top, right, bottom);
    }

    public RectF getBounds()
    {
        return _bounds;
    }

    public RectF getNdcBounds()
    {
        return _ndcBounds;
    }

    public int getLinesBufferCount()
    {
        return _linesBufferCount;
    }

    public void setLinesBufferCount(int value)
    {
        _linesBufferCount = value;
    }

    public int getTrianglesBufferCount()
    {
        return _trianglesBufferCount;
    }

    public void setTrianglesBufferCount(int value)
    {
        _trianglesBufferCount = value;
    }

    public int getPointsBufferCount()
    {
        return _pointsBufferCount;
    }

    public void setPointsBufferCount(int value)
    {
        _pointsBufferCount = value;
    }

    /**
     * Throws NullPointerException if setShadedVerticesBufferCounts has not been called yet.
     */
    public void setShadedVerticesBufferCount(int index, int value)
    {
        getShadedVerticesBufferCounts()[index] = value;
    }

    public void setShadedIndicesBufferCount(int index, int value)
    {
        getShadedIndicesBufferCounts()[index] = value;
    }

    public int getShadedIndicesBufferCount(int index)
    {
        return getShadedIndicesBufferCounts()[index];
    }

    public int getShadedBufferCount()
    {
        return _shadedBufferCount;
    }

    public void setShadedBufferCount(int value)
    {
        _shadedBufferCount = value;
    }

    public int[] getShadedVerticesBufferCounts()
    {
        return _shadedVerticesBufferCounts;
    }

    public void setShadedVerticesBufferCounts(int[] value)
    {
        _shadedVerticesBufferCounts = value;
    }

    public int[] getShadedIndicesBufferCounts()
    {
        return _shadedIndicesBufferCounts;
    }

    public void setShadedIndicesBufferCounts(int[] value)
    {
        _shadedIndicesBufferCounts = value;
    }

    /**
     * Each call creates a new RectF, so a reference taken earlier from getNdcBounds keeps the old
     * values.
     */
    public void setNdcBounds(float left, float top, float right, float bottom)
    {
        _ndcBounds = new RectF(left, top, right, bottom);
    }
}
