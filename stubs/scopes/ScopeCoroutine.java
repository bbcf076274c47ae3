// Stand-in for kotlinx.coroutines' internal ScopeCoroutine under a given name: the job of a
// coroutineScope block, which flow emission checks look through to its parent.
package scopes;

import coroutines.Job;

public interface ScopeCoroutine extends Job {
}
