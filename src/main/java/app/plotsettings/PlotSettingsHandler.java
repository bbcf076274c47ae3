package app.plotsettings;

import android.util.Log;

import com.evrinex.autocad.engine.generated.PlotSettings;
import com.evrinex.autocad.engine.generated.PlotToPDF;

import kotlin.Unit;

/**
 * Starts a plot: hands the chosen settings to the engine's plot-to-PDF service. The result arrives
 * later through the engine's plot-finished event; a refused request is only logged.
 */
public final class PlotSettingsHandler {
    private PlotSettingsHandler() {
    }

    public static void handle(PlotSettings settings) {
        PlotToPDF.INSTANCE.onPlotButtonClick(settings, false, () -> Unit.INSTANCE, (status, result) -> {
            Log.w("PlotSettingsHandler", "Plot request failed: " + status + " " + result);
            return Unit.INSTANCE;
        });
    }
}
