package com.c.a.a;

/** Stand-in for the image chooser library's chosen image under its short name: its file path. */
public class b_2 {
    public final String a;

    public b_2(String path) {
        this.a = path;
    }
}
