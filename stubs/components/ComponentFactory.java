// Stand-in for Firebase's ComponentFactory under a given name: makes a component's instance from
// the container of its dependencies.
package components;

import com.google.firebase.components.ComponentContainer;

public interface ComponentFactory {
    Object provide(ComponentContainer container);
}
