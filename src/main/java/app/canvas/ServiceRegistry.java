/*
 * Collects the canvas services, built elsewhere, into one object. The constructor stores each
 * argument in a final public field and also creates one CommandHost over the command session.
 * Getters expose part of the fields under names that differ from the field names, so a service can
 * be reached either directly or through its getter.
 */
package app.canvas;

import app.core2.MultiTypeHolder;
import app.delegate.EngineBridge;
import app.engine.LayoutTable;
import app.delegate.PlotEventBridge;
import app.engine.StyleTable;
import app.jobs.JobScheduler;

public final class ServiceRegistry {
   public final LispScriptRunner engine;
   public final CommandSession cacheStore;
   public final LayerChangeWatcher blockRepository;
   public final JobScheduler jobScheduler;
   public final XrefSync xrefRegistry;
   public final BlockInserter blockCache;
   public final MultiTypeHolder eventBus;
   public final CommandChannelHolder primaryColorSource;
   public final SystemVariableSync renderSettings;
   public final CommandChannelHolder fallbackColorSource;
   public final SourceHolder viewState;
   public final EngineBridge textStyles;
   public final CommandChannelHolder layerColorSource;
   public final StyleTable lineTypes;
   public final PlotEventBridge dimensionStyles;
   public final LayoutTable layouts;
   public final StyleTable plotStyles;
   public final SelectionHandler selectionState;
   public final TraceManager viewports;
   public final ListenerHolder commandQueue;
   /** Sends commands through the drawing's command session. */
   public final CommandHost repository;

   /**
    * primaryColorSource, fallbackColorSource and layerColorSource share the type
    * CommandChannelHolder, and lineTypes and plotStyles share StyleTable. A swapped argument still
    * compiles, so argument order alone decides which field each one lands in.
    */
   public ServiceRegistry(LispScriptRunner engine, CommandSession cacheStore, LayerChangeWatcher blockRepository, JobScheduler jobScheduler, XrefSync xrefRegistry, BlockInserter blockCache, MultiTypeHolder eventBus, CommandChannelHolder primaryColorSource, SystemVariableSync renderSettings, CommandChannelHolder fallbackColorSource, SourceHolder viewState, EngineBridge textStyles, CommandChannelHolder layerColorSource, StyleTable lineTypes, PlotEventBridge dimensionStyles, LayoutTable layouts, StyleTable plotStyles, SelectionHandler selectionState, TraceManager viewports, ListenerHolder commandQueue) {
      super();
      this.engine = engine;
      this.cacheStore = cacheStore;
      this.blockRepository = blockRepository;
      this.jobScheduler = jobScheduler;
      this.xrefRegistry = xrefRegistry;
      this.blockCache = blockCache;
      this.eventBus = eventBus;
      this.primaryColorSource = primaryColorSource;
      this.renderSettings = renderSettings;
      this.fallbackColorSource = fallbackColorSource;
      this.viewState = viewState;
      this.textStyles = textStyles;
      this.layerColorSource = layerColorSource;
      this.lineTypes = lineTypes;
      this.dimensionStyles = dimensionStyles;
      this.layouts = layouts;
      this.plotStyles = plotStyles;
      this.selectionState = selectionState;
      this.viewports = viewports;
      this.commandQueue = commandQueue;
      // Built here from cacheStore instead of being passed in, so the host and getCommandHandler
      // work on the same session. getCommandHost returns this one instance on every call.
      this.repository = new CommandHost(cacheStore);
   }

   // The editor reads the services under the names below.
   public LispScriptRunner getApplication() {
      return engine;
   }

   public CommandSession getCommandHandler() {
      return cacheStore;
   }

   public XrefSync getXrefs() {
      return xrefRegistry;
   }

   public LayerChangeWatcher getLayers() {
      return blockRepository;
   }

   public BlockInserter getBlocks() {
      return blockCache;
   }

   /**
    * Returns primaryColorSource. getInputHandler below returns fallbackColorSource, and
    * layerColorSource has no getter, so it is read through its field.
    */
   public CommandChannelHolder getCoordinateSystem() {
      return primaryColorSource;
   }

   public MultiTypeHolder getHeadupDisplay() {
      return eventBus;
   }

   public SystemVariableSync getSystemVariables() {
      return renderSettings;
   }

   /**
    * Returns the holder itself, whose EventQueue may still be null.
    */
   public SourceHolder getMtextEditor() {
      return viewState;
   }

   public SelectionHandler getSelection() {
      return selectionState;
   }

   public CommandChannelHolder getInputHandler() {
      return fallbackColorSource;
   }

   public CommandHost getCommandHost() {
      return repository;
   }

   /**
    * getSession returns the TraceManager stored in viewports, and getSketch returns the
    * ListenerHolder stored in commandQueue.
    */
   public TraceManager getSession() {
      return viewports;
   }

   public ListenerHolder getSketch() {
      return commandQueue;
   }
}
