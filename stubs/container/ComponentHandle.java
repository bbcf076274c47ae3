// Stand-in for Firebase's ComponentContainer under a given name, handing on to the real type: the
// container a component factory takes its dependencies from (get(Class)).
package container;

import com.google.firebase.components.ComponentContainer;

public interface ComponentHandle extends ComponentContainer {
}
