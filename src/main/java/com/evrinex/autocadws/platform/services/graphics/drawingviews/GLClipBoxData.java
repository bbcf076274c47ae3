/*
 * Carries per-clip-rectangle drawing state: the rectangle's bounds, its bounds in normalized
 * device coordinates, and how many line, triangle, point and shaded buffers it uses. The
 * constructor sets only the bounds. The normalized bounds and the two shaded count arrays stay
 * null until their setters are called, and the integer counts start at 0.
 */
package com.evrinex.autocadws.platform.services.graphics.drawingviews;

import android.graphics.RectF;

class GLClipBoxData {
	private RectF _bounds;
	private RectF _ndcBounds;
	private int _linesBufferCount;
	private int _trianglesBufferCount;
	private int _pointsBufferCount;

	/**
	 * Number of shaded buffers in use for this rectangle; nothing here ties it to the array
	 * lengths.
	 */
	private int _shadedBufferCount;

	/**
	 * Indexed by shaded buffer; these arrays are not allocated here, so
	 * setShadedVerticesBufferCounts and setShadedIndicesBufferCounts must run before the per-index
	 * accessors.
	 */
	private int [] _shadedVerticesBufferCounts;
	private int [] _shadedIndicesBufferCounts;

	public GLClipBoxData(float left, float top, float right, float bottom)
	{
		_bounds = new RectF(left, top, right, bottom);
	}

	public RectF getBounds() {
		return _bounds;
	}

	public RectF getNdcBounds() {
		return _ndcBounds;
	}

	public int getLinesBufferCount() {
		return _linesBufferCount;
	}

	public void setLinesBufferCount(int linesBufferCount) {
		this._linesBufferCount = linesBufferCount;
	}

	public int getTrianglesBufferCount() {
		return _trianglesBufferCount;
	}

	public void setTrianglesBufferCount(int trianglesBufferCount) {
		this._trianglesBufferCount = trianglesBufferCount;
	}

	public int getPointsBufferCount() {
		return _pointsBufferCount;
	}

	public void setPointsBufferCount(int pointsBufferCount) {
		this._pointsBufferCount = pointsBufferCount;
	}

	/**
	 * Writes into the stored array in place, so a caller that passed that array sees the change.
	 */
	public void setShadedVerticesBufferCount(int ind, int shadedVerticesBufferCount)
	{
		this.getShadedVerticesBufferCounts()[ind] = shadedVerticesBufferCount;
	}

	public void setShadedIndicesBufferCount(int ind, int shadedIndicesBufferCount)
	{
		this.getShadedIndicesBufferCounts()[ind] = shadedIndicesBufferCount;
	}

	public int  getShadedIndicesBufferCount(int ind)
	{
		return this.getShadedIndicesBufferCounts()[ind];
	}

	public int  getShadedBufferCount()
	{
		return _shadedBufferCount;
	}

	public void setShadedBufferCount( int shadedBufferCount )
	{
		this._shadedBufferCount = shadedBufferCount;
	}

	public int [] getShadedVerticesBufferCounts() {
		return _shadedVerticesBufferCounts;
	}

	/**
	 * Stores the given array itself, so later writes by either side are shared.
	 */
	public void setShadedVerticesBufferCounts(int [] _shadedVerticesBufferCounts) {
		this._shadedVerticesBufferCounts = _shadedVerticesBufferCounts;
	}

	public int [] getShadedIndicesBufferCounts() {
		return _shadedIndicesBufferCounts;
	}

	public void setShadedIndicesBufferCounts(int [] _shadedIndicesBufferCounts) {
		this._shadedIndicesBufferCounts = _shadedIndicesBufferCounts;
	}

	/**
	 * Replaces the normalized-device bounds with a new rectangle each call, so a RectF obtained
	 * earlier from getNdcBounds keeps the old values.
	 */
	public void setNdcBounds(float left, float top, float right, float bottom)
	{
		this._ndcBounds = new RectF(left, top, right, bottom);
	}
}
