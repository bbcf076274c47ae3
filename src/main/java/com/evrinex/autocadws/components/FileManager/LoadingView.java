/*
 * Image view whose background is the folder-loading frame animation; callers start the
 * AnimationDrawable, and hideLoading hides the view and stops it.
 */
package com.evrinex.autocadws.components.FileManager;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import com.evrinex.autocadws.R;

import androidx.appcompat.widget.AppCompatImageView;

public class LoadingView extends AppCompatImageView {
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setBackgroundResource(R.drawable.load_folder_animation);
    }

    public void hideLoading() {
        setVisibility(GONE);
        ((AnimationDrawable) getBackground()).stop();
    }
}
