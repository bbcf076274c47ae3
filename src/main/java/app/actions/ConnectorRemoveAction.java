/*
 * A zero-argument callback that holds a view model, a connection manager and a case index. When
 * invoked, it hands the connection manager to the connect method of the view model's device
 * manager and returns Unit.
 */
package app.actions;

import app.bluetooth.ConnectionManager;
import kotlin.jvm.internal.Lambda;
import app.core.Unit;
import kd.WifiDeviceManager;
import kotlin.jvm.functions.Function0;

public final class ConnectorRemoveAction extends Lambda implements Function0 {
    public final ConnectionManager $connector;
    public final PalettesViewModel $viewModel;
    public final int caseIndex;

    public ConnectorRemoveAction(PalettesViewModel palettesViewModel, ConnectionManager connectionManager, int i) {
        super(0);
        this.caseIndex = i;
        this.$viewModel = palettesViewModel;
        this.$connector = connectionManager;
    }

    @Override
    public final Object invoke() {
        // Both case branches make the same connect call, so the case index does not change what
        // happens.
        WifiDeviceManager wifiDeviceManager = this.$viewModel.leicaManager;
        switch (this.caseIndex) {
            case 0:
                wifiDeviceManager.connect(this.$connector);
                return Unit.INSTANCE;
            default:
                wifiDeviceManager.connect(this.$connector);
                return Unit.INSTANCE;
        }
    }
}
