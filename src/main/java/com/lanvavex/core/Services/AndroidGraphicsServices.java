/*
 * Caches screen density and pixel width and height from the app context's display metrics in
 * static fields; initializeScreen must run before the getters, which otherwise return zero.
 */
package com.lanvavex.core.Services;

import android.util.DisplayMetrics;

import com.lanvavex.core.CadCore;

public class AndroidGraphicsServices {

    public static float mDensity;
    public static int mWidth;
    public static int mHeight;

    public static double density() {
        return mDensity;
    }

    public static int getScreenHeightPixels() {
        return mHeight;
    }

    public static int getScreenWidthPixels() {
        return mWidth;
    }

    public static void initializeScreen() {
        DisplayMetrics dm = CadCore.context().getResources().getDisplayMetrics();
        mDensity = dm.density;
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
    }
}
