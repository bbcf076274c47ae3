/*
 * Base overlay for the tutorial screens: a RelativeLayout that plays a bundled raw video in its
 * VideoView and hides itself on any touch. A subclass inflates its layout, assigns _videoView,
 * then calls initTouchListener and initVideo, and overrides videoResourceName and, if needed,
 * shouldLoopVideo. initVideo and dismiss both dereference _videoView, so it must be set first.
 */
package com.evrinex.autocadws.platform.app.tutorials;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.evrinex.autocadws.platform.app.manager.AndroidAppConstants;

public class BaseTutorialView extends RelativeLayout {

    protected static final int WINDOW_MARGIN_DP = 7;

    /**
     * Assigned by each subclass constructor from its inflated layout; null until then.
     */
    protected VideoView _videoView;

    public BaseTutorialView(Context context) {
        super(context);
    }

    protected void initVideo(Context context) {

        // Looping can only be set once the MediaPlayer is prepared, so it is applied here from the
        // subclass's shouldLoopVideo answer.
        _videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(shouldLoopVideo());
            }
        });

        try {

            // Placing the video surface on top keeps it visible above the overlay's other views;
            // dismiss turns this back off.
            _videoView.setZOrderOnTop(true);
            _videoView.setVideoURI(Uri.parse("android.resource://" + context.getPackageName() + "/" + videoResourceName()));
            _videoView.start();

        } catch (Exception e) {
            // Any failure is logged and swallowed, so the overlay still appears without the video.
            Log.e(AndroidAppConstants.APP_NAME, "video loading failed");
        }
    }

    protected void initTouchListener() {
        OnTouchListener dismissListener = new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event, including the first press, closes the tutorial; returning
                // true consumes it so views beneath get nothing.
                dismiss();
                return true;
            }

        };

        setOnTouchListener(dismissListener);
    }

    protected boolean shouldLoopVideo() {
        return true;
    }

    protected int videoResourceName() {
        return 0;
    }

    protected boolean deviceSupportsVideo() {
        // Video is offered only from API 14 (Ice Cream Sandwich) upward.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public void dismiss() {
        try {
            _videoView.stopPlayback();
        } catch (Exception e) {
            Log.e(AndroidAppConstants.APP_NAME, "video stop playback failed");
        }

        // The surface is taken off the top z-order before hiding, so it no longer draws above
        // other windows.
        _videoView.setBackgroundColor(Color.WHITE);
        _videoView.setZOrderOnTop(false);

        _videoView.setVisibility(View.GONE);
        this.setVisibility(View.GONE);
    }
}
