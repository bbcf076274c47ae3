/*
 * Translates points and rectangles between screen and world coordinates through native calls. It
 * holds no native object of its own and shares the document context's one, so it follows that
 * context's current view. The rectangle conversions are built on the point methods, converting two
 * corners each and truncating to int.
 */
package com.evrinex.autocad360.cadviewer.sdk.Document;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.evrinex.autocad360.cadviewer.platform.util.NativeReferencer;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Coordinates.ADCanvasCoordinatesData;
import com.evrinex.autocad360.cadviewer.sdk.Canvas.Views.AnnotationsLayer.ADCoordinatesTranslationProvider;

public class ADDocumentWindow extends NativeReferencer implements
		ADCoordinatesTranslationProvider {

	public ADDocumentWindow(ADDocumentContext documentContext) {
		// Reuses the context's native pointer instead of creating a native object, so both
		// wrappers refer to the same native state.
		this.setNativeObject(documentContext.getNativeObject());
	}

	@Override
	public PointF screenPointByWorldPoint(double x, double y) {
		return jniScreenPointByWorldPoin(x, y);
	}

	@Override
	public PointF worldPointByScreenPoint(double x, double y) {
		return jniWorldPointByScreenPoint(x, y);
	}

	@Override
	public Rect worldAreaByScreenArea(Rect screenArea) {
		PointF leftTopScreen = this.worldPointByScreenPoint(screenArea.left,
				screenArea.top);
		PointF rightBottomScreen = this.worldPointByScreenPoint(
				screenArea.right, screenArea.bottom);
		// Only the top-left and bottom-right corners are converted, each truncated toward zero, so
		// a world y of 10.8 becomes 10. Rect does not reorder its edges, so if the mapping flips
		// an axis, top can end up greater than bottom.
		Rect res = new Rect((int) leftTopScreen.x, (int) leftTopScreen.y,
				(int) rightBottomScreen.x, (int) rightBottomScreen.y);
		return res;
	}

	@Override
	public Rect screenAreaByWorldArea(Rect worldArea) {
		PointF leftTopScreen = this.screenPointByWorldPoint(worldArea.left,
				worldArea.top);
		PointF rightBottomScreen = this.screenPointByWorldPoint(
				worldArea.right, worldArea.bottom);
		// Same two-corner conversion in the opposite direction, with the same truncation and the
		// same lack of edge reordering.
		Rect res = new Rect((int) leftTopScreen.x, (int) leftTopScreen.y,
				(int) rightBottomScreen.x, (int) rightBottomScreen.y);
		return res;
	}

	public ADCanvasCoordinatesData displayWorldPointByScreenPoint(double x,
			double y) {
		// Returns a coordinates object built entirely by native code, rather than a plain PointF.
		return jniDisplayWorldPointByScreenPoint(x, y);
	}

	public RectF viewPort() {
		return jniViewPort();
	}

	private native PointF jniScreenPointByWorldPoin(double x, double y);

	private native PointF jniWorldPointByScreenPoint(double x, double y);

	private native ADCanvasCoordinatesData jniDisplayWorldPointByScreenPoint(
			double x, double y);

	private native RectF jniViewPort();
}
