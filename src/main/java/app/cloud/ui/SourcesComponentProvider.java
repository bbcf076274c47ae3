/*
 * Dagger Factory that keeps its 34 constructor arguments as fields provider1 to provider34 and, on
 * each get, builds a new SourcesComponent from them in the same order. Nothing is cached, so every
 * get returns a separate SourcesComponent that shares the same providers.
 */
package app.cloud.ui;

import app.console.ui.PaletteServiceFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SourcesComponentProvider implements Factory {
    /**
     * Fields are declared in string order (1, 10 to 19, 2, 20 ...), not numeric order; the
     * constructor and get both use numeric order.
     */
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
     * Parameter names lag the field numbers: the second argument fills provider2, so lazyProvider2
     * fills provider3, and from there each lazyProviderN fills provider N+1. paletteFactory goes
     * to provider25 and lazyProvider32 to provider34.
     */
    public SourcesComponentProvider(Provider lazyProvider, lm.c_2 injector, Provider lazyProvider2, Provider lazyProvider3, Provider lazyProvider4, Provider lazyProvider5, Provider lazyProvider6, Provider lazyProvider7, Provider lazyProvider8, Provider lazyProvider9, Provider lazyProvider10, Provider lazyProvider11, Provider lazyProvider12, Provider lazyProvider13, Provider lazyProvider14, Provider lazyProvider15, Provider lazyProvider16, Provider lazyProvider17, Provider lazyProvider18, Provider lazyProvider19, Provider lazyProvider20, Provider lazyProvider21, Provider lazyProvider22, Provider lazyProvider23, PaletteServiceFactory paletteFactory, Provider lazyProvider24, Provider lazyProvider25, Provider lazyProvider26, Provider lazyProvider27, Provider lazyProvider28, Provider lazyProvider29, Provider lazyProvider30, Provider lazyProvider31, Provider lazyProvider32) {
        this.provider1 = lazyProvider;
        this.provider2 = injector;
        this.provider3 = lazyProvider2;
        this.provider4 = lazyProvider3;
        this.provider5 = lazyProvider4;
        this.provider6 = lazyProvider5;
        this.provider7 = lazyProvider6;
        this.provider8 = lazyProvider7;
        this.provider9 = lazyProvider8;
        this.provider10 = lazyProvider9;
        this.provider11 = lazyProvider10;
        this.provider12 = lazyProvider11;
        this.provider13 = lazyProvider12;
        this.provider14 = lazyProvider13;
        this.provider15 = lazyProvider14;
        this.provider16 = lazyProvider15;
        this.provider17 = lazyProvider16;
        this.provider18 = lazyProvider17;
        this.provider19 = lazyProvider18;
        this.provider20 = lazyProvider19;
        this.provider21 = lazyProvider20;
        this.provider22 = lazyProvider21;
        this.provider23 = lazyProvider22;
        this.provider24 = lazyProvider23;
        this.provider25 = paletteFactory;
        this.provider26 = lazyProvider24;
        this.provider27 = lazyProvider25;
        this.provider28 = lazyProvider26;
        this.provider29 = lazyProvider27;
        this.provider30 = lazyProvider28;
        this.provider31 = lazyProvider29;
        this.provider32 = lazyProvider30;
        this.provider33 = lazyProvider31;
        this.provider34 = lazyProvider32;
    }

    @Override
    public final Object get() {
        // Position is the only link: for example, this constructor's lazyProvider12 is held as
        // provider13, passed here as the 13th argument and stored by SourcesComponent as
        // cloudStorageProvider. provider25 reaches the PaletteServiceFactory parameter.
        return new SourcesComponent(this.provider1, this.provider2, this.provider3, this.provider4, this.provider5, this.provider6, this.provider7, this.provider8, this.provider9, this.provider10, this.provider11, this.provider12, this.provider13, this.provider14, this.provider15, this.provider16, this.provider17, this.provider18, this.provider19, this.provider20, this.provider21, this.provider22, this.provider23, this.provider24, this.provider25, this.provider26, this.provider27, this.provider28, this.provider29, this.provider30, this.provider31, this.provider32, this.provider33, this.provider34);
    }
}
