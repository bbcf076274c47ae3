/*
 * Exposes the active editing tool's preview to the drawing layer. Native code, bound to the tool
 * manager at construction, answers whether dynamic and static previews should be drawn or
 * regenerated. It fills caller-supplied bitmaps and supplies transform matrices plus knob, image,
 * selection and tool data. The should, generate and matrix methods come in matching dynamic and
 * static sets. The current tool type is read from the Java tool manager rather than from native
 * code.
 */
package com.evrinex.autocad360.cadviewer.sdk.Editing.Tools;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.evrinex.autocad360.cadviewer.platform.util.NativeReferencer;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADCanvasSelectionData;

public class ADToolPreviewProvider extends NativeReferencer {

	/**
	 * Kept only to answer getCurrentToolType, since the native side receives its own reference in
	 * jniInit.
	 */
	private ADToolManager _toolManager;

	public ADToolPreviewProvider(ADToolManager toolManager) {
		_toolManager = toolManager;
		jniInit(toolManager);
	}

	public void drawToolPreview(Bitmap bitmap) {
		jniDrawToolPreview(bitmap);
	}

	public void generateDynamicPreviewImage(Bitmap bitmap) {
		jniGenerateDynamicPreviewImage(bitmap);
	}

	public boolean shouldDrawDynamicPreview() {
		return jniShouldDrawDynamicPreview();
	}

	public boolean shouldReloadDynamicPreviewImage() {
		return jniShouldReloadDynamicPreviewImage();
	}

	public Matrix getDynamicPreviewMatrix() {

		// The native array goes to Matrix.setValues, which reads nine values in row-major order
		// and throws ArrayIndexOutOfBoundsException if fewer are supplied.
		float[] mV = jniGetDynamicPreviewMatrix();
		Matrix m = new Matrix();
		m.setValues(mV);
		return m;
	}

	public boolean shouldDrawStaticPreview() {
		return jniShouldDrawStaticPreview();
	}

	public boolean shouldReloadStaticPreviewImage() {
		return jniShouldReloadStaticPreviewImage();
	}

	public void generateStaticPreviewImage(Bitmap bitmap) {
		// The boolean returned by the native call is discarded, so callers cannot tell from this
		// method whether the static image was produced.
		jniGenerateStaticPreviewImage(bitmap);
	}

	public Matrix getStaticPreviewMatrix() {
		// Same nine-value conversion as the dynamic matrix.
		float[] mV = jniGetStaticPreviewMatrix();
		Matrix m = new Matrix();
		m.setValues(mV);
		return m;
	}

	public ADToolKnob[] currentToolKnobs() {
		return jniCurrentToolKnobs();
	}

	public ADToolImage[] currentToolImages() {
		return jniCurrentToolImages();
	}

	public ADToolConstants.ADToolTypes getCurrentToolType() {
		return _toolManager.getCurrentToolType();
	}

	public ADCanvasSelectionData getCanvasSelectionData() {

		return jniGetCanvasSelectionData();
	}

	public ADCanvasToolData[] getCanvasToolData() {

		return jniGetCanvasToolData();
	}

	public void renderMagnifier(Bitmap bitmap, Bitmap magnifier) {
		jniRenderMagnifier(bitmap, magnifier);
	}

	private native void jniInit(ADToolManager toolManager);

	private native void jniDrawToolPreview(Bitmap bitmap);

	private native void jniGenerateDynamicPreviewImage(Bitmap bitmap);

	private native boolean jniShouldDrawDynamicPreview();

	private native boolean jniShouldReloadDynamicPreviewImage();

	private native float[] jniGetDynamicPreviewMatrix();

	private native boolean jniShouldDrawStaticPreview();

	private native boolean jniShouldReloadStaticPreviewImage();

	private native boolean jniGenerateStaticPreviewImage(Bitmap bitmap);

	private native float[] jniGetStaticPreviewMatrix();

	private native ADToolKnob[] jniCurrentToolKnobs();

	private native ADToolImage[] jniCurrentToolImages();

	private native ADCanvasSelectionData jniGetCanvasSelectionData();

	private native ADCanvasToolData[] jniGetCanvasToolData();

	private native void jniRenderMagnifier(Bitmap bitmap, Bitmap magnifier);
}
