// Stand-in for Firebase's ComponentFactory under a given name: makes a component's instance from
// the container of its dependencies.
package components;

import container.ComponentHandle;

public interface ComponentFactory {
    Object provide(ComponentHandle container);
}
