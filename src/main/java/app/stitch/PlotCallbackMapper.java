/*
 * Wraps a callback in a one-argument function whose behavior kind selects. Kinds 0 and 1 convert
 * app-side plot parameters or token data into the engine's generated types and then pass them on.
 * Kinds 2 and 3 map one half of a packed long through the callback. Kind 4 pairs the argument and
 * callback with a number taken under a lock. Any other kind forwards an error message string
 * unchanged. Only kinds 2 and 3 read the callback's return value.
 */
package app.stitch;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.evrinex.autocad.engine.generated.AgentDomain;
import com.evrinex.autocad.engine.generated.DomainIdentifier;
import com.evrinex.autocad.engine.generated.OxygenTokenInfo;
import com.evrinex.autocad.engine.generated.PlotFile;
import com.evrinex.autocad.engine.generated.PlotFileInfo;
import com.evrinex.autocad.engine.generated.PlotInfo;
import com.evrinex.autocad.engine.generated.PlotLayout;
import com.evrinex.autocad.engine.generated.PlotParams;
import com.evrinex.autocad.engine.generated.PlotSettings;
import com.evrinex.autocad.engine.generated.PlotType;
import com.evrinex.autocad.engine.generated.SupportFileLocation;
import com.evrinex.autocad.engine.generated.SupportFilesDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.cad.command.PlotFileDescriptor;
import app.cad.command.PlotFileInfo2;
import app.cad.command.PlotInfo2;
import app.cad.command.PlotLayout2;
import app.cad.command.PlotParams2;
import app.cad.command.PlotSettings2;
import app.cad.command.PlotType2;
import app.cad.command.SupportFileLocation2;
import app.cad.command.SupportFilesDefinition2;
import app.cad.command.AgentDomain2;
import app.cad.command.AgentTokenInfo;
import app.cad.command.DomainIdentifier2;
import app.cad.command.OxygenTokenInfo2;

public final class PlotCallbackMapper extends Lambda implements Function1
{
    public final int kind;
    /**
     * Receives the converted value; for kinds 2 and 3 it must return a Number.
     */
    public final Function1 callback;

    public PlotCallbackMapper(final int kind, final Function1 callback) {
        super(1);
        this.kind = kind;
        this.callback = callback;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        if (kind == 0) {
            final PlotParams2 plotParams2 = (PlotParams2)o;
            Intrinsics.checkNotNullParameter(plotParams2, "it");
            // The params' plotInfo is dereferenced at once, so it must be non-null.
            final PlotInfo2 plotInfo = plotParams2.plotInfo;
            final String name = plotInfo.name;
            final Iterable iterable = (Iterable)plotInfo.filesToPlot;
            // collectionSizeOrDefault uses the real size for collections and 10 otherwise, so each
            // output list is presized from its source.
            final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            final Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                final PlotFileInfo2 plotFileInfo2 = (PlotFileInfo2)iterator.next();
                // The host file and each xref are converted by toEnginePlotFile, and the xrefs
                // keep their order.
                final PlotFile enginePlotFile = plotFileInfo2.hostFile.toEnginePlotFile();
                final Iterable iterable2 = (Iterable)plotFileInfo2.xrefs;
                final Collection list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                final Iterator iterator2 = iterable2.iterator();
                while (iterator2.hasNext()) {
                    list2.add(((PlotFileDescriptor)iterator2.next()).toEnginePlotFile());
                }
                final ArrayList list3 = (ArrayList)list2;
                final PlotSettings2 plotSettings2 = plotFileInfo2.plotSettings;
                final PlotType2 plotType2 = plotSettings2.plotType;
                // These getClass calls, here and below, only dereference the object, so a null
                // value fails at that point with a NullPointerException.
                plotType2.getClass();
                final PlotType[] values = PlotType.values();
                // The lookup map is rebuilt for every file and sized from the number of PlotType
                // constants, with a floor of 16.
                int mapCapacity = MapsKt.mapCapacity(values.length);
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                final LinkedHashMap map = new LinkedHashMap(mapCapacity);
                for (int length = values.length, i = 0; i < length; ++i) {
                    final PlotType plotType3 = values[i];
                    map.put(plotType3.getValue(), plotType3);
                }
                // The app type's value must equal some engine constant's getValue result. An
                // unknown value aborts the whole conversion with IllegalStateException, and the
                // callback is never called.
                final PlotType obj = (PlotType)map.get(plotType2.value);
                if (obj == null) {
                    throw new IllegalStateException("Invalid EnginePlotType type");
                }
                final String outputDevice = plotSettings2.outputDevice;
                final Iterable iterable3 = (Iterable)plotSettings2.layouts;
                final ArrayList list4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                final Iterator iterator3 = iterable3.iterator();
                while (iterator3.hasNext()) {
                    final PlotLayout2 plotLayout2 = (PlotLayout2)iterator3.next();
                    plotLayout2.getClass();
                    // Layout fields are copied one by one in the argument order of the engine
                    // constructor.
                    list4.add(new PlotLayout(plotLayout2.name, plotLayout2.plotStyleTable, plotLayout2.plotStyleTableIsCustom, plotLayout2.plotStyleTableIsMissing, plotLayout2.plotArea, plotLayout2.scale, plotLayout2.paperSize, plotLayout2.orientation));
                }
                // Each source file becomes one engine PlotFileInfo, so the output's order and
                // count match filesToPlot.
                list.add(new PlotFileInfo(enginePlotFile, list3, new PlotSettings(obj, outputDevice, list4, plotSettings2.useSharedSupportFiles)));
            }
            // Support files are read once per call, after all plot files have been converted.
            final SupportFilesDefinition2 supportFiles = plotInfo.supportFiles;
            final boolean isStaging = supportFiles.isStaging;
            final AgentTokenInfo providerToken = supportFiles.providerToken;
            providerToken.getClass();
            // The provider token and the second token are converted the same way: access token,
            // refresh token, acquisition time and expiry are copied unchanged.
            final OxygenTokenInfo providerTokenInfo = new OxygenTokenInfo(providerToken.accessToken, providerToken.refreshToken, providerToken.acquiredAtMs, providerToken.expiresIn);
            final AgentDomain2 providerDomain = supportFiles.providerDomain;
            providerDomain.getClass();
            final String displayName = providerDomain.displayName;
            final DomainIdentifier2 identifier = providerDomain.identifier;
            identifier.getClass();
            // The three strings of the domain identifier are nested inside the new engine domain,
            // next to the display name.
            final AgentDomain domain = new AgentDomain(displayName, new DomainIdentifier(identifier.primaryId, identifier.secondaryId, identifier.secondaryDisplayName));
            final AgentTokenInfo oxygenToken = supportFiles.oxygenToken;
            oxygenToken.getClass();
            final OxygenTokenInfo oxygenTokenInfo = new OxygenTokenInfo(oxygenToken.accessToken, oxygenToken.refreshToken, oxygenToken.acquiredAtMs, oxygenToken.expiresIn);
            final Iterable iterable4 = (Iterable)supportFiles.supportFileLocations;
            final ArrayList list5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
            final Iterator iterator4 = iterable4.iterator();
            while (iterator4.hasNext()) {
                final SupportFileLocation2 supportFileLocation2 = (SupportFileLocation2)iterator4.next();
                supportFileLocation2.getClass();
                final String value = supportFileLocation2.value;
                final String providerName = supportFileLocation2.providerName;
                final String domainPrimaryId = supportFileLocation2.domainPrimaryId;
                final String domainSecondaryId = supportFileLocation2.domainSecondaryId;
                final String fileId = supportFileLocation2.fileId;
                // Each support file location copies its five strings in order, with no checks.
                list5.add(new SupportFileLocation(value, providerName, domainPrimaryId, domainSecondaryId, fileId));
            }
            // The final PlotInfo holds the plot name, the converted files, and a support-files
            // definition that also carries providerId and the relative path of the host drawings
            // unchanged.
            final PlotInfo plotInfo2 = new PlotInfo(name, list, new SupportFilesDefinition(isStaging, providerTokenInfo, domain, oxygenTokenInfo, list5, supportFiles.providerId, supportFiles.hostDrawingsRelativePath));
            final String errorMsg = plotParams2.errorMsg;
            // errorMsg is passed through with the converted info without being examined.
            this.callback.invoke(new PlotParams(plotInfo2, errorMsg));
            return Unit.INSTANCE;
        }
        if (kind == 1) {
            final OxygenTokenInfo2 oxygenTokenInfo2 = (OxygenTokenInfo2)o;
            // This is the same token conversion as above, applied to a single token object; the
            // field names differ in spelling but map one to one.
            Intrinsics.checkNotNullParameter(oxygenTokenInfo2, "data");
            final Function1 callback = this.callback;
            final OxygenTokenInfo value2 = new OxygenTokenInfo(oxygenTokenInfo2.accessToken, oxygenTokenInfo2.refreshToken, oxygenTokenInfo2.acquiredAtMS, oxygenTokenInfo2.expireIn);
            callback.invoke(value2);
            return Unit.INSTANCE;
        }
        if (kind == 2) {
            // The packed value holds two ints: the high half is kept, the low half is mapped by the callback.
            final long packedValue = ((s2.i_2)o).a;
            final long mapped = lf.a_2.a((int)(packedValue >> 32), ((Number)this.callback.invoke((int)(packedValue & 0xFFFFFFFFL))).intValue());
            return new s2.i_2(mapped);
        }
        if (kind == 3) {
            // Handled exactly as kind 2.
            final long packedValue2 = ((s2.i_2)o).a;
            final long mapped2 = lf.a_2.a((int)(packedValue2 >> 32), ((Number)this.callback.invoke((int)(packedValue2 & 0xFFFFFFFFL))).intValue());
            return new s2.i_2(mapped2);
        }
        if (kind == 4) {
            final x0.j snapshotArg = (x0.j)o;
            int andIncrement;
            // The read and the increment happen inside one synchronized block, so two calls
            // through this path cannot receive the same number.
            synchronized (x0.l_2.b) {
                andIncrement = x0.l_2.d++;
            }
            return new x0.e_2(andIncrement, snapshotArg, this.callback);
        }
        // Every kind other than 0 to 4 lands here and must receive a non-null String.
        final String s = (String)o;
        Intrinsics.checkNotNullParameter(s, "errorMsg");
        this.callback.invoke(s);
        return Unit.INSTANCE;
    }
}
