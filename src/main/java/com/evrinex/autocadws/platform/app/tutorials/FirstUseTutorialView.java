/*
 * Welcome overlay shown on first use: inflates its layout into itself, sets two localized
 * captions, and either plays the first-use video once or, on devices without video support, hides
 * the video. A touch anywhere dismisses it through the base class. onConfigurationChanged
 * re-decides video visibility and must be called by the owner, since it takes no Configuration and
 * does not override the framework method.
 */
package com.evrinex.autocadws.platform.app.tutorials;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.localization.AndroidLocalizationServices;

public class FirstUseTutorialView extends BaseTutorialView {

    public FirstUseTutorialView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views directly to this view, so the
        // findViewById calls below resolve inside it.
        inflater.inflate(R.layout.first_use_tutorial, this);

        _videoView = (VideoView) findViewById(R.id.firstUseVideo);
        ImageView imageView = (ImageView) findViewById(R.id.firstUseImage);
        TextView topTextView = (TextView) findViewById(R.id.firstUseTopTextView);
        TextView bottomTextView = (TextView) findViewById(R.id.firstUseBottomTextView);

        topTextView.setText(AndroidLocalizationServices.getLocalizedString("HNT_WelcomeAutoCAD"));
        bottomTextView.setText(AndroidLocalizationServices.getLocalizedString("HNT_WelcomeProClickGoPro"));

        initTouchListener();

        // With video, the static image is hidden; it is null-checked because some layout variants
        // may lack it.
        if (deviceSupportsVideo()) {
            initVideo(context);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        } else {
            // hide video and show image
            _videoView.setVisibility(View.GONE);
        }

    }

    /**
     * The video is shown only when supported and either the screen is large, the density is above
     * 240 dpi, or the device is not in landscape. For example, a small 240 dpi phone turned to
     * landscape hides it, while the same phone in portrait shows it.
     */
    public void onConfigurationChanged() {
        // Guards the case where no video view was found in the inflated layout.
        if (_videoView != null) {
            if (deviceSupportsVideo() && (NAndroidAppManager.getInstance().isLargeScreen() ||
                    getResources().getDisplayMetrics().densityDpi > 240 ||
                    getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)) {
                _videoView.setVisibility(View.VISIBLE);

            } else {
                _videoView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean shouldLoopVideo() {
        // The welcome video plays once and stops on its last frame.
        return false;
    }

    @Override
    protected int videoResourceName() {
        return R.raw.first_use_video;
    }

    /**
     * Fills the parent and centres the view; the centring rules only matter if the parent is a
     * RelativeLayout.
     */
    public RelativeLayout.LayoutParams generateLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        return params;
    }
}
