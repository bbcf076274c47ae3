// kotlinx.coroutines' read-only SharedFlow wrapper (ReadonlySharedFlow, what asSharedFlow() returns;
// internal there) under a short name: its members keep their real names and hand on to the wrapped
// flow, so holders of it can collect but not emit. The second argument is the kind its callers pass
// (0), kept as given.
package app.engine.query

import kotlinx.coroutines.flow.SharedFlow

class k0_2<T>(flow: SharedFlow<T>, @JvmField val kind: Int) : SharedFlow<T> by flow
