/*
 * Receives string values for a DrawingViewModel and handles them by a mode fixed at construction.
 * With capacity 0, each value is stored as the last reported orientation and sent to CadAnalytics
 * as the Device Orientation super property. With any other capacity, the value is shown as an
 * upgrade-subscription message through the view model's info bar manager.
 */
package app.drawing;

import app.infobar.InfoBarMessageManager;
import app.infobar.MessageType;
import com.evrinex.autocadws.legacy.analytics.CadAnalytics;

/**
 * Collects strings for the editor: the device orientation (0) or an upgrade message (otherwise).
 */
public final class StateCollector implements ep.h_2 {
    public final int capacity;
    public final DrawingViewModel $this_trackDeviceOrientation;

    public StateCollector(DrawingViewModel appDependencies, int i) {
        this.capacity = i;
        this.$this_trackDeviceOrientation = appDependencies;
    }

    @Override
    public final Object a(Object obj, kotlin.coroutines.Continuation continuation) {
        DrawingViewModel appDependencies = this.$this_trackDeviceOrientation;
        // The mode never changes after construction, so one instance handles only one kind of
        // value for its whole life.
        switch (this.capacity) {
            case 0:
                String str = (String) obj;
                // lastReportedOrientation receives the orientation string before analytics sees it.
                appDependencies.lastReportedOrientation = str;
                CadAnalytics.setSuperProperty("Device Orientation", str);
                return ao.a0_2.a;
            default:
                String msg = (String) obj;
                InfoBarMessageManager.showMessage(appDependencies.infoBarManager, MessageType.UPGRADE_SUBSCRIPTION, null, msg, 2);
                return ao.a0_2.a;
        }
    }
}
