/*
 * Java-side view modes, each mapped to one NATIVE_ integer code.
 */
package com.evrinex.autocadws.platform.services.drawingfeed;

public enum ViewMode {
    HIDE_ALL, SHOW_ALL_AS_STICKIES, SHOW_ALL_AS_BUBBLES
}
