/*
 * Immutable pair of integer width and height, fixed in the constructor and read through two
 * getters.
 */
package com.evrinex.autocad360.cadviewer.sdk.Utils;

public class ADImageDimensions {
    private int _width;
    private int _height;

    public ADImageDimensions(int width, int height) {
        _width = width;
        _height = height;
    }

    public int width() {
        return _width;
    }
    public int height() {
        return _height;
    }
}
