package com.evrinex.autocad.engine.generated;

import po.d_2;

/**
 * Mirrors the PlotToPDF operations. Only the two getters take callbacks, and both callbacks share
 * one type; the notifications return nothing.
 */
public interface PlotToPDFStubImp {
    void getData(String data, d_2 success, d_2 error);

    void getPlotData(PlotSettings settings, d_2 success, d_2 error);

    void onPaperSizeChanged(Name size);

    void onPlotButtonClick(PlotSettings plotSettings, boolean reset);

    void onPlotFinished(PlotStatus status, String outputFileUrl, String errorMsg);

    void onPlotStyleTableChanged(Name plotStyleTable);

    void onPlotTypeChanged(PlotType plotType);
}
