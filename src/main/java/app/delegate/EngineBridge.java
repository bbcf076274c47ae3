/*
 * Connects Android input and UI callbacks to the CAD engine. Static helpers turn MotionEvents into
 * engine gesture or mouse Events and post them through Canvas.INSTANCE. The StitchUIStubImp
 * callbacks pass dialog and token requests to StitchBootstrap's queue, main handler or engine. The
 * same class also acts as a flag supplier, a component factory and a typeface, outline and
 * tab-indicator helper, with the int kind choosing the branch in get() and toString(). It also
 * holds two numeric helpers: a piecewise-linear lookup over sorted tables, and a 32-bit modular
 * routine whose inverse argument comes from the arithmetic in the modulus constructor.
 */
package app.delegate;

import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.evrinex.autocad.engine.generated.Application;
import com.evrinex.autocad.engine.generated.AvailableDeviceTypes;
import com.evrinex.autocad.engine.generated.Canvas;
import com.evrinex.autocad.engine.generated.Event;
import com.evrinex.autocad.engine.generated.EventType;
import com.evrinex.autocad.engine.generated.GestureEventData;
import com.evrinex.autocad.engine.generated.GestureIds;
import com.evrinex.autocad.engine.generated.InputEventGestureEventData;
import com.evrinex.autocad.engine.generated.InputEventPointerEventData;
import com.evrinex.autocad.engine.generated.PointerDeviceType;
import com.evrinex.autocad.engine.generated.PointerEventData;
import com.evrinex.autocad.engine.generated.PointerState;
import com.evrinex.autocad.engine.generated.PointerStateFlags;
import com.evrinex.autocad.engine.generated.SelectFileArgs;
import com.evrinex.autocad.engine.generated.StitchParamsInfo;
import com.evrinex.autocad.engine.generated.StitchUIStubImp;
import com.google.android.gms.internal.measurement.a9_2;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.f8_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.h8_2;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.k6_2;
import com.google.android.gms.internal.measurement.m6_2;
import com.google.android.gms.internal.measurement.r8;
import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.gms.internal.measurement.w7;
import com.google.android.gms.internal.measurement.x8_2;
import com.google.android.gms.internal.measurement.y8_2;
import com.google.android.gms.internal.measurement.z8_2;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.core.DispatchAdapter;
import components.ComponentSpec;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public class EngineBridge implements
        Placeable, graphics.OutlineShape, fonts.FlagState, StitchUIStubImp, com.google.firebase.components.ComponentFactory
{
    /**
     * Chooses the branch in get() and toString(): 9 gives the rectangle name, the modulus
     * constructor sets 10, and values outside 0..7 fall to the default flag in get().
     */
    public final int kind;

    public EngineBridge(int kind, byte b) {
        this.kind = kind;
    }

    /**
     * Sets kind to 10, then scans the bits of modulus - 2 and stores modPowerOfTwo results in a
     * local map for each shift count of at least 64. Keys are the powers 2^(bit-1) and, for each
     * set bit, the value of the bits below it. Example: modulus 203 gives exponent 201 (binary
     * 11001001, 8 bits); power reaches 64 at bit 7, and set bit 7 gives low bits 201 & 127 = 73,
     * so keys 64 and 73 are stored while 9 and 1 are skipped.
     */
    public EngineBridge(int modulus) {
        this.kind = 10;
        HashMap hashMap = new HashMap();
        int exponent = modulus - 2;
        int bitCount = 32 - Integer.numberOfLeadingZeros(exponent);
        int negated = -modulus;
        // Newton iteration towards the inverse of -modulus modulo 2^32
        int step1 = (2 - (negated * negated)) * negated;
        int step2 = (2 - (negated * step1)) * step1;
        int step3 = (2 - (negated * step2)) * step2;
        // For odd modulus the start value -modulus is already its own inverse to 3 bits, and each
        // step doubles the correct bits (3, 6, 12, 24, 48), so four steps cover all 32; the result
        // relies on modulus being odd.
        int inverse = (2 - (negated * step3)) * step3;
        for (int bit = 1; bit < bitCount; bit++) {
            int power = 1 << (bit - 1);
            // containsKey keeps a repeated key from being computed twice.
            if (power >= 64 && !hashMap.containsKey(Integer.valueOf(power))) {
                hashMap.put(Integer.valueOf(power), Integer.valueOf(modPowerOfTwo(modulus, inverse, power)));
            }
            int mask = 1 << bit;
            if ((exponent & mask) != 0) {
                int lowBits = (mask - 1) & exponent;
                if (lowBits >= 64 && !hashMap.containsKey(Integer.valueOf(lowBits))) {
                    hashMap.put(Integer.valueOf(lowBits), Integer.valueOf(modPowerOfTwo(modulus, inverse, lowBits)));
                }
            }
        }
    }

    /**
     * Looks up |value| in the ascending table xArray and reads outputs from yArray, then applies
     * value's sign, so the curve is odd-symmetric. Both arrays must be non-empty and of matching
     * length, and xArray must be sorted for binarySearch. Example: x {0, 10, 20}, y {0, 5, 20},
     * value -15: magnitude 15 lies between 10 and 20 at fraction 0.5, giving -(5 + 15 * 0.5) =
     * -12.5.
     */
    public static final float interpolate(float value, float[] xArray, float[] yArray) {
        float magnitude = Math.abs(value);
        float sign = Math.signum(value);
        int binarySearch = Arrays.binarySearch(xArray, magnitude);
        if (binarySearch >= 0) {
            return sign * yArray[binarySearch];
        }
        // A miss returns -(insertion point) - 1, so upperIndex is the first x above magnitude; for
        // 15 the search returns -3, giving upper 2 and lower 1.
        int upperIndex = -(binarySearch + 1);
        int lowerIndex = upperIndex - 1;
        // Past the last point the code extends the line from the origin through the last pair,
        // using the signed value; with last pair (20, 20), value 30 returns 30, and a last x of 0
        // returns 0 to avoid dividing by zero.
        if (lowerIndex >= xArray.length - 1) {
            float lastX = xArray[xArray.length - 1];
            float lastY = yArray[xArray.length - 1];
            return lastX == 0.0f ? 0.0f : (lastY / lastX) * value;
        }
        float lowerX = 0.0f, upperX = 0.0f, lowerY = 0.0f, upperY = 0.0f;
        // Below the first point the lower end stays at (0, 0), so x {2}, y {4} maps value 1 to 2.
        if (lowerIndex == -1) {
            upperX = xArray[0];
            upperY = yArray[0];
        } else {
            lowerX = xArray[lowerIndex];
            upperX = xArray[upperIndex];
            lowerY = yArray[lowerIndex];
            upperY = yArray[upperIndex];
        }
        // The 0..1 clamp and the equal-x check keep a zero-width segment from dividing by zero.
        float max = Math.max(0.0f, Math.min(1.0f, lowerX == upperX ? 0.0f : (magnitude - lowerX) / (upperX - lowerX)));
        return (((upperY - lowerY) * max) + lowerY) * sign;
    }

    // Montgomery reduction of 1 by 2^power, 32 bits per step
    public static int modPowerOfTwo(int modulus, int inverse, int power) {
        // Each pass adds (inverse * result mod 2^32) * modulus. This clears the low 32 bits of the
        // 64-bit sum when inverse is the inverse of -modulus, so the shift drops nothing and
        // multiplies the value by 2^-32 modulo modulus.
        int result = 1;
        for (; power >= 32; power -= 32) {
            result = (int) ((0xFFFFFFFFL & inverse * result) * modulus + result >>> 32);
        }
        if (power > 0) {
            // This final step handles the remaining 1 to 31 bits. Java uses only the low 5 bits of
            // a shift count, so -1 >>> -power masks to the low power bits; for power 5 the shift
            // is 27 and the mask is 0x1F.
            return (int) ((0xFFFFFFFFL & (inverse * result & -1 >>> -power)) * modulus + result >>> power);
        }
        return result;
    }

    /**
     * Rejects a null event before passing it to Canvas.INSTANCE.postInput.
     */
    public static void postInputEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Canvas.INSTANCE.postInput(event);
    }

    @Override
    public Object get() {
        // Each kind maps to its own pair of generated classes: the first get() result is
        // discarded, and the second value is cast and returned.
        switch (this.kind) {
            case 0: {
                h7_2.e.get();
                Boolean enabled = (Boolean) j7_2.a.a();
                return enabled;
            }

            case 1:
                k6_2.e.get();
                // The Long is narrowed to int, so only its low 32 bits survive; 2^32 + 5 becomes
                // 5.
                return (int) ((Long) m6_2.O.a()).longValue();

            case 2: {
                y8_2.e.get();
                Boolean enabled = (Boolean) a9_2.d.a();
                return enabled;
            }

            case 3:
                f8_2.e.get();
                return (Boolean) h8_2.a.a();

            case 4: {
                r8.e.get();
                Boolean enabled = (Boolean) t8_2.b.a();
                return enabled;
            }

            case 5: {
                r8.e.get();
                Boolean enabled = (Boolean) t8_2.c.a();
                return enabled;
            }

            case 6: {
                x8_2.e.get();
                Boolean enabled = (Boolean) z8_2.a.a();
                return enabled;
            }

            case 7: {
                c7_2.e.get();
                Boolean enabled = (Boolean) e7_2.a.a();
                return enabled;
            }

            default: {
                u7_2.e.get();
                Boolean enabled = (Boolean) w7.b.a();
                return enabled;
            }
        }
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer source) {
        // Builds a fresh registrar on every call and uses the factory of the first listed
        // component, so that list must be non-empty.
        return new AnalyticsConnectorRegistrar().getComponents().get(0).getFactory().create(source);
    }

    @Override
    public void closeDialog(long id, List customParams) {
        Intrinsics.checkNotNullParameter(customParams, "customParams");
        app.stitch.StitchBootstrap.queue.dispatch(new dialogs.DialogAction(id, 1));
    }

    @Override
    public Typeface createTypeface(fonts.Weight weight, int style) {
        // Plain NORMAL weight with style 0 returns the shared default typeface directly.
        if (style == 0 && Intrinsics.areEqual(weight, fonts.Weight.NORMAL)) {
            return Typeface.DEFAULT;
        }
        boolean bold = weight.compareTo(fonts.Weight.BOLD) >= 0;
        boolean italic = style == 1;
        // Weights at or above BOLD count as bold and only style 1 counts as italic, mapped to
        // Typeface's NORMAL 0, BOLD 1, ITALIC 2 and BOLD_ITALIC 3; BOLD with style 1 gives 3.
        int typefaceStyle = (italic && bold) ? 3 : bold ? 1 : italic ? 2 : 0;
        Typeface typeface = Typeface.defaultFromStyle(typefaceStyle);
        return typeface;
    }

    @Override
    public graphics.ShapeOutline createOutline(long size, androidx.compose.ui.unit.LayoutDirection direction, layout.ScreenDensity density) {
        // A rectangle from the origin (packed offset 0) to the packed size.
        return new graphics.RectangleOutline(app.common.NumberField.rectFromOffsetAndSize(0L, size));
    }

    @Override
    public void getAutodeskUserToken(long id, List scopes, Function1 onSuccess, Function1 onError) {
        Intrinsics.checkNotNullParameter(scopes, "scopes");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
    }

    @Override
    public void getDensity(long id, Function1 onSuccess, Function1 onError) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
    }

    @Override
    public void getLocale(long id, Function1 onSuccess, Function1 onError) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
    }

    @Override
    public void getOxygenAccessToken(long id, Function1 onSuccess, Function1 onError) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // The token is fetched through the engine's account sync, with onSuccess wrapped by
        // PlotCallbackMapper; when StitchBootstrap.engine is null, no callback runs.
        app.analytics.AuthCoordinator coordinator = app.stitch.StitchBootstrap.engine;
        if (coordinator != null) {
            coordinator.startAccountSync(new app.stitch.PlotCallbackMapper(1, onSuccess), onError);
        }
    }

    @Override
    public void getRegion(long id, Function1 onSuccess, Function1 onError) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
    }

    /**
     * Returns a new list in the registrar's order. Each named component is rebuilt with the same
     * fields except its factory, which becomes a DispatchAdapter around the original; unnamed
     * components are added unchanged.
     */
    public List processComponents(ComponentRegistrar componentRegistrar) {
        ArrayList<ComponentSpec> components = new ArrayList<ComponentSpec>();
        for (ComponentSpec component : (List<ComponentSpec>) (List) componentRegistrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                DispatchAdapter wrapped = new DispatchAdapter(name, component, 0xc);
                component = new ComponentSpec(name, component.interfaces, component.dependencies, component.instantiation, component.type, wrapped, component.events);
            }
            components.add(component);
        }
        return components;
    }

    /**
     * A null view yields an empty RectF. When the indicator is not full width and the view is a
     * TabItemView, the box is centred on the view but sized to its content, with width at least 24
     * dp; otherwise the view's own frame is returned.
     */
    public static RectF getViewBounds(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (!tabLayout.isTabIndicatorFullWidth() && (view instanceof tabs.TabItemView)) {
            tabs.TabItemView customViewHelper = (tabs.TabItemView) view;
            int contentWidth = customViewHelper.getContentWidth();
            int contentHeight = customViewHelper.getContentHeight();
            int minWidth = (int) com.google.android.material.internal.ViewUtils.dpToPx(customViewHelper.getContext(), 24);
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            int left = customViewHelper.getLeft();
            // right and bottom hold the view's centre coordinates, computed with integer division;
            // left 100, right 300 and content width 40 give centre 200 and a box from 180 to 220.
            int right = (customViewHelper.getRight() + left) / 2;
            int top = customViewHelper.getTop();
            int bottom = (customViewHelper.getBottom() + top) / 2;
            int halfWidth = contentWidth / 2;
            return new RectF(right - halfWidth, bottom - (contentHeight / 2), (contentWidth / 2) + right, (contentHeight / 2) + bottom);
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * Moves only the indicator's left and right edges, lerped between the two tabs' bounds by
     * fraction (0 gives view, 1 gives view2), and keeps the drawable's current top and bottom;
     * lefts 0 and 200 at 0.5 give 100.
     */
    public void setIndicatorBounds(TabLayout tabLayout, View view, View view2, float fraction, Drawable drawable) {
        RectF viewBounds = getViewBounds(tabLayout, view);
        RectF viewBounds2 = getViewBounds(tabLayout, view2);
        drawable.setBounds(com.google.android.material.animation.AnimationUtils.lerp((int) viewBounds.left, (int) viewBounds2.left, fraction), drawable.getBounds().top, com.google.android.material.animation.AnimationUtils.lerp((int) viewBounds.right, (int) viewBounds2.right, fraction), drawable.getBounds().bottom);
    }

    @Override
    public void setDialogSize(long id, int width, int height) {
        // Posted to StitchBootstrap.mainHandler, so WindowSizeRunnable runs later on that
        // handler's thread instead of on the caller's.
        app.stitch.StitchBootstrap.mainHandler.post(new app.stitch.WindowSizeRunnable(id));
    }

    @Override
    public String showSelectFileDialog(long id, SelectFileArgs selectFileArgs) {
        Intrinsics.checkNotNullParameter(selectFileArgs, "args");
        return "";
    }

    @Override
    public void showStitchDialog(long id, StitchParamsInfo stitchParamsInfo, Function1 onSuccess, Function1 onError) {
        Intrinsics.checkNotNullParameter(stitchParamsInfo, "stitchParamsInfo");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        app.stitch.StitchBootstrap.queue.dispatch(new app.sketch.colors.SketchCallback(8, stitchParamsInfo));
    }

    @Override
    public String toString() {
        // Only kind 9 has a readable name; other kinds fall back to Object's identity string.
        switch (this.kind) {
            case 9:
                return "RectangleShape";

            default:
                return super.toString();
        }
    }

    /**
     * The position is the event's x and y unless both overrides are given; if either is null, both
     * event coordinates are used. Pressure is truncated to a whole percentage, so 0.756 becomes
     * 75.
     */
    public static Event createGestureEvent(GestureIds gestureIds, Set set, MotionEvent motionEvent, Float x, Float y, float scale) {
        Intrinsics.checkNotNullParameter(gestureIds, "gestureId");
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        int pressure = (int) (motionEvent.getPressure() * 100);
        Pair vector2F = ((x == null) || (y == null)) ? new Pair(motionEvent.getX(), motionEvent.getY()) : new Pair(x, y);
        return new Event(EventType.Gesture, InputEventGestureEventData.box_impl(InputEventGestureEventData.constructor_impl(new GestureEventData(gestureIds, ((Number) vector2F.getFirst()).floatValue(), ((Number) vector2F.getSecond()).floatValue(), scale, 0.0f, set, false, 0, 0, pressure, false, 0))));
    }

    public static Event buildGestureEvent(EngineBridge engineBridge, GestureIds gestureIds, Set set, MotionEvent motionEvent) {
        // getClass() acts only as a null check on engineBridge; the event coordinates are used at
        // scale 1.
        engineBridge.getClass();
        return createGestureEvent(gestureIds, set, motionEvent, null, null, 1.0f);
    }

    public static void postMouseEvent(EventType eventType, Set buttons, Set buttonsChanged, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(buttons, "buttons");
        Intrinsics.checkNotNullParameter(buttonsChanged, "buttonsChanged");
        // Mouse is declared as the available input device before each mouse event is built and
        // posted.
        Application.INSTANCE.setInputDevicesAvailability(converters.JsonConverterFactories.singleton(AvailableDeviceTypes.Mouse), input.ZeroArgUnitLambda.INSTANCE, input.IgnoreStringArgLambda.INSTANCE);
        PointerState pointerState = new PointerState((int) (motionEvent.getPressure() * 100), 0, 0, 0, false, converters.JsonConverterFactories.singleton(PointerStateFlags.None));
        // The pointer id is fixed at 1, and the position comes straight from the MotionEvent.
        PointerEventData pointerEventData = new PointerEventData(1, PointerDeviceType.Mouse, motionEvent.getX(), motionEvent.getY(), buttons, buttonsChanged, kotlin.collections.SetsKt.emptySet(), true, pointerState);
        Event event = new Event(eventType, InputEventPointerEventData.box_impl(InputEventPointerEventData.constructor_impl(pointerEventData)));
        String message = "Mouse event: " + event;
        Object[] args = new Object[0];
        logging.Logger3.tree.log(message, args);
        Canvas.INSTANCE.postInput(event);
    }
}
