// Stand-in for a pager helper's page-change listener under a given name: told when paging changes,
// with whether a page is being dragged.
package paging;

public interface PageChangeHandler {
    void onPageChange(boolean dragging);
}
