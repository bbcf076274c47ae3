// Stand-in for a visitor over focus targets, under a given name.
package input;

import focus.FocusItem;

public interface TargetVisitor {
    void visit(FocusItem item);
}
