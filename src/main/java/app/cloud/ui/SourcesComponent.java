package app.cloud.ui;

import app.console.ui.PaletteServiceFactory;
import javax.inject.Provider;

/**
 * Holds 34 injected providers, numbered in constructor order. provider25 is the
 * PaletteServiceFactory.
 */
public final class SourcesComponent implements AttachImageViewModel {
    public final Provider provider1;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;
    public final Provider provider14;
    public final Provider provider15;
    public final Provider provider16;
    public final Provider provider17;
    public final Provider provider18;
    public final Provider provider19;
    public final Provider provider2;
    public final Provider provider20;
    public final Provider provider21;
    public final Provider provider22;
    public final Provider provider23;
    public final Provider provider24;
    public final PaletteServiceFactory provider25;
    public final Provider provider26;
    public final Provider provider27;
    public final Provider provider28;
    public final Provider provider29;
    public final Provider provider3;
    public final Provider provider30;
    public final Provider provider31;
    public final Provider provider32;
    public final Provider provider33;
    public final Provider provider34;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;

    /**
     * Argument position is the only link between a dependency and its field. Adding or moving a
     * parameter shifts every later field, and SourcesComponentProvider.get() must match the
     * change.
     */
    public SourcesComponent(Provider lazyProvider, Provider lazyProvider2, Provider lazyProvider3, Provider lazyProvider4, Provider lazyProvider5, Provider lazyProvider6, Provider lazyProvider7, Provider lazyProvider8, Provider lazyProvider9, Provider lazyProvider10, Provider lazyProvider11, Provider lazyProvider12, Provider lazyProvider13, Provider lazyProvider14, Provider lazyProvider15, Provider lazyProvider16, Provider lazyProvider17, Provider lazyProvider18, Provider lazyProvider19, Provider lazyProvider20, Provider lazyProvider21, Provider lazyProvider22, Provider lazyProvider23, Provider lazyProvider24, PaletteServiceFactory paletteFactory, Provider lazyProvider25, Provider lazyProvider26, Provider lazyProvider27, Provider lazyProvider28, Provider lazyProvider29, Provider lazyProvider30, Provider lazyProvider31, Provider lazyProvider32, Provider lazyProvider33) {
        this.provider1 = lazyProvider;
        this.provider2 = lazyProvider2;
        this.provider3 = lazyProvider3;
        this.provider4 = lazyProvider4;
        this.provider5 = lazyProvider5;
        this.provider6 = lazyProvider6;
        this.provider7 = lazyProvider7;
        this.provider8 = lazyProvider8;
        this.provider9 = lazyProvider9;
        this.provider10 = lazyProvider10;
        this.provider11 = lazyProvider11;
        this.provider12 = lazyProvider12;
        this.provider13 = lazyProvider13;
        this.provider14 = lazyProvider14;
        this.provider15 = lazyProvider15;
        this.provider16 = lazyProvider16;
        this.provider17 = lazyProvider17;
        this.provider18 = lazyProvider18;
        this.provider19 = lazyProvider19;
        this.provider20 = lazyProvider20;
        this.provider21 = lazyProvider21;
        this.provider22 = lazyProvider22;
        this.provider23 = lazyProvider23;
        this.provider24 = lazyProvider24;
        // From this point the fields run one ahead of the parameter names: lazyProvider25 fills
        // provider26, up to lazyProvider33 filling provider34.
        this.provider25 = paletteFactory;
        // This is the only dependency that is not a Provider, and it is stored exactly as given.
        this.provider26 = lazyProvider25;
        this.provider27 = lazyProvider26;
        this.provider28 = lazyProvider27;
        this.provider29 = lazyProvider28;
        this.provider30 = lazyProvider29;
        this.provider31 = lazyProvider30;
        this.provider32 = lazyProvider31;
        this.provider33 = lazyProvider32;
        this.provider34 = lazyProvider33;
    }
}
