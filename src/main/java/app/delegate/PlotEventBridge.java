/*
 * Groups unrelated helpers and interface callbacks behind one class whose kind, fixed at
 * construction, picks which flag getFlag reads. Plot callbacks do no work on the calling thread:
 * each checks its arguments and posts a task object, tagged with a small variant number, onto
 * StitchWindowTracker.queue. The static helpers stand alone: command text, HTTP response and
 * header handling, unit lookup, and deleting glyph spans around an editor cursor.
 */
package app.delegate;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Selection;

import androidx.cardview.widget.CardView;

import com.evrinex.autocad.engine.generated.Name;
import com.evrinex.autocad.engine.generated.PlotSettings;
import com.evrinex.autocad.engine.generated.PlotStatus;
import com.evrinex.autocad.engine.generated.PlotToPDFStubImp;
import com.evrinex.autocad.engine.generated.PlotType;
import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.a9_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.f8_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.h8_2;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.p6;
import com.google.android.gms.internal.measurement.r6_2;
import com.google.android.gms.internal.measurement.r8;
import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.x8_2;
import com.google.android.gms.internal.measurement.y6_2;
import com.google.android.gms.internal.measurement.y8_2;
import com.google.android.gms.internal.measurement.z8_2;
import com.google.android.gms.internal.play_billing.j3_2;
import com.google.android.gms.internal.play_billing.w3_2;

import org.json.JSONArray;

import app.cad.command.UnitSetting;
import app.collect.TextWeight;
import app.collect.TypefaceResolver;
import app.hooks.Hook;
import app.http.HttpResponse;
import app.http.HttpResponseBuilder;
import app.mapping.Mapper;
import app.plot.PlotClickTask;
import app.shared.EditingConnection;
import app.shared.TaggedAdapter;
import app.size.SwitchLambda;
import app.sketch.colors.SketchCallback;
import app.stitch.DispatchNameLambda;
import app.stitch.StitchWindowTracker;
import app.style.RoundedBackground;
import app.style.ShadowPadding;
import app.text.GlyphSpan;
import app.values.ValueSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import viewutils.FileExtensions;

public class PlotEventBridge implements Placeable, FileExtensions, TypefaceResolver, ValueSource, PlotToPDFStubImp, Mapper {
	public static PlotEventBridge instance;
	public final int kind;

	public PlotEventBridge(int i) {
		this.kind = i;
	}

	/**
	 * Kind 26 matches none of getFlag's numbered cases, so it takes the default branch; getClass()
	 * makes a null hook throw NullPointerException here.
	 */
	public PlotEventBridge(Hook interceptor, Hook networkInterceptor) {
		this.kind = 26;
		interceptor.getClass();
		networkInterceptor.getClass();
		if (!(0.0F <= 0.0F)) {
			throw new IllegalArgumentException();
		}
	}

	public static final String prependEquals(String value) {
		return j3_2.n("=", value);
	}

	/**
	 * Arguments are joined by single spaces and the newline ends the line, e.g. ("0", "ON") gives
	 * "'_-LAYER 0 ON\n".
	 */
	public static final String layerCommand(String entityID, String frozenInVPs) {
		return "'_-LAYER " + entityID + " " + frozenInVPs + "\n";
	}

	/**
	 * n acts as a style code where 1 means italic and any other value upright; only n 0 with
	 * NORMAL reuses Typeface.DEFAULT, every other pair goes through Typeface.create with the
	 * descriptor's weight.
	 */
	@Override
	public Typeface resolveTypeface(TextWeight fontDescriptor, int n) {
		if (n == 0 && Intrinsics.areEqual(fontDescriptor, TextWeight.NORMAL)) {
			return Typeface.DEFAULT;
		}
		return Typeface.create(Typeface.DEFAULT, fontDescriptor.weight, (n == 1));
	}

	/**
	 * A null response, or one without a body, comes back as is; otherwise it is rebuilt through
	 * newBuilder with body set to null.
	 */
	public static final HttpResponse withoutReference(HttpResponse response) {
		if ((response != null ? response.body : null) != null) {
			HttpResponseBuilder builder = response.newBuilder();
			builder.body = null;
			response = builder.build();
		}

		return response;
	}

	/**
	 * Deletes whole GlyphSpans reached by a delete-around-cursor request and returns true only if
	 * it deleted something; the range is beforeLength units before the cursor and currentLength
	 * after, counted in chars or, with the flag, code points.
	 */
	public static boolean deleteSpansAroundCursor(EditingConnection connection, Editable editable, int beforeLength, int currentLength, boolean deleteSurroundingNonCharacterSpaces) {
		if (editable != null && beforeLength >= 0 && currentLength >= 0) {
			int start = Selection.getSelectionStart(editable);
			int end = Selection.getSelectionEnd(editable);
			// Acts only on a caret: no selection (-1) or a real selected range returns false.
			if (start != -1 && end != -1 && start == end) {
				int startOffset;
				if (deleteSurroundingNonCharacterSpaces) {
					// Lengths count code points here, so a surrogate pair is never split; -1 marks a broken pair.
					int nonCharactersDeleted = Math.max(beforeLength, 0);
					int length = editable.length();
					startOffset = start;
					if (startOffset < 0 || length < startOffset || nonCharactersDeleted < 0) {
						startOffset = -1;
					} else {
						// Walking back, a low surrogate counts only once its high surrogate is
						// seen: with an emoji at chars 2-3, cursor 4 and beforeLength 1,
						// startOffset ends at 2, not 3.
						boolean awaitingHighSurrogate = false;
						while (nonCharactersDeleted > 0) {
							startOffset--;
							if (startOffset < 0) {
								// Running out of text clamps to 0, unless half a pair is still
								// pending.
								startOffset = awaitingHighSurrogate ? -1 : 0;
								break;
							}
							char c = editable.charAt(startOffset);
							if (awaitingHighSurrogate) {
								if (!Character.isHighSurrogate(c)) {
									startOffset = -1;
									break;
								}
								nonCharactersDeleted--;
								awaitingHighSurrogate = false;
							} else if (!Character.isSurrogate(c)) {
								nonCharactersDeleted--;
							} else if (Character.isHighSurrogate(c)) {
								startOffset = -1;
								break;
							} else {
								awaitingHighSurrogate = true;
							}
						}
					}
					// The forward walk mirrors the backward one: a high surrogate advances end and
					// waits for its low partner, and the text end clamps to length unless a
					// partner is pending.
					int endOffset = Math.max(currentLength, 0);
					length = editable.length();
					if (end < 0 || length < end || endOffset < 0) {
						end = -1;
					} else {
						boolean awaitingLowSurrogate = false;
						while (endOffset > 0) {
							if (end >= length) {
								end = awaitingLowSurrogate ? -1 : length;
								break;
							}
							char c = editable.charAt(end);
							if (awaitingLowSurrogate) {
								if (!Character.isLowSurrogate(c)) {
									end = -1;
									break;
								}
								endOffset--;
								end++;
								awaitingLowSurrogate = false;
							} else if (!Character.isSurrogate(c)) {
								endOffset--;
								end++;
							} else if (Character.isLowSurrogate(c)) {
								end = -1;
								break;
							} else {
								end++;
								awaitingLowSurrogate = true;
							}
						}
					}
					if (startOffset == -1 || end == -1) {
						return false;
					}
				} else {
					// Plain char counts, clamped to the text bounds.
					startOffset = Math.max(start - beforeLength, 0);
					end = Math.min(end + currentLength, editable.length());
				}

				// With no GlyphSpan in range the method returns false and deletes nothing.
				GlyphSpan[] spans = editable.getSpans(startOffset, end, GlyphSpan.class);
				if (spans != null && spans.length > 0) {
					for (GlyphSpan span : spans) {
						int spanStart = editable.getSpanStart(span);
						int spanEnd = editable.getSpanEnd(span);
						// Spans only widen the range, so a span partly inside is deleted whole:
						// range [2,4) with a span at [1,6) becomes [1,6).
						startOffset = Math.min(spanStart, startOffset);
						end = Math.max(spanEnd, end);
					}

					startOffset = Math.max(startOffset, 0);
					end = Math.min(end, editable.length());
					connection.beginBatchEdit();
					editable.delete(startOffset, end);
					connection.endBatchEdit();
					return true;
				}
			}
		}

		return false;
	}

	// False for the hop-by-hop headers listed here.
	public static boolean isEndToEndHeader(String headerName) {
		// Matching ignores case, so "connection" is excluded too; any other name, or null, gives
		// true.
		return !"Connection".equalsIgnoreCase(headerName) && !"Keep-Alive".equalsIgnoreCase(headerName) && !"Proxy-Authenticate".equalsIgnoreCase(headerName) && !"Proxy-Authorization".equalsIgnoreCase(headerName) && !"TE".equalsIgnoreCase(headerName) && !"Trailers".equalsIgnoreCase(headerName) && !"Transfer-Encoding".equalsIgnoreCase(headerName) && !"Upgrade".equalsIgnoreCase(headerName);
	}

	/**
	 * Unknown codes throw IllegalStateException instead of returning null.
	 */
	public static UnitSetting unitsForCode(int code) {
		UnitSetting unitSetting = (UnitSetting)UnitSetting.byCode.get(code);
		if (unitSetting == null) {
			throw new IllegalStateException("Invalid AUnits type");
		} else {
			return unitSetting;
		}
	}

	/**
	 * 64 is PackageManager.GET_SIGNATURES, which makes getPackageInfo fill signatures; an unknown
	 * package throws NameNotFoundException.
	 */
	public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
		return packageManager.getPackageInfo(packageName, 64).signatures;
	}

	/**
	 * Ignores data and calls onSuccess at once with a fixed Name; onError is never called, yet all
	 * arguments must be non-null.
	 */
	@Override
	public void getData(String data, Function1 onSuccess, Function1 onError) {
		Intrinsics.checkNotNullParameter(data, "data");
		Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
		Intrinsics.checkNotNullParameter(onError, "onError");
		onSuccess.invoke(new Name("local string", "global string"));
	}

	/**
	 * Style and layer lists, cancel and reset are accepted and ignored.
	 */
	@Override
	public void onStylesLoaded(JSONArray styles) {
	}

	@Override
	public void onLayersLoaded(JSONArray layers) {
	}

	@Override
	public void onLayersChanged(JSONArray layers) {
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onReset() {
	}

	/**
	 * Kinds 0 to 8 each read their own pair of static holders and any other kind the default pair;
	 * the first holder's get() runs before the Boolean is fetched, and getClass() makes a null
	 * result throw NullPointerException.
	 */
	@Override
	public Object getFlag() {
		switch (this.kind) {
			case 0: {
				h7_2.e.get();
				Boolean isEnabled = (Boolean) j7_2.b.a();
				isEnabled.getClass();
				return isEnabled;
			}
			case 1: {
				y8_2.e.get();
				Boolean isEnabled = (Boolean) a9_2.b.a();
				isEnabled.getClass();
				return isEnabled;
			}
			case 2: {
				y8_2.e.get();
				Boolean isEnabled = (Boolean) a9_2.a.a();
				isEnabled.getClass();
				return isEnabled;
			}
			case 3: {
				f8_2.e.get();
				Boolean isEnabled = (Boolean) h8_2.b.a();
				isEnabled.getClass();
				return isEnabled;
			}
			case 4: {
				r8.e.get();
				Boolean isEnabled = (Boolean) t8_2.g.a();
				isEnabled.getClass();
				return isEnabled;
			}
			case 5: {
				r8.e.get();
				Boolean isEnabled = (Boolean) t8_2.d.a();
				isEnabled.getClass();
				return isEnabled;
			}
			case 6: {
				x8_2.e.get();
				Boolean isEnabled = (Boolean) z8_2.b.a();
				isEnabled.getClass();
				return isEnabled;
			}
			case 7: {
				w6_2.e.get();
				Boolean isEnabled = (Boolean) y6_2.a.a();
				isEnabled.getClass();
				return isEnabled;
			}
			case 8: {
				a8_2.e.get();
				Boolean isEnabled = (Boolean) c8_2.a.a();
				isEnabled.getClass();
				return isEnabled;
			}
			default: {
				p6.e.get();
				Boolean isEnabled = (Boolean) r6_2.a.a();
				isEnabled.getClass();
				return isEnabled;
			}
		}
	}

	/**
	 * Throws ClassCastException for an argument that is not a w3_2.
	 */
	@Override
	public Object apply(Object obj) {
		return ((w3_2) obj).b();
	}

	/**
	 * Settings and both callbacks go into SwitchLambda variant 13 posted on the queue; this method
	 * invokes neither callback itself.
	 */
	@Override
	public void getPlotData(PlotSettings settings, Function1 onSuccess, Function1 onError) {
		Intrinsics.checkNotNullParameter(settings, "settings");
		Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
		Intrinsics.checkNotNullParameter(onError, "onError");
		StitchWindowTracker.queue.post(new SwitchLambda(settings, onError, onSuccess, 13));
	}

	/**
	 * Paper size and plot style table changes share DispatchNameLambda, told apart by variant 0
	 * here and 1 below.
	 */
	@Override
	public void onPaperSizeChanged(Name size) {
		Intrinsics.checkNotNullParameter(size, "size");
		StitchWindowTracker.queue.post(new DispatchNameLambda(size, 0));
	}

	@Override
	public void onPlotButtonClick(PlotSettings plotSettings, boolean previewOnly) {
		Intrinsics.checkNotNullParameter(plotSettings, "plotSettings");
		StitchWindowTracker.queue.post(new PlotClickTask(1, plotSettings, previewOnly));
	}

	/**
	 * All three values must be non-null, so a success report needs an empty errorMsg, not null.
	 */
	@Override
	public void onPlotFinished(PlotStatus status, String outputFileUrl, String errorMsg) {
		Intrinsics.checkNotNullParameter(status, "status");
		Intrinsics.checkNotNullParameter(outputFileUrl, "outputFileUrl");
		Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
		StitchWindowTracker.queue.post(new SwitchLambda(status, outputFileUrl, errorMsg, 14));
	}

	@Override
	public void onPlotStyleTableChanged(Name plotStyleTable) {
		Intrinsics.checkNotNullParameter(plotStyleTable, "plotStyleTable");
		StitchWindowTracker.queue.post(new DispatchNameLambda(plotStyleTable, 1));
	}

	@Override
	public void onPlotTypeChanged(PlotType plotType) {
		Intrinsics.checkNotNullParameter(plotType, "plotType");
		StitchWindowTracker.queue.post(new SketchCallback(6, plotType));
	}

	/**
	 * The radius argument is stored as the RoundedBackground's elevation; bounds are recomputed
	 * and the drawable invalidated only when elevation or either card flag changed.
	 */
	public void updateCardPadding(TaggedAdapter taggedAdapter, float radius) {
		RoundedBackground layer = (RoundedBackground) taggedAdapter.primary;
		CardView cardView = (CardView) taggedAdapter.secondary;
		boolean useCompatPadding = cardView.getUseCompatPadding();
		boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
		if (radius != layer.elevation || layer.useCompatPadding != useCompatPadding || layer.preventCornerOverlap != preventCornerOverlap) {
			layer.elevation = radius;
			layer.useCompatPadding = useCompatPadding;
			layer.preventCornerOverlap = preventCornerOverlap;
			layer.updateBounds(null);
			layer.invalidateSelf();
		}

		// With compat padding, each side gets shadow padding from elevation and corner radius
		// rounded up to whole pixels, e.g. 2.3 becomes 3, left equal to right and top to bottom.
		if (!cardView.getUseCompatPadding()) {
			taggedAdapter.setContentPadding(0, 0, 0, 0);
		} else {
			layer = (RoundedBackground) taggedAdapter.primary;
			radius = layer.elevation;
			float cornerRadius = layer.cornerRadius;
			preventCornerOverlap = cardView.getPreventCornerOverlap();
			int horizontalPadding = (int)Math.ceil((double)ShadowPadding.horizontal(radius, cornerRadius, preventCornerOverlap));
			int verticalPadding = (int)Math.ceil((double)ShadowPadding.vertical(radius, cornerRadius, cardView.getPreventCornerOverlap()));
			taggedAdapter.setContentPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		}

	}
}
