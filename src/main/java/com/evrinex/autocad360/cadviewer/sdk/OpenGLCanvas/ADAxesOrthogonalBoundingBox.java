/*
 * Axis-aligned 3D box stored as six extents that can transform its eight corners by a 4x4 matrix
 * and write the enclosing axis-aligned box into another instance. getExtremesVectors fills the
 * corners as homogeneous (x, y, z, 1) vectors, and transformAndBound multiplies each one by the
 * matrix while tracking the per-axis minimum and maximum. Right, top and front hold the larger
 * value of each pair, which is the ordering isValid checks.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas;

import android.opengl.Matrix;

public class ADAxesOrthogonalBoundingBox
{
	public ADAxesOrthogonalBoundingBox()
	{
		_left = 0;
		_right = 0;
		_top = 0;
		_bottom = 0;
		_front = 0;
		_back = 0;
	}

	public ADAxesOrthogonalBoundingBox(float left, float right, float top, float bottom, float front, float back)
	{
		_left = left;
		_right = right;
		_top = top;
		_bottom = bottom;
		_front = front;
		_back = back;
	}

	public float getLeft()
	{
		return _left;
	}

	public void setLeft(float m_left)
	{
		this._left = m_left;
	}

	public float getRight()
	{
		return _right;
	}

	public void setRight(float m_right)
	{
		this._right = m_right;
	}

	public float getTop()
	{
		return _top;
	}

	public void setTop(float m_top)
	{
		this._top = m_top;
	}

	public float getBottom()
	{
		return _bottom;
	}

	public void setBottom(float m_bottom)
	{
		this._bottom = m_bottom;
	}

	public float getFront()
	{
		return _front;
	}

	public void setFront(float m_front)
	{
		this._front = m_front;
	}

	public float getBack()
	{
		return _back;
	}

	public void setBack(float m_back)
	{
		this._back = m_back;
	}

	public boolean isValid()
	{
		// Valid when each pair is ordered; equal values count as valid, so the all-zero box from
		// the default constructor passes, while left 2 with right 1 fails.
		return !((_left > _right) || (_bottom > _top) || (_back > _front));
	}

	//Set the 4D Vector values to (x, y, z, 1)
	private void setVector(float[] vector, float x, float y, float z)
	{
		vector[0] = x;
		vector[1] = y;
		vector[2] = z;
		vector[3] = 1;
	}
	
	private void getExtremesVectors(float[][] extremesVectors)
	{
		//Right
		//Top
		//Front
		setVector(extremesVectors[0], _right, _top, _front);

		//Right
		//Top
		//Back
		setVector(extremesVectors[1], _right, _top, _back);

		//Right
		//Bottom
		//Front
		setVector(extremesVectors[2], _right, _bottom, _front);

		//Right
		//Bottom
		//Back
		setVector(extremesVectors[3], _right, _bottom, _back);

		//Left
		//Top
		//Front
		setVector(extremesVectors[4], _left, _top, _front);

		//Left
		//Top
		//Back
		setVector(extremesVectors[5], _left, _top, _back);

		//Left
		//Bottom
		//Front
		setVector(extremesVectors[6], _left, _bottom, _front);

		//Left
		//Bottom
		//Back
		setVector(extremesVectors[7], _left, _bottom, _back);
	}

	public void transformAndBound(float[] transform, ADAxesOrthogonalBoundingBox boundingBox)
	{
		float[][] extremesVectors = new float[8][4];
		getExtremesVectors(extremesVectors);

		// Matrix.multiplyMV must not read from and write to the same array, so the source is a
		// clone; the first transformed corner seeds the minimum and maximum.
		Matrix.multiplyMV(extremesVectors[0], 0, transform, 0, extremesVectors[0].clone(), 0);

		float minx = extremesVectors[0][0];
		float miny = extremesVectors[0][1];
		float minz = extremesVectors[0][2];
		float maxx = minx;
		float maxy = miny;
		float maxz = minz;

		// Corners 1 to 7 are transformed and folded into the running extremes.
		for (int i = 1; i < 8; i++)
		{
			Matrix.multiplyMV(extremesVectors[i], 0, transform, 0, extremesVectors[i].clone(), 0);

			minx = Math.min(minx, extremesVectors[i][0]);
			maxx = Math.max(maxx, extremesVectors[i][0]);

			miny = Math.min(miny, extremesVectors[i][1]);
			maxy = Math.max(maxy, extremesVectors[i][1]);

			minz = Math.min(minz, extremesVectors[i][2]);
			maxz = Math.max(maxz, extremesVectors[i][2]);
		}

		// boundingBox may be this same object, because every corner was copied out before any
		// setter runs.
		boundingBox.setLeft(minx);
		boundingBox.setRight(maxx);

		boundingBox.setBottom(miny);
		boundingBox.setTop(maxy);

		// Front takes the largest z and back the smallest, matching the ordering isValid expects.
		boundingBox.setFront(maxz);
		boundingBox.setBack(minz);
	}

	/**
	 * Package-private, so other classes in this package can read the extents directly.
	 */
	float _left;
	float _right;
	float _top;
	float _bottom;
	float _front;
	float _back;
}
