package app.storage;

import base.BaseHolder;

import app.analytics2.TrackerRepository;

/**
 * Only holds the repository passed in; no behaviour is defined here.
 */
public final class StorageThresholdHolder extends BaseHolder {
    public final TrackerRepository source;

    public StorageThresholdHolder(TrackerRepository source) {
        this.source = source;
    }
}
