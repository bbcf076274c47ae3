/*
 * A one-argument callback whose five fields take different meanings depending on kind. With kind
 * 0, 1 or 2 it holds a target, a three-argument combiner and three sources. Calling it then
 * ignores the argument, passes the three sources' e() values to the combiner and hands the outcome
 * to the target's m. The second constructor stores a drawing path, an SVG path, attached files,
 * plot settings and a consumer. Calling it with an OxygenTokenInfo2 builds a single-file
 * PlotParams2 and passes it to that consumer.
 */
package app.ui3;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.k0_2;
import app.cad.command.AgentDomain2;
import app.cad.command.AgentTokenInfo;
import app.cad.command.DomainIdentifier2;
import app.cad.command.OxygenTokenInfo2;
import app.cad.command.PlotFileDescriptor;
import app.cad.command.PlotFileInfo2;
import app.cad.command.PlotFileType;
import app.cad.command.PlotInfo2;
import app.cad.command.PlotParams2;
import app.cad.command.PlotSettings2;
import app.cad.command.SupportFilesDefinition2;
import app.stitch.PlotCallbackMapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PlotSubmitAction extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke: 0 to 2 select the combiner form and any other value the plot
     * form. The first constructor must therefore receive only 0, 1 or 2, or the plot branch would
     * cast its fields to the wrong types.
     */
    public final int kind;
    public final Object first;
    /**
     * Declared Serializable because it holds either the combiner, a Kotlin Lambda, or the SVG path
     * String.
     */
    public final Serializable second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public PlotSubmitAction(j0_2 target, Function3 combiner, k0_2 firstSource, k0_2 secondSource, k0_2 thirdSource, int kind) {
        super(1);
        this.kind = kind;
        this.first = target;
        // The combiner must be a Kotlin Lambda; any other Function3 implementation throws
        // ClassCastException here.
        this.second = (Lambda) combiner;
        this.third = firstSource;
        this.fourth = secondSource;
        this.fifth = thirdSource;
    }

    public PlotSubmitAction(String dwgToPlot, String svgToPlot, List attachedFiles, PlotSettings2 plottingSettings, PlotCallbackMapper consumer) {
        super(1);
        // Fixing kind at 3 sends every call of invoke to the default branch.
        this.kind = 3;
        this.first = dwgToPlot;
        this.second = svgToPlot;
        this.third = attachedFiles;
        this.fourth = plottingSettings;
        this.fifth = consumer;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            // The three cases run the same code. Each call reads the sources anew, in the order
            // third, fourth, fifth.
            case 0:
                ((j0_2) this.first).m(((Function3) this.second).invoke(((k0_2) this.third).e(), ((k0_2) this.fourth).e(), ((k0_2) this.fifth).e()));
                return Unit.INSTANCE;
            case 1:
                ((j0_2) this.first).m(((Function3) this.second).invoke(((k0_2) this.third).e(), ((k0_2) this.fourth).e(), ((k0_2) this.fifth).e()));
                return Unit.INSTANCE;
            case 2:
                ((j0_2) this.first).m(((Function3) this.second).invoke(((k0_2) this.third).e(), ((k0_2) this.fourth).e(), ((k0_2) this.fifth).e()));
                return Unit.INSTANCE;
            default:
                // Only this branch uses the argument, and it must be a non-null OxygenTokenInfo2.
                OxygenTokenInfo2 info = (OxygenTokenInfo2) obj;
                Intrinsics.checkNotNullParameter(info, "oxygenTokenInfo");
                String dwgToPlot = (String) this.first;
                String svgToPlot = (String) this.second;
                List list = (List) this.third;
                PlotSettings2 plotSettings2 = (PlotSettings2) this.fourth;
                PlotCallbackMapper plotCallbackMapper = (PlotCallbackMapper) this.fifth;
                // The plot is titled "My plot". Its file descriptor gets the drawing path in both
                // its first and third positions, next to the SVG path and the Drawing type. The
                // same access token, acquisition time and expiry fill both AgentTokenInfo slots,
                // each with an empty second field, and the domain identifier is "me".
                PlotInfo2 plotInfo = new PlotInfo2("My plot", pe.d_2.N(new PlotFileInfo2(new PlotFileDescriptor(dwgToPlot, PlotFileType.Drawing, dwgToPlot, svgToPlot), list, plotSettings2)), new SupportFilesDefinition2(false, new AgentTokenInfo(info.accessToken, "", info.acquiredAtMS, info.expireIn), new AgentDomain2("", new DomainIdentifier2("me", "", "")), new AgentTokenInfo(info.accessToken, "", info.acquiredAtMS, info.expireIn), kotlin.collections.CollectionsKt.emptyList(), "acad", pe.d_2.N(dwgToPlot)));
                PlotParams2 params = new PlotParams2(plotInfo, "");
                // The consumer is called directly, before invoke returns Unit.
                plotCallbackMapper.invoke(params);
                return Unit.INSTANCE;
        }
    }
}
