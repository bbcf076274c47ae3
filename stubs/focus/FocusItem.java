// Stand-in for Compose's FocusTargetNode under a given name: a node that can take focus.
package focus;

public class FocusItem {
}
