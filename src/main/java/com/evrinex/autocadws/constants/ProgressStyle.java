package com.evrinex.autocadws.constants;

/** How a progress indicator looks: the export's shows a bar with its label. */
public enum ProgressStyle {
    EXPORT
}
