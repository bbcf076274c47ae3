/*
 * Renders a 3D drawing with OpenGL ES 2.0 as a solid pass of shaded triangles followed by a
 * wireframe pass of lines and triangles, both clipped per clip box. Gesture code calls transform
 * to commit a matrix and tempTransform to preview one; both write matrices and render flags under
 * the view's lock, and onDrawFrame snapshots them under the same lock before drawing. On a full
 * render the renderer reloads every clip box's geometry from the DrawingActivity into VBOs through
 * loadContext, and it resets the accumulated matrices to identity. Buffer ids come from the
 * GL3DBufferManager, which the renderer allocates in onSurfaceCreated and closeSurface frees.
 */
package com.evrinex.autocadws.platform.services.graphics.drawingviews;

import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLSurfaceDrawingView3D extends GLSurfaceDrawingView {

    /**
     * The cast expects the inherited renderer to be the Renderer3D that createRenderer builds;
     * this view reaches the renderer's matrix through it in tempTransform.
     */
    private Renderer3D _renderer = (Renderer3D) renderer;
    private GL3DBufferManager _bufferManager = new GL3DBufferManager();
    /**
     * Committed model transform in column-major order, built up by transform; tempTransform
     * multiplies a preview matrix onto it, and a full render resets it to identity.
     */
    private float[] _baseTransformationMatrix = new float[16];
    private GLAxesOrthogonalBoundingBox _drawingBoundingBox;
    /**
     * Filled by loadContext on each full render and read by both render passes, so it stays null
     * until the first full render that finds at least one clip box.
     */
    private GLClipBoxData[] _clipBoxes;
    /**
     * When true, onDrawFrame draws with the accumulated matrix; when false, it rebuilds a plain
     * scale-and-translate matrix from the pan and zoom values.
     */
    private boolean _rotationState;

    public GLSurfaceDrawingView3D(DrawingActivity drawingActivity) {
        super(drawingActivity);
        Matrix.setIdentityM(_baseTransformationMatrix, 0);
        _drawingBoundingBox = new GLAxesOrthogonalBoundingBox();
    }

    @Override
    public int[] getMagnifierBuffer() {
        // The 3D view offers no pixel buffer for the magnifier.
        return null;
    }

    @Override
    public void closeSurface() {
        // Frees the manager's buffers and then drops the manager, so nothing may use
        // _bufferManager after this call.
        _bufferManager.freeBuffers();
        _bufferManager = null;
    }

    public void transform(float[] transMatrix, boolean requestRender) {
        // The product is base = transMatrix × base, so the new transform applies after everything
        // already committed. Android's multiplyMM gives undefined results when the output overlaps
        // an input, which is why the base is cloned.
        Matrix.multiplyMM(_baseTransformationMatrix, 0, transMatrix, 0, _baseTransformationMatrix.clone(), 0);
        // An identity preview makes the renderer's matrix equal the new base and schedules a
        // frame.
        if (requestRender) {
            float[] idMat = new float[16];
            Matrix.setIdentityM(idMat, 0);
            tempTransform(idMat, true);
        }
    }

    public void tempTransform(float[] transMatrix, boolean requestRender) {
        synchronized (this) {
            // Only the renderer's matrix changes here; the base stays as it was, so a later call
            // with a different preview replaces this one and does not add to it.
            Matrix.multiplyMM(_renderer._transformationMarix, 0, transMatrix, 0, _baseTransformationMatrix, 0);
            if (requestRender) {
                fullRender = false;
                _rotationState = true;
                // Requests are coalesced: when more than one frame is already pending, the method
                // returns without asking for another. The matrix has already been updated, so the
                // pending frame still draws the latest preview.
                if (renderRequests > 1)
                    return;
                renderRequests++;
            } else {
                // The non-render path sets up a full reload for the next frame; it updates flags
                // only and does not request a frame itself.
                _rotationState = false;
                fullRender = true;
                clear = true;
            }
        }
        if (requestRender)
            requestRender();
    }

    @Override
    protected GLSurfaceRenderer createRenderer() {
        // The context version must be set before the renderer is created, and the shaders loaded
        // in onSurfaceCreated need ES 2.0.
        setEGLContextClientVersion(2);
        return new Renderer3D(this);
    }

    /**
     * Projects the four corners of each clip box through the combined matrix and maps the x and y
     * results from the range [-1, 1] to window pixels. For example, with w = 800 a transformed x
     * of 0.5 gives (1 + 0.5) × 400 = 600. w / 2 is integer division, so an odd width loses half a
     * pixel. No divide by the fourth component is done, which matches the orthographic projection
     * built in prepareOpenGLMatrix.
     */
    private void convertClipBoxesToOGLCoordinates(float[] transformationMatrix, int w, int h) {
        for (GLClipBoxData clipBox : _clipBoxes) {
            RectF box = clipBox.getBounds();

            float[] bottomLeftPoint = new float[] {
                    box.left,
                    box.top,
                    0, 1
            };
            float[] bottomRightPoint = new float[] {
                    box.right,
                    box.top,
                    0, 1
            };
            float[] topLeftPoint = new float[] {
                    box.left,
                    box.bottom,
                    0, 1
            };
            float[] topRightPoint = new float[] {
                    box.right,
                    box.bottom,
                    0, 1
            };

            // Each corner is cloned for the same reason as in transform: multiplyMV must not write
            // over its input vector.
            Matrix.multiplyMV(bottomLeftPoint, 0, transformationMatrix, 0, bottomLeftPoint.clone(), 0);
            Matrix.multiplyMV(bottomRightPoint, 0, transformationMatrix, 0, bottomRightPoint.clone(), 0);
            Matrix.multiplyMV(topLeftPoint, 0, transformationMatrix, 0, topLeftPoint.clone(), 0);
            Matrix.multiplyMV(topRightPoint, 0, transformationMatrix, 0, topRightPoint.clone(), 0);

            // Left and right come from the x of the corners built from box.left and box.right.
            // Bottom and top come from the y of the corners built from box.bottom and box.top. The
            // y flip in the projection can swap their order, which is why the scissor call takes
            // Math.abs of the height.
            float left = (1 + bottomLeftPoint[0]) * (w / 2);
            float bottom = (1 + topLeftPoint[1]) * (h / 2);
            float right = (1 + topRightPoint[0]) * (w / 2);
            float top = (1 + bottomRightPoint[1]) * (h / 2);

            clipBox.setNdcBounds(left, top, right, bottom);
        }
    }

    /**
     * Uniform upload needs a direct buffer in native byte order with 4 bytes per float. put throws
     * when the matrix has more than cellsNum values, and rewind returns the position to 0 so the
     * reader starts at the first cell.
     */
    private FloatBuffer getMatrixBuffer(float[] matrix, int cellsNum) {
        ByteBuffer bb = ByteBuffer.allocateDirect(cellsNum * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fBuffer = bb.asFloatBuffer();
        fBuffer.put(matrix);
        fBuffer.rewind();
        return fBuffer;
    }

    private static native void jniPrepareViewport(int program, int w, int h);

    private static native void jniRenderSolid(int verticesBufferId, int indicesBufferId, int indicesCount, int posAttrLoc, int normalAttrLoc, int colorAttrLoc);

    /**
     * The attribute-location arguments are passed in the order the wireframe and solid programs
     * query them below.
     */
    private static native void jniRenderLines(int bufferId, int bufferElementsCount, int posAttrLoc, int normalAttrLoc, int indicesAttrLoc, int colorAttrLoc, int polyLineAttrLoc);

    private static native void jniRenderWireframeBuffer(int bufferId, int bufferElementsCount, int mode, int posAttrLoc, int colorAttrLoc);

    private static native int jniGlCreateProgram();

    /**
     * The second argument picks the shader source, using the program constants defined in
     * Renderer3D.
     */
    private static native int jniLoadShader(int state, int def);

    private static native void jniSetupCommonRenderbuffers(IntBuffer rb, IntBuffer fb, IntBuffer t);

    /**
     * Called with a VBO id, the filled data buffer, its size in bytes and the GL buffer target.
     */
    private static native void jniSetDataFromViewerContext(int index, ByteBuffer buffer, int size, int flag);

    private static native boolean jniSetupShader(int program, int vertexShader, int fragmentShader);

    private static native void jniBindCommonRenderbuffers(int w, int h);

    private static native void jniSetupVBO(int number, IntBuffer buffers);

    private static native void jniSetupRender(int w, int h, int backgroundColor);

    private static native void jniGlEnableVertexAttribArray(int slot);

    private static native void jniGlDisableVertexAttribArray(int slot);

    private static native void jniGlUniform4f(int slot, float v_0, float v_1, float v_2, float v_3);

    private static native int jniGlGetAttribLocation(int program, String attribute);

    private static native int jniGlGetUniformLocation(int program, String attribute);

    private static native void jniGlEnable(int target);

    private static native void jniGlScissor(int x, int y, int width, int height);

    private static native void jniGlUniformMatrix4fv(int location, int count, boolean transpose, FloatBuffer value);

    private static native void jniGlUniformMatrix3fv(int location, int count, boolean transpose, FloatBuffer value);

    /**
     * Inner class, so besides its own fields it reads and writes the outer view's matrices, clip
     * boxes, buffer manager and rotation flag. _parent is the same outer instance, and so the same
     * lock that tempTransform uses.
     */
    private class Renderer3D extends GLSurfaceRenderer {

        /**
         * Passed to jniLoadShader as the second argument to choose which shader pair to load.
         */
        private static final int SOLID_PROGRAM = 1;
        private static final int WIRERFAME_PROGRAM = 0;
        private GLSurfaceDrawingView3D _parent;
        private int _wireProgram;
        private int _wirePositionSlot;
        private int _wireTransMatSlot;
        private int _wireColorSlot;
        private int _solidProgram;
        private int _solidOrigPosSlot;
        private int _solidNormalSlot;
        private int _solidDiffuseColorSlot;
        private int _solidTransMatSlot;
        private int _solidNormalMatSlot;
        private int _solidLightPosition;
        GLAxesOrthogonalBoundingBox _renderingBoundingBox;
        /**
         * Model matrix for the next frame. tempTransform writes it under the view's lock, and
         * onDrawFrame clones it under that lock.
         */
        private float[] _transformationMarix = new float[16];
        /**
         * Orthographic projection from window pixels and the drawing's depth range to clip space,
         * rebuilt each frame.
         */
        private float[] _openGLMatrix = new float[16];

        public Renderer3D(GLSurfaceDrawingView3D parent) {
            super();
            _parent = parent;
            _renderingBoundingBox = new GLAxesOrthogonalBoundingBox();
        }

        /**
         * Each frame first takes a consistent snapshot of the shared state under the lock and then
         * draws outside it. Cloning the matrix keeps a concurrent tempTransform from changing it
         * mid-frame.
         */
        @Override
        public void onDrawFrame(GL10 gl) {

            int w, h;
            boolean clear, fullRender, rotationState;
            float pScaleX, pTransX, pTransY;
            float[] transformationMatrix;

            synchronized (_parent) {
                // Balances the increment in tempTransform, so new frame requests stop being
                // dropped once this frame starts.
                _parent.renderRequests--;
                w = _parent.width;
                h = _parent.height;
                clear = _parent.clear;
                fullRender = _parent.fullRender;
                pScaleX = scaleX;
                pTransX = transX;
                pTransY = transY;
                rotationState = _rotationState;

                // A full render discards both the committed and the previewed transform, so the
                // view returns to plain pan and zoom.
                if (fullRender) {
                    Matrix.setIdentityM(_transformationMarix, 0);
                    Matrix.setIdentityM(_baseTransformationMatrix, 0);
                }
                transformationMatrix = _transformationMarix.clone();
            }

            // With clear set, the frame returns here before drawing or reloading anything.
            if (clear)
                return;

            if (fullRender) {
                // A drawing with no clip boxes makes loadContext return false, and the frame is
                // skipped.
                boolean isContextLoaded = loadContext();
                if (!isContextLoaded)
                    return;
            }

            if (!rotationState)
                transformationMatrix = prepareTranformationMatrix(pScaleX, pTransX, pTransY);

            // The drawing's bounds are transformed first because prepareOpenGLMatrix takes its
            // depth range from _renderingBoundingBox.
            _drawingBoundingBox.transformAndBound(transformationMatrix, _renderingBoundingBox);
            prepareOpenGLMatrix(transformationMatrix);
            renderArrays(w, h, transformationMatrix);

            if (fullRender)
                dispatchFullRenderCompleted();
        }

        /**
         * Records the new size and forces a full reload, then rebinds the shared renderbuffers at
         * that size. When the activity is closing, the method returns before touching the
         * renderbuffers.
         */
        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {

            synchronized (_parent) {
                if (_parent.drawingActivity.getClosing())
                    return;
                _parent.width = width;
                _parent.height = height;
                _parent.fullRender = true;
                _parent.drawingActivity.resetupGraphics(width, height);
                _parent.drawingActivity.init();
            }

            jniBindCommonRenderbuffers(width, height);

            // On the first redraw init runs a second time, after the renderbuffers have been
            // bound.
            if (isFirstRedraw) {
                _parent.drawingActivity.init();
                isFirstRedraw = false;
            }

        }

        /**
         * Builds both shader programs and creates the VBO ids ahead of time. The fixed counts set
         * limits: 30 ids each for lines, triangles and points, and 50 vertex and 50 index ids for
         * each of 30 clip-box slots.
         */
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {

            if (!_parent.drawingActivity.getClosing()) {
                setupWireframProgram();
                setupSolidProgram();

                jniSetupVBO(30, _bufferManager.getTriaglesBufferIds());
                jniSetupVBO(30, _bufferManager.getLinesBufferIds());
                jniSetupVBO(30, _bufferManager.getPointsBufferIds());

                for (int i = 0; i < 30; i++) {
                    jniSetupVBO(50, _bufferManager.getShadedIndicesBufferIds(i));
                    jniSetupVBO(50, _bufferManager.getShadedVerticesBufferIds(i));
                }

                // Depth testing is the only GL state enabled here.
                jniGlEnable(GL10.GL_DEPTH_TEST);
            }

        }

        private void setupWireframProgram() {
            int vertexShader = jniLoadShader(GLES20.GL_VERTEX_SHADER, WIRERFAME_PROGRAM);
            int fragmentShader = jniLoadShader(GLES20.GL_FRAGMENT_SHADER, WIRERFAME_PROGRAM);
            _wireProgram = jniGlCreateProgram();
            jniSetupShader(_wireProgram, vertexShader, fragmentShader);

            // The slots are stored so that every frame can enable these attributes and upload the
            // matrix without looking them up again.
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
            // The light position is a uniform, and renderSolidArrays sets it to a fixed point each
            // frame.
            _solidLightPosition = jniGlGetUniformLocation(_solidProgram, "Light.position");
        }

        /**
         * Column-major: the same scale on all three axes, and the translation in the last column
         * with y negated. Example: with scale 2, transX 10 and transY 5, the point (1, 1, 0) maps
         * to (12, -3, 0).
         */
        private float[] prepareTranformationMatrix(float scaleX, float transX, float transY) {
            return new float[] {
                    scaleX, 0, 0, 0,
                    0, scaleX, 0, 0,
                    0, 0, scaleX, 0,
                    transX, (-transY), 0, 1
            };
        }

        /**
         * Maps x from [0, w] to [-1, 1] and y from [0, h] to [1, -1], which flips y. It also maps
         * depth from back to front onto [-1, 1].
         */
        private void prepareOpenGLMatrix(float[] transformationMatrix){

            Matrix.setIdentityM(_openGLMatrix, 0);
            int w, h;
            synchronized (_parent){
                w = _parent.width;
                h = _parent.height;
            }

            float front = _renderingBoundingBox.getFront();
            float back = _renderingBoundingBox.getBack();
            // When front equals back the depth scale would divide by zero, so the matrix stays
            // identity.
            if (front != back){
                // Example: with w = 800, x = 400 gives 400 × 2/800 − 1 = 0. For depth, z = front
                // gives (2·front − back − front)/(front − back) = 1, and z = back gives −1.
                Matrix.scaleM(_openGLMatrix, 0, 2/(float)w, -2/(float)h, 2/(front - back));
                _openGLMatrix[12] += -1;
                _openGLMatrix[13] += 1;
                _openGLMatrix[14] += - (back + front)/(front - back);
            }
        }

        /**
         * For each clip box, asks the activity for its element counts, hands it buffers of the
         * needed size to fill, and then uploads lines and triangles into VBOs. Point buffers are
         * filled but not uploaded here.
         */
        private boolean loadContext() {

            int clipBoxesCount = _parent.drawingActivity.getClipBoxesCount();
            if (clipBoxesCount < 1)
                return false;

            _clipBoxes = new GLClipBoxData[clipBoxesCount];
            // These counters advance only for clip boxes that have lines or triangles, so the VBO
            // slots are packed. renderWireframeArrays must walk the boxes in the same order with
            // the same tests to pick matching ids.
            int linesIndex = 0, trianglesIndex = 0;
            final int BYTES_NUM_FLOAT = 4;

            for (int m = 0; m < clipBoxesCount; m++) {
                int[] boards = _parent.drawingActivity.getClipBox(m);
                GLClipBoxData clipBoxesData = new GLClipBoxData(boards[0], boards[1], boards[2], boards[3]);

                int[] lengths = _parent.drawingActivity.getVertexBuffersLength(m, 3);
                int linesNum = lengths[0];
                int trianglesNum = lengths[1];
                int pointsNum = lengths[2];

                // Each vertex here is four floats, 16 bytes. Example: 10 lines take 10 × 2 × 16 =
                // 320 bytes, and 10 triangles take 10 × 3 × 16 = 480 bytes.
                final int BYTES_NUM_FLOAT_TRIPLET = BYTES_NUM_FLOAT * 4;
                Buffer[] buffers = new Buffer[3];
                buffers[0] = _bufferManager.getCurrentLinesBuffer(linesNum * 2 * BYTES_NUM_FLOAT_TRIPLET);
                buffers[1] = _bufferManager.getCurrentTrianglesBuffer(trianglesNum * 3 * BYTES_NUM_FLOAT_TRIPLET);
                buffers[2] = _bufferManager.getCurrentPointsBuffer(pointsNum * BYTES_NUM_FLOAT_TRIPLET);

                // The activity fills the three buffers in place, so the uploads below read the
                // manager's current buffers after this call.
                _parent.drawingActivity.setVertexBuffers(m, buffers);
                clipBoxesData.setLinesBufferCount(linesNum);
                clipBoxesData.setTrianglesBufferCount(trianglesNum);
                clipBoxesData.setPointsBufferCount(pointsNum);

                if (clipBoxesData.getLinesBufferCount() > 0)
                    jniSetDataFromViewerContext(_bufferManager.getLinesBufferId(linesIndex++), _bufferManager.getCurrentLinesBuffer(), clipBoxesData.getLinesBufferCount() * 2 * BYTES_NUM_FLOAT_TRIPLET, GLES20.GL_ARRAY_BUFFER);

                if (clipBoxesData.getTrianglesBufferCount() > 0)
                    jniSetDataFromViewerContext(_bufferManager.getTriaglesBufferId(trianglesIndex++), _bufferManager.getCurrentTrianglesBuffer(), clipBoxesData.getTrianglesBufferCount() * 3 * BYTES_NUM_FLOAT_TRIPLET, GLES20.GL_ARRAY_BUFFER);

                loadSolidContext(m, clipBoxesData);

                _clipBoxes[m] = clipBoxesData;
            }

            // drawing bounding box initialization
            _drawingBoundingBox.setLeft((float) _parent.drawingActivity.getContextLeftX() - 1.0f);
            // Each bound is pushed one unit outward, so a context spanning X from 0 to 100 becomes
            // -1 to 101. A flat drawing still gets a depth extent of at least 2 before it is
            // transformed.
            _drawingBoundingBox.setRight((float) _parent.drawingActivity.getContextRightX() + 1.0f);
            _drawingBoundingBox.setBottom((float) _parent.drawingActivity.getContextBottomY() - 1.0f);
            _drawingBoundingBox.setTop((float) _parent.drawingActivity.getContextTopY() + 1.0f);
            _drawingBoundingBox.setBack((float) _parent.drawingActivity.getContextBackZ() - 1.0f);
            _drawingBoundingBox.setFront((float) _parent.drawingActivity.getContextFrontZ() + 1.0f);

            return true;
        }

        /**
         * Shaded geometry uses VBO ids keyed by clip box index and buffer index, and is not packed
         * like the wireframe ids. When the count is zero, the GLClipBoxData keeps whatever shaded
         * count it was built with.
         */
        private void loadSolidContext(int clipBoxIndex, GLClipBoxData clipBoxesData) {

            final int BYTES_PER_INDEX = 2;
            final int BYTES_NUM_FLOAT = 4;
            // A shaded vertex is seven floats, 28 bytes, and each index is two bytes. Example: 100
            // vertices take 2800 bytes, and 300 indices take 600 bytes.
            final int VERTEX_BYTES_SIZE = BYTES_NUM_FLOAT * 7;
            int shadedBuffersNumber = _parent.drawingActivity.getShadedBuffersCount(clipBoxIndex);

            if (shadedBuffersNumber > 0) {
                clipBoxesData.setShadedBufferCount(shadedBuffersNumber);

                clipBoxesData.setShadedVerticesBufferCounts(new int[shadedBuffersNumber]);
                clipBoxesData.setShadedIndicesBufferCounts(new int[shadedBuffersNumber]);

                for (int n = 0; n < shadedBuffersNumber; ++n) {
                    int[] lengths = _parent.drawingActivity.getShadedBuffersLength(clipBoxIndex, n);
                    int verticesNum = lengths[0];
                    int indicesNum = lengths[1];

                    // The activity writes the vertex and index data into the manager's current
                    // buffers, which the two uploads below then send to the GPU.
                    _parent.drawingActivity.setShadedBuffer(clipBoxIndex, n, _bufferManager.getCurrentVerticesBuffer(verticesNum * VERTEX_BYTES_SIZE), _bufferManager.getCurrentIndicesBuffer(indicesNum * BYTES_PER_INDEX));
                    clipBoxesData.setShadedVerticesBufferCount(n, verticesNum);
                    clipBoxesData.setShadedIndicesBufferCount(n, indicesNum);

                    jniSetDataFromViewerContext(_bufferManager.getShadedVerticesBufferId(clipBoxIndex, n), _bufferManager.getCurrentVerticesBuffer(), verticesNum * VERTEX_BYTES_SIZE, GLES20.GL_ARRAY_BUFFER);
                    // Indices are uploaded to the element-array target, and renderSolidArrays
                    // draws from them.
                    jniSetDataFromViewerContext(_bufferManager.getShadedIndicesBufferId(clipBoxIndex, n), _bufferManager.getCurrentIndicesBuffer(), indicesNum * BYTES_PER_INDEX, GLES20.GL_ELEMENT_ARRAY_BUFFER);
                }
            }
        }

        /**
         * Clears to the background color, builds the combined projection × model matrix, and fixes
         * each clip box's scissor rectangle. It then draws solid geometry before wireframe, so
         * depth testing lets edges sit on top of faces.
         */
        private void renderArrays(int w, int h, float[] transformationMatrix) {

            int backColor = _parent.drawingActivity.getBackColor();
            jniSetupRender(w, h, backColor);

            float[] actualGLMatrix = new float[16];

            final int BASE_MATRIX_CELLS_NUM = 16;
            final int AMBIENT_MATRIX_CELLS_NUM = 9;

            // The upper-left 3×3 block of the column-major model matrix, its linear part with
            // translation dropped, is sent as the normal matrix.
            float[] trucatedTransformationMatrix = new float[] {
                    transformationMatrix[0], transformationMatrix[1], transformationMatrix[2],
                    transformationMatrix[4], transformationMatrix[5], transformationMatrix[6],
                    transformationMatrix[8], transformationMatrix[9], transformationMatrix[10],
            };

            // The model transform is applied first, then the pixel-to-clip projection.
            Matrix.multiplyMM(actualGLMatrix, 0, _openGLMatrix, 0, transformationMatrix, 0);

            //  convert clip boxes to OpenGL coordinates for scissor setting
            convertClipBoxesToOGLCoordinates(actualGLMatrix, w, h);

            FloatBuffer actualGLMatrixBuffer = getMatrixBuffer(actualGLMatrix, BASE_MATRIX_CELLS_NUM);
            FloatBuffer truncatedTransMatrixBuffer = getMatrixBuffer(trucatedTransformationMatrix, AMBIENT_MATRIX_CELLS_NUM);

            renderSolidArrays(actualGLMatrixBuffer, truncatedTransMatrixBuffer, w, h);
            renderWireframeArrays(actualGLMatrixBuffer, w, h);
        }

        private void renderSolidArrays(FloatBuffer actualGLMatrixBuffer, FloatBuffer truncatedTransMatrixBuffer, int w, int h) {

            jniGlEnableVertexAttribArray(_solidOrigPosSlot);
            jniGlEnableVertexAttribArray(_solidNormalSlot);
            jniGlEnableVertexAttribArray(_solidDiffuseColorSlot);

            jniPrepareViewport(_solidProgram, w, h);
            jniGlUniform4f(_solidLightPosition, 3.5f, 4.f, 10.f, 1.f);
            jniGlUniformMatrix4fv(_solidTransMatSlot, 1, false, actualGLMatrixBuffer);
            jniGlUniformMatrix3fv(_solidNormalMatSlot, 1, false, truncatedTransMatrixBuffer);

            for (int m = 0; m < _clipBoxes.length; m++) {
                GLClipBoxData clipBoxData = _clipBoxes[m];
                RectF rect = clipBoxData.getNdcBounds();

                // The first clip box is drawn without setting a scissor; each later box sets its
                // scissor from the pixel bounds computed this frame.
                if (m > 0)
                    jniGlScissor((int) rect.left, (int) rect.bottom, (int) rect.width(), (int) Math.abs(rect.height()));

                // Each shaded buffer is drawn with its index count, and the vertex and index ids
                // come from the same clip-box and buffer indices used during upload.
                for (int n = 0; n < clipBoxData.getShadedBufferCount(); ++n) {
                    jniRenderSolid(_bufferManager.getShadedVerticesBufferId(m, n), _bufferManager.getShadedIndicesBufferId(m, n), clipBoxData.getShadedIndicesBufferCount(n), _solidOrigPosSlot, _solidNormalSlot, _solidDiffuseColorSlot);
                }
            }
            jniGlDisableVertexAttribArray(_solidOrigPosSlot);
            jniGlDisableVertexAttribArray(_solidNormalSlot);
            jniGlDisableVertexAttribArray(_solidDiffuseColorSlot);

        }

        private void renderWireframeArrays(FloatBuffer actualGLMatrixBuffer, int w, int h) {

            jniGlEnableVertexAttribArray(_wirePositionSlot);
            jniGlEnableVertexAttribArray(_wireColorSlot);

            jniPrepareViewport(_wireProgram, w, h);
            jniGlUniformMatrix4fv(_wireTransMatSlot, 1, false, actualGLMatrixBuffer);

            // Restarts the packed counters the same way loadContext does, so each non-empty box
            // picks up the VBO ids its data was uploaded to.
            int linesIndex = 0, trianglesIndex = 0;
            for (int m = 0; m < _clipBoxes.length; m++) {
                GLClipBoxData clipBoxData = _clipBoxes[m];
                RectF rect = clipBoxData.getNdcBounds();

                if (m > 0)
                    jniGlScissor((int) rect.left, (int) rect.bottom, (int) rect.width(), (int) Math.abs(rect.height()));

                // The count passed is in vertices, not primitives: two per line here and three per
                // triangle below.
                if (clipBoxData.getLinesBufferCount() > 0)
                    jniRenderWireframeBuffer(_bufferManager.getLinesBufferId(linesIndex++), clipBoxData.getLinesBufferCount() * 2, GLES20.GL_LINES, _wirePositionSlot, _wireColorSlot);

                if (clipBoxData.getTrianglesBufferCount() > 0)
                    jniRenderWireframeBuffer(_bufferManager.getTriaglesBufferId(trianglesIndex++), clipBoxData.getTrianglesBufferCount() * 3, GLES20.GL_TRIANGLES, _wirePositionSlot, _wireColorSlot);
            }
            // Attribute arrays are disabled after each pass, so the other program starts from
            // disabled slots.
            jniGlDisableVertexAttribArray(_wirePositionSlot);
            jniGlDisableVertexAttribArray(_wireColorSlot);
        }
    }
}
