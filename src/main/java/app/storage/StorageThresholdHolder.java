/*
 * Base view model subclass that only keeps the tracker repository it is given.
 */
package app.storage;

import base.BaseViewModel;

import app.analytics2.TrackerRepository;

public final class StorageThresholdHolder extends BaseViewModel {
    public final TrackerRepository source;

    public StorageThresholdHolder(TrackerRepository source) {
        this.source = source;
    }
}
