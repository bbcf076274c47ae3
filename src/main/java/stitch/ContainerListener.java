/*
 * Holds the PlotContainerFragment that is registered on StitchWindowTracker.queue while it is
 * started.
 */
package stitch;

public final class ContainerListener {
    public final PlotContainerFragment fragment;

    public ContainerListener(PlotContainerFragment plotContainerFragment) {
        this.fragment = plotContainerFragment;
    }
}
