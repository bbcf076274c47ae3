/*
 * Per-clip-region record of screen bounds, normalized-device bounds and how many line, triangle,
 * point and shaded buffers the region uses. The shaded count arrays have no default value and must
 * be supplied through the array setters before the per-index setters or getter are used, or a
 * NullPointerException follows.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.graphics.RectF;

public class ADClipBoxData
{
	public ADClipBoxData(float x, float y, float width, float height)
	{
		// RectF's four arguments are left, top, right and bottom, so the values passed as width
		// and height are stored as the right and bottom coordinates.
		_bounds = new RectF(x, y, width, height);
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

	public void setLinesBufferCount(int _linesBufferCount)
	{
		this._linesBufferCount = _linesBufferCount;
	}

	public int getTrianglesBufferCount()
	{
		return _trianglesBufferCount;
	}

	public void setTrianglesBufferCount(int _trianglesBufferCount)
	{
		this._trianglesBufferCount = _trianglesBufferCount;
	}

	public int getPointsBufferCount()
	{
		return _pointsBufferCount;
	}

	public void setPointsBufferCount(int _pointsBufferCount)
	{
		this._pointsBufferCount = _pointsBufferCount;
	}

	public void setShadedVerticesBufferCount(int bufferIndex, int count)
	{
		// Writes into the array held by reference, so an array passed to
		// setShadedVerticesBufferCounts is changed in place; bufferIndex must be within that
		// array's length.
		getShadedVerticesBufferCounts()[bufferIndex] = count;
	}

	public void setShadedIndicesBufferCount(int bufferIndex, int count)
	{
		getShadedIndicesBufferCounts()[bufferIndex] = count;
	}
	
	public int getShadedIndicesBufferCount(int bufferIndex)
	{
		return getShadedIndicesBufferCounts()[bufferIndex];
	}

	public int getShadedBufferCount()
	{
		return _shadedBufferCount;
	}

	public void setShadedBufferCount(int _shadedBufferCount)
	{
		this._shadedBufferCount = _shadedBufferCount;
	}

	public int[] getShadedVerticesBufferCounts()
	{
		return _shadedVerticesBufferCounts;
	}

	public void setShadedVerticesBufferCounts(int[] _shadedVerticesBufferCounts)
	{
		// Stores the caller's array without copying, so later changes made by either side are
		// shared.
		this._shadedVerticesBufferCounts = _shadedVerticesBufferCounts;
	}

	public int[] getShadedIndicesBufferCounts()
	{
		return _shadedIndicesBufferCounts;
	}

	public void setShadedIndicesBufferCounts(int[] _shadedIndicesBufferCounts)
	{
		this._shadedIndicesBufferCounts = _shadedIndicesBufferCounts;
	}

	public void setNdcBounds(float x, float y, float width, float height)
	{
		// As in the constructor, the width and height values are stored as right and bottom.
		_ndcBounds = new RectF(x, y, width, height);
	}

	private RectF _bounds;
	private RectF _ndcBounds;
	private int _linesBufferCount;
	private int _trianglesBufferCount;
	private int _pointsBufferCount;
	/**
	 * Kept separately from the lengths of the count arrays; nothing in this class ties the two
	 * together.
	 */
	private int _shadedBufferCount;
	private int[] _shadedVerticesBufferCounts;
	private int[] _shadedIndicesBufferCounts;
}
