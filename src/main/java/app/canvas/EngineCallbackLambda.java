/*
 * Turns a value delivered by an engine callback into a Result and completes the
 * CompletableDeferred the caller is waiting on. One class serves many call sites. The kind fixed
 * at construction picks the branch of invoke, and with it the type the argument must have. Most
 * branches map generated engine types such as colors, styles, layouts and localized unit lists
 * into app.cad.command models wrapped in Success. Some branches pass a ready Result through, and
 * others wrap an error in Failure. Kinds 7, 17 and 26 throw IllegalStateException instead of
 * completing when an engine code has no matching app value.
 */
package app.canvas;

import com.evrinex.autocad.cadcanvas.utils.CanvasException;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.engine.generated.AllDimStyles;
import com.evrinex.autocad.engine.generated.AllLayouts;
import com.evrinex.autocad.engine.generated.AllLineWeights;
import com.evrinex.autocad.engine.generated.AllLinetypes;
import com.evrinex.autocad.engine.generated.AllMleaderStyles;
import com.evrinex.autocad.engine.generated.AllPolarAngles;
import com.evrinex.autocad.engine.generated.AllTextStyles;
import com.evrinex.autocad.engine.generated.Color;
import com.evrinex.autocad.engine.generated.DimStyle;
import com.evrinex.autocad.engine.generated.DwgAnalyticsData;
import com.evrinex.autocad.engine.generated.ErrorStatus;
import com.evrinex.autocad.engine.generated.Layout;
import com.evrinex.autocad.engine.generated.Linetype;
import com.evrinex.autocad.engine.generated.LocalizedAUnits;
import com.evrinex.autocad.engine.generated.LocalizedInsUnits;
import com.evrinex.autocad.engine.generated.LocalizedLUnits;
import com.evrinex.autocad.engine.generated.LocalizedOsMode;
import com.evrinex.autocad.engine.generated.MleaderStyle;
import com.evrinex.autocad.engine.generated.NamedLineWeight;
import com.evrinex.autocad.engine.generated.Osmode;
import com.evrinex.autocad.engine.generated.PolarAngle;
import com.evrinex.autocad.engine.generated.TextStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CompletableDeferred;
import app.cad.command.AcadColor;
import app.cad.command.ColorType2;
import app.cad.command.DimStyle2;
import app.cad.command.DwgAnalyticsData2;
import app.cad.command.StatusCode;
import app.cad.command.Layout2;
import app.cad.command.LineWeight;
import app.cad.command.LocalizedInsUnits2;
import app.cad.command.LocalizedLUnits2;
import app.cad.command.LocalizedLuprecUnits;
import app.cad.command.LocalizedOsMode2;
import app.cad.command.LocalizedPrecisionUnits;
import app.cad.command.LocalizedUnits;
import app.cad.command.MLeaderStyle;
import app.cad.command.NamedValue;
import app.cad.command.OsnapMode;
import app.cad.command.PolarAngles;
import app.cad.command.TextStyle2;
import app.cloud2.CloudProviderException;
import comparators.ComparatorLambda;
import app.delegate.InsUnitsBridge;
import app.delegate.PlotEventBridge;
import app.delegate.UnitsBridge;
import app.mapping.EnumEntriesFactory;
import app.result.Result.Failure;
import app.result.Result;
import app.result.Result.Success;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single-argument Kotlin function object. Whenever invoke returns normally it returns Unit, so
 * callers learn the outcome only through the deferred.
 */
public final class EngineCallbackLambda extends Lambda implements Function1 {
    /**
     * Branch selector. Values 0 to 26 have their own cases, and any other value falls to the
     * default, which expects an ErrorCode.
     */
    public final int kind;
    /**
     * Deferred completed by invoke. The Success payload type depends on kind, so whoever awaits it
     * must expect the type that matches.
     */
    public final CompletableDeferred callback;

    public EngineCallbackLambda(CompletableDeferred callback, int kind) {
        // Declares arity 1 to the Kotlin Lambda base class, matching Function1.
        super(1);
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * The argument is cast without checks, so a type other than the one the current kind expects
     * fails with ClassCastException before the deferred is completed.
     */
    @Override
    public final Object invoke(Object obj) {
        DwgAnalyticsData2 dwgAnalyticsData2;
        // Set by the kinds that break out of the switch (1, 4, 6, 20, 22) and completed once after
        // it. The other kinds complete and return inside their own case.
        Success success;
        switch (kind) {
            case 0:
                DwgAnalyticsData dwgAnalyticsData = (DwgAnalyticsData) obj;
                String fingerprintGuid = dwgAnalyticsData.getFingerprintGuid();
                String versionGuid = dwgAnalyticsData.getVersionGuid();
                // Keeps only the fingerprint and version identifiers from the engine's analytics
                // data.
                dwgAnalyticsData2 = new DwgAnalyticsData2(fingerprintGuid, versionGuid);
                this.callback.complete(new Success(dwgAnalyticsData2));
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                success = new Success(str);
                break;
            case 2:
                List list = (List) obj;
                Iterable iterable = (Iterable) list;
                // collectionSizeOrDefault presizes the list to the input's size, or to 10 if the
                // Iterable is not a Collection. The same idiom recurs in the other list
                // conversions.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Color fabricColor = (Color) it.next();
                    int red = fabricColor.getRed();
                    int green = fabricColor.getGreen();
                    int blue = fabricColor.getBlue();
                    String value = fabricColor.getValue();
                    int index = fabricColor.getIndex();
                    // color index 0 is ByBlock, 256 is ByLayer
                    ColorType2 colorType2 = index != 0 ? index != 256 ? ColorType2.REGULAR : ColorType2.BYLAYER : ColorType2.BYBLOCK;
                    // For example, index 0 gives BYBLOCK, 256 gives BYLAYER and 7 gives REGULAR.
                    // The RGB components and the value string are copied in every case.
                    arrayList.add(new AcadColor(red, green, blue, value, colorType2));
                }
                this.callback.complete(new Success(arrayList));
                return Unit.INSTANCE;
            case 3:
                List list2 = (List) obj;
                Iterable iterable2 = (Iterable) list2;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    Color fabricColor2 = (Color) it2.next();
                    int red2 = fabricColor2.getRed();
                    int green2 = fabricColor2.getGreen();
                    int blue2 = fabricColor2.getBlue();
                    String value2 = fabricColor2.getValue();
                    int index2 = fabricColor2.getIndex();
                    // color index 0 is ByBlock, 256 is ByLayer
                    ColorType2 colorType22 = index2 != 0 ? index2 != 256 ? ColorType2.REGULAR : ColorType2.BYLAYER : ColorType2.BYBLOCK;
                    arrayList2.add(new AcadColor(red2, green2, blue2, value2, colorType22));
                }
                // Same conversion as kind 2, but the deferred gets a new list ordered by
                // ComparatorLambda(14). arrayList2 itself stays in engine order.
                List sortedWith = CollectionsKt.sortedWith(arrayList2, new ComparatorLambda(14));
                this.callback.complete(new Success(sortedWith));
                return Unit.INSTANCE;
            case 4:
                // Signals completion with no payload; the argument is ignored.
                success = new Success(Unit.INSTANCE);
                break;
            case 5:
                AllDimStyles allDimStyles = (AllDimStyles) obj;
                Iterable<DimStyle> iterable3 = (Iterable) allDimStyles.getDimStyles();
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                for (DimStyle dimStyle : iterable3) {
                    // A style is marked current only when its id equals the collection's current
                    // id. If none matches, no entry is flagged.
                    arrayList3.add(new DimStyle2(dimStyle.getName(), dimStyle.getId(), dimStyle.isDependent(), dimStyle.getId() == allDimStyles.getCurrent()));
                }
                this.callback.complete(new Success(arrayList3));
                return Unit.INSTANCE;
            case 6:
                String str3 = (String) obj;
                success = new Success(str3);
                break;
            case 7:
                ErrorStatus errorStatus = (ErrorStatus) obj;
                // Maps the engine's numeric status to the app's StatusCode through the byValue
                // lookup table.
                StatusCode errorStatusType = (StatusCode) StatusCode.byValue.get(errorStatus.getValue());
                if (errorStatusType != null) {
                    this.callback.complete(new Success(errorStatusType));
                    return Unit.INSTANCE;
                }
                // An unknown status value leaves the deferred uncompleted and sends the exception
                // to whoever invoked this function.
                throw new IllegalStateException("Invalid ErrorStatus type");
            case 8:
                AllLayouts allLayouts = (AllLayouts) obj;
                Iterable<Layout> layouts = (Iterable) allLayouts.getLayouts();
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(layouts, 10));
                for (Layout layout : layouts) {
                    // Intrinsics.areEqual compares with equals and tolerates null. A null current
                    // id therefore marks no layout unless a layout id is also null.
                    arrayList4.add(new Layout2(layout.getId(), layout.getName(), Intrinsics.areEqual(allLayouts.getCurrent(), layout.getId())));
                }
                this.callback.complete(new Success(arrayList4));
                return Unit.INSTANCE;
            case 9:
                AllLinetypes allLinetypes = (AllLinetypes) obj;
                Iterable<Linetype> linetypes = (Iterable) allLinetypes.getLinetypes();
                ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(linetypes, 10));
                for (Linetype linetype : linetypes) {
                    // Each linetype is passed on with its current flag, decided by the same id
                    // comparison used for the styles.
                    arrayList5.add(EnumEntriesFactory.create(linetype, linetype.getId() == allLinetypes.getCurrent()));
                }
                this.callback.complete(new Success(arrayList5));
                return Unit.INSTANCE;
            case 10:
                AllLineWeights allLineWeights = (AllLineWeights) obj;
                Iterable<NamedLineWeight> lineWeights = (Iterable) allLineWeights.getLineWeights();
                ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(lineWeights, 10));
                Iterator it3 = lineWeights.iterator();
                while (it3.hasNext()) {
                    NamedLineWeight namedLineWeight = (NamedLineWeight) it3.next();
                    // Stores the line weight's enum constant name together with its unitless and
                    // unit-bearing display names.
                    arrayList6.add(new LineWeight(namedLineWeight.getLineWeight().name(), namedLineWeight.getNameUnitless(), namedLineWeight.getNameWithUnits()));
                }
                this.callback.complete(new Success(arrayList6));
                return Unit.INSTANCE;
            case 11:
                AllMleaderStyles allMleaderStyles = (AllMleaderStyles) obj;
                Iterable<MleaderStyle> mleaderStyles = (Iterable) allMleaderStyles.getMleaderStyles();
                ArrayList arrayList7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(mleaderStyles, 10));
                for (MleaderStyle mleaderStyle : mleaderStyles) {
                    // The argument order here is id, current flag, then name, unlike DimStyle2 and
                    // TextStyle2.
                    arrayList7.add(new MLeaderStyle(mleaderStyle.getId(), mleaderStyle.getId() == allMleaderStyles.getCurrent(), mleaderStyle.getName()));
                }
                this.callback.complete(new Success(arrayList7));
                return Unit.INSTANCE;
            case 12:
                List list3 = (List) obj;
                Iterable iterable4 = (Iterable) list3;
                ArrayList arrayList8 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
                Iterator it5 = iterable4.iterator();
                while (it5.hasNext()) {
                    LocalizedAUnits localizedAUnits = (LocalizedAUnits) it5.next();
                    String localizedName = localizedAUnits.getLocalizedName();
                    // The numeric value of the engine setting is converted to the app's unit type
                    // by PlotEventBridge.unitsForCode.
                    arrayList8.add(new LocalizedUnits(localizedName, PlotEventBridge.unitsForCode(localizedAUnits.getSetting().getValue())));
                }
                this.callback.complete(new Success(arrayList8));
                return Unit.INSTANCE;
            case 13:
                List list4 = (List) obj;
                ArrayList arrayList9 = new ArrayList();
                int size4 = list4.size();
                for (int i4 = 0; i4 < size4; i4++) {
                    // The precision value is the entry's position, so engine list order matters.
                    // The string at index 0 gets precision 0, and the one at index 3 gets 3.
                    arrayList9.add(new LocalizedPrecisionUnits((String) list4.get(i4), i4));
                }
                this.callback.complete(new Success(arrayList9));
                return Unit.INSTANCE;
            case 14:
                List list5 = (List) obj;
                Iterable iterable5 = (Iterable) list5;
                ArrayList arrayList10 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable5, 10));
                Iterator it7 = iterable5.iterator();
                while (it7.hasNext()) {
                    LocalizedInsUnits localizedInsUnits = (LocalizedInsUnits) it7.next();
                    String localizedName2 = localizedInsUnits.getLocalizedName();
                    // Same pattern as kind 12, with the setting code converted through
                    // InsUnitsBridge.fromCode.
                    arrayList10.add(new LocalizedInsUnits2(localizedName2, InsUnitsBridge.fromCode(localizedInsUnits.getSetting().getValue())));
                }
                this.callback.complete(new Success(arrayList10));
                return Unit.INSTANCE;
            case 15:
                List list6 = (List) obj;
                Iterable iterable6 = (Iterable) list6;
                ArrayList arrayList11 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable6, 10));
                Iterator it4 = iterable6.iterator();
                while (it4.hasNext()) {
                    LocalizedLUnits localizedLUnits = (LocalizedLUnits) it4.next();
                    String localizedName3 = localizedLUnits.getLocalizedName();
                    // Same pattern again, with the setting code converted through
                    // UnitsBridge.fromCode.
                    arrayList11.add(new LocalizedLUnits2(localizedName3, UnitsBridge.fromCode(localizedLUnits.getSetting().getValue())));
                }
                this.callback.complete(new Success(arrayList11));
                return Unit.INSTANCE;
            case 16:
                List list7 = (List) obj;
                ArrayList arrayList12 = new ArrayList();
                int size5 = list7.size();
                for (int i5 = 0; i5 < size5; i5++) {
                    // Same positional numbering as kind 13: each string's index becomes its value.
                    arrayList12.add(new LocalizedLuprecUnits((String) list7.get(i5), i5));
                }
                this.callback.complete(new Success(arrayList12));
                return Unit.INSTANCE;
            case 17:
                List list8 = (List) obj;
                Iterable iterable7 = (Iterable) list8;
                ArrayList arrayList13 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable7, 10));
                for (LocalizedOsMode localizedOsMode : (Iterable<LocalizedOsMode>) iterable7) {
                    String localizedName4 = localizedOsMode.getLocalizedName();
                    // Only the first Osmode of each entry's setting is used. An empty setting
                    // makes first throw NoSuchElementException.
                    Osmode osmode = (Osmode) CollectionsKt.first((Iterable) localizedOsMode.getSetting());
                    OsnapMode osnapMode = (OsnapMode) OsnapMode.byValue.get(osmode.getValue());
                    if (osnapMode == null) {
                        // An unmapped Osmode aborts the whole conversion, so the deferred is not
                        // completed, even for entries already converted.
                        throw new IllegalStateException("Invalid Osmode type");
                    }
                    arrayList13.add(new LocalizedOsMode2(localizedName4, osnapMode));
                }
                this.callback.complete(new Success(arrayList13));
                return Unit.INSTANCE;
            case 18:
                AllPolarAngles allPolarAngles = (AllPolarAngles) obj;
                // The default angle is read by index before sorting, so getDefaultIndex refers to
                // engine order. An out-of-range index throws IndexOutOfBoundsException.
                double realValue = ((PolarAngle) allPolarAngles.getPolarAngles().get(allPolarAngles.getDefaultIndex())).getRealValue();
                // ComparatorLambda(19) orders a new list, and the engine's list is left as it was.
                Iterable sortedWith2 = CollectionsKt.sortedWith((Iterable) allPolarAngles.getPolarAngles(), new ComparatorLambda(19));
                ArrayList arrayList14 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith2, 10));
                for (PolarAngle polarAngle : (Iterable<PolarAngle>) sortedWith2) {
                    arrayList14.add(new NamedValue(polarAngle.getDisplayName(), polarAngle.getRealValue()));
                }
                // position of the default angle in the sorted list, -1 if absent
                Iterator it8 = arrayList14.iterator();
                int i6 = 0;
                while (true) {
                    if (!it8.hasNext()) {
                        i6 = -1;
                        break;
                    }
                    // Exact double comparison works because the target value was read from the
                    // same PolarAngle. Example: with angles 90, 45 and 30 and default index 0, if
                    // sorting puts 90 third, i6 ends at 2. With duplicate values, the first match
                    // wins.
                    if (((NamedValue) it8.next()).value == realValue) {
                        break;
                    }
                    i6++;
                }
                // The default's position in the sorted list and the sorted named values are
                // delivered together.
                this.callback.complete(new Success(new PolarAngles(i6, arrayList14)));
                return Unit.INSTANCE;
            case 19:
                AllTextStyles allTextStyles = (AllTextStyles) obj;
                Iterable<TextStyle> textStyles = (Iterable) allTextStyles.getTextStyles();
                ArrayList arrayList15 = new ArrayList(CollectionsKt.collectionSizeOrDefault(textStyles, 10));
                for (TextStyle textStyle : textStyles) {
                    // Same mapping as kind 5: name, id, dependent flag, and a current flag from id
                    // equality.
                    arrayList15.add(new TextStyle2(textStyle.getName(), textStyle.getId(), textStyle.isDependent(), textStyle.getId() == allTextStyles.getCurrent()));
                }
                this.callback.complete(new Success(arrayList15));
                return Unit.INSTANCE;
            case 20:
                List list10 = (List) obj;
                // Only the list's size reaches the caller, boxed as an Integer.
                success = new Success(Integer.valueOf(list10.size()));
                break;
            case 21:
                Result result = (Result) obj;
                // The engine already produced a Result, so it is forwarded unchanged; kind 25 does
                // the same.
                this.callback.complete(result);
                return Unit.INSTANCE;
            case 22:
                List list9 = (List) obj;
                // The list is handed on without any element conversion.
                success = new Success(list9);
                break;
            case 23:
                CanvasException canvasException = (CanvasException) obj;
                // A canvas error becomes a Failure rather than an exception, so the awaiting side
                // handles it as an ordinary result.
                this.callback.complete(new Failure(canvasException));
                return Unit.INSTANCE;
            case 24:
                Boolean bool = (Boolean) obj;
                // The Boolean is passed on without conversion.
                this.callback.complete(new Success(bool));
                return Unit.INSTANCE;
            case 25:
                Result result2 = (Result) obj;
                this.callback.complete(result2);
                return Unit.INSTANCE;
            case 26:
                ErrorStatus errorStatus2 = (ErrorStatus) obj;
                // Handled the same way as kind 7, including the throw on an unknown value.
                StatusCode errorStatusType2 = (StatusCode) StatusCode.byValue.get(errorStatus2.getValue());
                if (errorStatusType2 != null) {
                    this.callback.complete(new Success(errorStatusType2));
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException("Invalid ErrorStatus type");
            default:
                ErrorCode errorCode = (ErrorCode) obj;
                // Any kind outside 0 to 26 lands here. It reports the ErrorCode as a
                // CloudProviderException with a fixed message about opening a new context.
                this.callback.complete(new Failure(new CloudProviderException(errorCode, "error on open new context")));
                return Unit.INSTANCE;
        }
        // Shared completion for the kinds that broke out of the switch.
        this.callback.complete(success);
        return Unit.INSTANCE;
    }
}
