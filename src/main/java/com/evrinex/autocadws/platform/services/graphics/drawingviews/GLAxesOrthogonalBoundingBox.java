/*
 * Holds an axis-aligned 3D box and computes the axis-aligned box that encloses it after a 4x4
 * transform. The transform moves the eight corners through android.opengl.Matrix and keeps the
 * per-axis minimum and maximum. The box treats right, top and front as the larger values.
 */
package com.evrinex.autocadws.platform.services.graphics.drawingviews;

import android.opengl.Matrix;

public class GLAxesOrthogonalBoundingBox {
	float _left;
	float _right;
	float _top;
	float _bottom;
	float _front;
	float _back;

	/**
	 * The all-zero box counts as valid because isValid allows equal bounds.
	 */
	public GLAxesOrthogonalBoundingBox() {
		_left=0.0f;
		_right=0.0f;
		_top=0.0f;
		_bottom=0.0f;
		_front=0.0f;
		_back=0.0f;
	}

	public GLAxesOrthogonalBoundingBox(float left, float right, float top, float bottom, float front, float back) {
		_left=left;
		_right=right;
		_top=top;
		_bottom=bottom;
		_front=front;
		_back=back;
	}

	public float getLeft() {
		return _left;
	}
	public void setLeft(float _left) {
		this._left = _left;
	}
	public float getRight() {
		return _right;
	}
	public void setRight(float _right) {
		this._right = _right;
	}
	public float getTop() {
		return _top;
	}
	public void setTop(float _top) {
		this._top = _top;
	}
	public float getBottom() {
		return _bottom;
	}
	public void setBottom(float _bottom) {
		this._bottom = _bottom;
	}
	public float getFront() {
		return _front;
	}
	public void setFront(float _front) {
		this._front = _front;
	}
	public float getBack() {
		return _back;
	}
	public void setBack(float _back) {
		this._back = _back;
	}
	/**
	 * Invalid only when some minimum exceeds its maximum; a flat or point box passes.
	 */
	public boolean isValid() {
		return !((_left>_right) || (_bottom> _top) || (_back> _front));
	}

	private void setVector(float [] vector, float x, float y, float z){
		vector[0] = x;
		vector[1] = y;
		vector[2] = z;
		vector[3] = 1.0f;
	}

	/**
	 * Fills the eight corners with w = 1, varying right or left, top or bottom, and front or back.
	 */
	private void getExtremesVectors( float[][] extremesVectors ) {
		setVector( extremesVectors [0], _right, _top, _front);
		setVector( extremesVectors [1], _right, _top, _back);
		setVector( extremesVectors [2], _right, _bottom, _front);
		setVector( extremesVectors [3], _right, _bottom, _back);
		setVector( extremesVectors [4], _left, _top,  _front);
		setVector( extremesVectors [5], _left, _top, _back);
		setVector( extremesVectors [6], _left, _bottom, _front);
		setVector( extremesVectors [7], _left, _bottom, _back);
	}

	/**
	 * Corners are multiplied as column vectors, with no division by w, so the result is exact for
	 * affine matrices. resultBoundingBox may be this box, since every corner is computed before
	 * any setter runs.
	 */
	public void transformAndBound(float [] transformationMatrix, GLAxesOrthogonalBoundingBox resultBoundingBox) {

		float left, right, top, bottom, front, back;

		float [][] extremesVectors = new float [8][4];

		getExtremesVectors(extremesVectors);

		// The corner is cloned as input because the product is written into the same array.
		Matrix.multiplyMV(extremesVectors[0], 0, transformationMatrix, 0, extremesVectors[0].clone(), 0);

		// Seeding with the first transformed corner avoids sentinel values for the min/max pass.
		left = right = extremesVectors[0][0];
		top = bottom = extremesVectors[0][1];
		front = back = extremesVectors[0][2];

		for( int i=1; i < 8; i++) {

			Matrix.multiplyMV(extremesVectors[i], 0, transformationMatrix, 0, extremesVectors[i].clone(), 0);

			left = Math.min(left, extremesVectors[i][0]);
			right = Math.max(right, extremesVectors[i][0]);

			bottom = Math.min(bottom, extremesVectors[i][1]);
			top = Math.max(top, extremesVectors[i][1]);

			back = Math.min(back, extremesVectors[i][2]);
			front = Math.max(front, extremesVectors[i][2]);
		}

		resultBoundingBox.setLeft(left);
		resultBoundingBox.setRight(right);
		resultBoundingBox.setBottom(bottom);
		resultBoundingBox.setTop(top);
		resultBoundingBox.setFront(front);
		resultBoundingBox.setBack(back);
	}

}
