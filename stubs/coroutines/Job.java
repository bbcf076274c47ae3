// Stand-in for kotlinx.coroutines' Job as a context element under a given name: its parent job
// (null at the top of the hierarchy).
package coroutines;

import context.ContextElement;

public interface Job extends ContextElement {
    Job getParent();
}
