package com.c.a.a;

/**
 * Stand-in for the image chooser library's listener under its short name (the library is not
 * served): told of the image chosen.
 */
public interface e {
    void a(b_2 image);
}
