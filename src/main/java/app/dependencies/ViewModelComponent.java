/*
 * Builds view-model factories from an AppComponent, a ServiceComponent and three per-instance
 * inputs, then gathers them with ready-made ones into a single ViewModelFactory. The constructor
 * creates twelve factories eagerly, each given the overlay wrapped as pluginFactory, plus two
 * lazily wrapped providers. createViewModels then maps each view-model class to a factory and
 * needs no further setup.
 */
package app.dependencies;

import app.actions.DraftingSettingsViewModel;
import app.actions.PalettesViewModel;
import app.actions.ServiceProvider;
import app.blockpalette.BlockPaletteViewModel;
import app.cad.canvas.ViewModelFactory;
import app.canvas.ServiceRegistry;
import app.canvas.tasks.TraceSettingsViewModel;
import app.canvas.tasks.TraceViewModelFactory;
import app.cloud2.ExternalFileInfo;
import app.console.ui.ConsolePaletteViewModel;
import app.console.ui.PaletteServiceFactory;
import app.di.ServiceFactory;
import app.drawing.DrawingViewModel;
import app.filebrowser.ItemActionViewModel;
import app.darwin.survey.TrialOnBoardingViewModel;
import app.layers.LayersViewModel;
import app.layers2.LayerListViewModel;
import app.palette.DrawingPropertiesViewModel;
import app.palette.PropertiesPaletteFactory;
import app.pricing.PricingViewModel;
import app.settings.flags.FeatureFlagsViewModel;
import app.settings2.SettingsViewModel;
import app.signin.SignInViewModel;
import app.ui.support.ContactSupportViewModel;
import app.ui.support.SupportViewModel;
import app.xrefs.ServiceProviderFactory;
import app.xrefs.XrefViewModel;
import ixvarex.IxvaRexViewModel;
import filepicker.FilePickerViewModel;
import search.ui.SearchViewModel;

import builders.MapBuilder;

import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;

import imageattach.CanvasModelFactory;
import app.commandline.ImageAttachViewModel;
import app.commandline.ToolCacheFactory;
import app.commandline.CommandLineViewModel;

import inject.Injector;
import inject.Providers;

import javax.inject.Provider;

import maps.MapFactory;

import preconditions.MapChecks;

public final class ViewModelComponent {

    public final AppComponent appComponent;
    public final ServiceComponent scope;
    /**
     * Wrapped once here and handed to both settingsModel and paletteModel, so the two factories
     * share this provider.
     */
    public final Provider sessionModel;
    public final Provider drawingModel;
    /**
     * createViewModels keys these factories by view-model classes whose names differ from the
     * fields' names; the map there shows which factory builds which view model.
     */
    public final ServiceProvider traceModel;
    public final PropertiesPaletteFactory layerModel;
    public final app.blockpalette.ServiceFactory viewerModel;
    public final ServiceFactory measureModel;
    public final TraceViewModelFactory traceViewModel;
    public final app.pricing.ServiceProvider statusModel;
    public final ServiceProvider toolbarModel;
    public final ServiceProviderFactory settingsModel;
    public final ToolCacheFactory paletteModel;
    public final PaletteServiceFactory featureModel;
    public final CanvasModelFactory canvasModel;
    public final PaletteServiceFactory cloudModel;

    /**
     * appComponent and scope must already be built, since their fields are read here. template and
     * label may be null and are then replaced by the empty injector; overlay is always wrapped
     * with Injector.of, with no null check here.
     */
    public ViewModelComponent(AppComponent appComponent, ServiceComponent scope, ExternalFileInfo template, ServiceRegistry overlay, String label) {
        this.appComponent = appComponent;
        this.scope = scope;
        this.sessionModel = Providers.lazy(
                new app.di.ServiceFactory(scope.cloudStorage, scope.sessionManager, 3));
        this.drawingModel = Providers.lazy(
                new PropertiesPaletteFactory(scope.sessionManager, appComponent.repository, appComponent.fileStore, appComponent.toolRegistry, 1));

        // pluginFactory is the one input shared by all twelve eagerly built factories.
        Injector pluginFactory = Injector.of(overlay);
        Injector space = Injector.EMPTY;
        // A null label makes tag Injector.EMPTY, the same object used below for a null template,
        // while a non-null label gets its own Injector. tag reaches four factories: traceModel,
        // traceViewModel, paletteModel and canvasModel.
        Injector tag = label == null ? space : new Injector(label);
        this.traceModel = new ServiceProvider(appComponent.context, scope.environmentKey, appComponent.toolRegistry, pluginFactory, tag, appComponent.fileStore);
        this.layerModel = new PropertiesPaletteFactory(appComponent.context, appComponent.toolRegistry, pluginFactory, appComponent.fileStore, 0);
        this.viewerModel = new app.blockpalette.ServiceFactory(appComponent.context, appComponent.toolRegistry, pluginFactory, appComponent.clock, appComponent.fileStore, 0);
        this.measureModel = new ServiceFactory(appComponent.toolRegistry, pluginFactory, 1);
        // traceViewModel takes the most inputs, fourteen from both components, including the
        // scope's storeHolder, repository, cloudStorage and acadDmSource.
        this.traceViewModel = new TraceViewModelFactory(appComponent.context, scope.environmentKey, pluginFactory, tag, appComponent.toolRegistry, appComponent.repository, appComponent.notifier, appComponent.clock, appComponent.fileStore, scope.storeHolder, appComponent.preferences, scope.repository, scope.cloudStorage, scope.acadDmSource);
        this.statusModel = new app.pricing.ServiceProvider(appComponent.toolRegistry, appComponent.preferences, pluginFactory, 1);
        this.toolbarModel = new ServiceProvider(appComponent.context, appComponent.toolRegistry, pluginFactory, appComponent.geometry, appComponent.preferences, scope.crashlyticsProvider, 0);
        this.settingsModel = new ServiceProviderFactory(appComponent.toolRegistry, pluginFactory, this.sessionModel, scope.cloudStorage, scope.sessionManager, scope.storeHolder, appComponent.notifier, 0);
        this.paletteModel = new ToolCacheFactory(appComponent.context, pluginFactory, this.sessionModel, scope.sessionManager, scope.cloudStorage, tag, appComponent.fileStore, appComponent.toolRegistry);
        this.featureModel = new PaletteServiceFactory(pluginFactory, 0);
        // param, built the same way from template, is used only by canvasModel.
        Injector param = template != null ? new Injector(template) : space;
        this.canvasModel = new CanvasModelFactory(appComponent.context, scope.environmentKey, pluginFactory, param, tag, appComponent.toolRegistry, scope.searchUriProvider, appComponent.repository, scope.acadDmSource, scope.cloudStorage, appComponent.stringLoader);
        this.cloudModel = new PaletteServiceFactory(pluginFactory, 3);
    }

    /**
     * Fills a map of 24 entries, each keyed by its view-model class: two factories from
     * appComponent, ten from scope and the twelve built in the constructor. It then wraps the
     * built map in a ViewModelFactory the same way AppComponent.createServices does.
     */
    public final ViewModelFactory createViewModels() {
        // The 24 here and in MapBuilder is the number of put calls below.
        MapChecks.checkNonNegative(24, "expectedSize");
        MapBuilder modelMap = new MapBuilder(24);
        // These two entries match the pair in AppComponent.createServices.
        modelMap.put(SignInViewModel.class, this.appComponent.graph);
        modelMap.put(FeatureFlagsViewModel.class, this.appComponent.analytics);
        modelMap.put(SettingsViewModel.class, this.scope.syncScheduler);
        modelMap.put(IxvaRexViewModel.class, this.scope.configProvider);
        modelMap.put(PricingViewModel.class, this.scope.fileRegistry);
        modelMap.put(ItemActionViewModel.class, this.scope.documentIndex);
        modelMap.put(DrawingViewModel.class, this.scope.documentRouter);
        modelMap.put(SearchViewModel.class, this.scope.fileTracker);
        modelMap.put(FilePickerViewModel.class, this.scope.licenseChecker);
        modelMap.put(SupportViewModel.class, this.scope.permissionChecker);
        modelMap.put(ContactSupportViewModel.class, this.scope.fileDownloader);
        modelMap.put(TrialOnBoardingViewModel.class, this.scope.featureFlags);
        // From here on the values are factories built in this class; measureModel, for example,
        // serves LayerListViewModel.
        modelMap.put(LayersViewModel.class, this.traceModel);
        modelMap.put(DrawingPropertiesViewModel.class, this.layerModel);
        modelMap.put(BlockPaletteViewModel.class, this.viewerModel);
        modelMap.put(LayerListViewModel.class, this.measureModel);
        modelMap.put(TraceViewModel.class, this.traceViewModel);
        modelMap.put(DraftingSettingsViewModel.class, this.statusModel);
        modelMap.put(PalettesViewModel.class, this.toolbarModel);
        modelMap.put(XrefViewModel.class, this.settingsModel);
        modelMap.put(ImageAttachViewModel.class, this.paletteModel);
        modelMap.put(ConsolePaletteViewModel.class, this.featureModel);
        modelMap.put(CommandLineViewModel.class, this.canvasModel);
        modelMap.put(TraceSettingsViewModel.class, this.cloudModel);
        MapFactory models = modelMap.build();
        return new ViewModelFactory(3, models);
    }
}
