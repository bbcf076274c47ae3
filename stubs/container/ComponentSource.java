// Stand-in for Firebase's ComponentContainer under a given name, handing on to the real type.
package container;

import com.google.firebase.components.ComponentContainer;

public interface ComponentSource extends ComponentContainer {
}
