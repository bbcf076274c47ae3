package app.actions;

import app.bluetooth.DeviceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The palettes view model's device scan task, run on the computation dispatcher. Kind 0 is one
 * scan request: isScanning holds TRUE while the device registry's scanners are started (or, when
 * [scan] is false, stopped), then FALSE again.
 */
public final class ExchangeTokenTask implements Function2 {
    public final int kind;
    public final PalettesViewModel viewModel;
    public final boolean scan;

    public ExchangeTokenTask(int kind, Object continuation, PalettesViewModel viewModel, boolean scan) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.scan = scan;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PalettesViewModel palettesViewModel = this.viewModel;
        palettesViewModel.isScanning.postValue(Boolean.TRUE);
        DeviceRegistry registry = palettesViewModel.leicaManager.wifiManager;
        if (this.scan) {
            registry.register(palettesViewModel.context);
        } else {
            registry.stop();
        }
        palettesViewModel.isScanning.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
