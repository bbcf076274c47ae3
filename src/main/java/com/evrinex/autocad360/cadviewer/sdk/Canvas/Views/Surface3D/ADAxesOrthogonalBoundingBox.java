package com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.Surface3D;

import android.opengl.Matrix;

/*
 * This class represents an bounding box axes aligned.
 * Provides the functionality of transform and bound - transform an axes orthogonal bounding box and bound it back with
 * other axes orthogonal bounding box
 */
public class ADAxesOrthogonalBoundingBox
{
    /**
     * After transformAndBound, left<=right, bottom<=top and back<=front hold, so top, front and
     * right are the maxima.
     */
    float _left;                // left border of the bounding box
    float _right;              // right border of the bounding box
    float _top;          // top border of the bounding box
    float _bottom;          // bottom border of the bounding box
    float _front;                // front border of the bounding box
    float _back;                   // back border of the bounding box

    // default constructor
    public ADAxesOrthogonalBoundingBox()
    {
        _left = 0f;
        _right = 0f;
        _top = 0f;
        _bottom = 0f;
        _front = 0f;
        _back = 0f;
    }

    public ADAxesOrthogonalBoundingBox(float left, float right, float top, float bottom,
                                       float front, float back)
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

    public void setLeft(float left)
    {
        _left = left;
    }

    public float getRight()
    {
        return _right;
    }

    public void setRight(float right)
    {
        _right = right;
    }

    public float getTop()
    {
        return _top;
    }

    public void setTop(float top)
    {
        _top = top;
    }

    public float getBottom()
    {
        return _bottom;
    }

    public void setBottom(float bottom)
    {
        _bottom = bottom;
    }

    public float getFront()
    {
        return _front;
    }

    public void setFront(float front)
    {
        _front = front;
    }

    public float getBack()
    {
        return _back;
    }

    public void setBack(float back)
    {
        _back = back;
    }

    // Returns false if the left bound exceeds the right bound, the bottom bound exceeds the top bound or the back
    // bound exceeds the front bound.
    public boolean isValid()
    {
        return !(_left > _right || _bottom > _top || _back > _front);
    }

    private void setVector(float[] vector, float x, float y, float z)
    {
        vector[0] = x;
        vector[1] = y;
        vector[2] = z;
        // w = 1 so that multiplyMV applies the matrix translation.
        vector[3] = 1.0f;
    }

    /**
     * Fills all eight corners; the array must be at least 8 by 4.
     */
    private void getExtremesVectors(float[][] extremesVectors)
    {
        setVector(extremesVectors[0], _right, _top, _front);
        setVector(extremesVectors[1], _right, _top, _back);
        setVector(extremesVectors[2], _right, _bottom, _front);
        setVector(extremesVectors[3], _right, _bottom, _back);
        setVector(extremesVectors[4], _left, _top, _front);
        setVector(extremesVectors[5], _left, _top, _back);
        setVector(extremesVectors[6], _left, _bottom, _front);
        setVector(extremesVectors[7], _left, _bottom, _back);
    }

    /*
     * FUNCTION:    transformAndBound
     * DESCRIPTION: transform an axes orthogonal bounding box (this one) and bound it back to a given axes orthogonal
     *              bounding box
     * INPUT:       matrix - A 4x4 matrix that represents the transformation that should be applied to the bounding box
     * OUTPUT:      resultBounding - the result bounding box
     */
    public void transformAndBound(float[] matrix, ADAxesOrthogonalBoundingBox resultBounding)
    {
        // Getting the eight vectors that under the transformation will create the resultBounding
        float[][] extremesVectors = new float[8][4];
        getExtremesVectors(extremesVectors);

        // Transforming and bounding - we transform one vector and then while transforming the rest we simply fix the
        // borders of the result bounding box
        float[] transformed = new float[4];
        Matrix.multiplyMV(transformed, 0, matrix, 0, extremesVectors[0], 0);
        System.arraycopy(transformed, 0, extremesVectors[0], 0, 4);
        float left = extremesVectors[0][0];
        float right = extremesVectors[0][0];
        float top = extremesVectors[0][1];
        float bottom = extremesVectors[0][1];
        float front = extremesVectors[0][2];
        float back = extremesVectors[0][2];

        for (int i = 1; i < 8; i++)
        {
            Matrix.multiplyMV(transformed, 0, matrix, 0, extremesVectors[i], 0);
            System.arraycopy(transformed, 0, extremesVectors[i], 0, 4);
            left = Math.min(left, extremesVectors[i][0]);
            right = Math.max(right, extremesVectors[i][0]);

            bottom = Math.min(bottom, extremesVectors[i][1]);
            top = Math.max(top, extremesVectors[i][1]);

            back = Math.min(back, extremesVectors[i][2]);
            front = Math.max(front, extremesVectors[i][2]);
        }

        // Setting the result bounding box
        resultBounding.setLeft(left);
        resultBounding.setRight(right);
        resultBounding.setBottom(bottom);
        resultBounding.setTop(top);
        resultBounding.setFront(front);
        resultBounding.setBack(back);
    }
}
