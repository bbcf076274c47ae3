package app.listeners

/** Marks an owner of the engine's event handlers (they hold it weakly and call it back). */
interface EngineEventListener
