/*
 * Performs one of several scheduled actions on a target object, with the action chosen by kind, so
 * a single TimerTask class serves several components. The target given with a kind must be of the
 * class that case casts to, or run throws ClassCastException. Kinds 0 and 6 post a TRUE event and
 * kind 1 runs a scan action. Kind 2 stops a Wi-Fi scan, kinds 3 to 5 scan only when the target's
 * shouldScan flag is set, and any other value rejects a survey.
 */
package app.blockpalette;

import app.actions.PalettesViewModel;
import app.analytics.ValueFlagEvent;
import app.dispatch2.AppDependencies;
import logging.AppLog;
import app.scan.ScanAction;
import app.scanning.ScanController;
import app.scanning.ScanScheduler;
import app.wifi.WifiScanner;
import app.survey.SurveyBannerViewModel;
import kd.WifiDeviceManager;

import java.util.TimerTask;

public final class ScanTimerTask extends TimerTask {

    /** Selects which action {@link #run()} performs on {@link #target}. */
    public final int kind;

    /**
     * Receiver of the action; the class it must have depends on kind.
     */
    public final Object target;

    public ScanTimerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BlockPaletteViewModel) this.target).showPaletteEvent.j(new ValueFlagEvent(Boolean.TRUE));
                break;
            case 1:
                ((ScanAction) this.target).run();
                break;
            case 2:
                // Stops the Wi-Fi manager first, then clears the scanning flag only when a view
                // model is attached.
                WifiDeviceManager wifiDeviceManager = (WifiDeviceManager) this.target;
                wifiDeviceManager.wifiManager.stop();
                PalettesViewModel palettesViewModel = wifiDeviceManager.viewModel;
                if (palettesViewModel != null) {
                    palettesViewModel.isScanning.j(Boolean.FALSE);
                }
                break;
            case 3:
                ScanController scanController = (ScanController) this.target;
                // The flag is logged on every tick, and scan runs only when the flag is set;
                // otherwise the tick does nothing.
                AppLog.d(1, "in timer: shouldScan: " + scanController.shouldScan);
                if (scanController.shouldScan) {
                    scanController.scan();
                    break;
                }
                break;
            case 4:
                // Same pattern as case 3, but logged at level 2 instead of 1.
                WifiScanner wifiScanner = (WifiScanner) this.target;
                AppLog.d(2, "shouldScan: " + wifiScanner.shouldScan);
                if (wifiScanner.shouldScan) {
                    wifiScanner.scan();
                    break;
                }
                break;
            case 5:
                ScanScheduler scanScheduler = (ScanScheduler) this.target;
                AppLog.d(1, "in timer: shouldScan: " + scanScheduler.shouldScan);
                if (scanScheduler.shouldScan) {
                    scanScheduler.scan();
                    break;
                }
                break;
            case 6:
                ((AppDependencies) this.target).timerElapsedEvent.j(new ValueFlagEvent(Boolean.TRUE));
                break;
            // Catches every kind outside 0 to 6, negatives included.
            default:
                ((SurveyBannerViewModel) this.target).onSurveyRejected();
                break;
        }
    }
}
