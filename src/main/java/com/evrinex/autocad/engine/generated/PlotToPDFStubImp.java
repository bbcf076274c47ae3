/*
 * Declares the same seven plot operations as PlotToPDF for an implementing class, but its error
 * callbacks take a single argument and the five event methods take no callbacks at all.
 */
package com.evrinex.autocad.engine.generated;

import kotlin.jvm.functions.Function1;

public interface PlotToPDFStubImp {
    void getData(String data, Function1 success, Function1 error);

    void getPlotData(PlotSettings settings, Function1 success, Function1 error);

    void onPaperSizeChanged(Name size);

    void onPlotButtonClick(PlotSettings plotSettings, boolean reset);

    void onPlotFinished(PlotStatus status, String outputFileUrl, String errorMsg);

    void onPlotStyleTableChanged(Name plotStyleTable);

    void onPlotTypeChanged(PlotType plotType);
}
