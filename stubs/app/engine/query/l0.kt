// kotlinx.coroutines' read-only StateFlow wrapper (ReadonlyStateFlow, what asStateFlow() returns;
// internal there) under a short name: its members keep their real names and hand on to the
// wrapped flow, so holders of it can read the state but not set it.
package app.engine.query

import kotlinx.coroutines.flow.StateFlow

class l0<T>(flow: StateFlow<T>) : StateFlow<T> by flow
