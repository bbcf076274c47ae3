/*
 * Smart pen tutorial overlay: inflates its layout, sets three localized captions, plays a tablet
 * or phone video, and lays the text block out beside or below the video depending on screen size
 * and orientation. The constructor calls onOrientationChanged once so the first layout matches the
 * current orientation, and the owner is expected to call it again after each rotation. Touch
 * dismissal and video setup come from BaseTutorialView.
 */
package com.evrinex.autocadws.platform.app.tutorials;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.graphics.AndroidGraphicsServices;
import com.evrinex.autocadws.platform.services.localization.AndroidLocalizationServices;

public class SmartPenTutorialView extends BaseTutorialView {

    public SmartPenTutorialView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.smartpen_tutorial, this);

        _videoView = (VideoView) findViewById(R.id.smartPenVideo);
        TextView firstText = (TextView) findViewById(R.id.smartPenFirstText);
        TextView secondText = (TextView) findViewById(R.id.smartPenSecondText);
        TextView thirdText = (TextView) findViewById(R.id.smartPenThirdText);

        firstText.setText(AndroidLocalizationServices.getLocalizedString("HNT_SmartPen"));
        secondText.setText(AndroidLocalizationServices.getLocalizedString("HNT_SmartPenSketch"));
        thirdText.setText(AndroidLocalizationServices.getLocalizedString("HNT_SmartPenSnapping"));

        // The first caption is shown only on large screens; phones show just the sketch and
        // snapping texts.
        if (!NAndroidAppManager.getInstance().isLargeScreen()) {
            firstText.setVisibility(View.GONE);
        }

        initTouchListener();

        if (deviceSupportsVideo()) {
            initVideo(context);
        } else {
            // Without video, the text block gets 15 dp of bottom padding, converted to pixels with
            // the graphics scale factor and rounded.
            _videoView.setVisibility(View.GONE);

            RelativeLayout smartPenTextsLayout = (RelativeLayout) findViewById(R.id.smartPenTextsLayout);
            RelativeLayout.LayoutParams textsLayoutParams = (RelativeLayout.LayoutParams) smartPenTextsLayout.getLayoutParams();
            smartPenTextsLayout.setPadding(smartPenTextsLayout.getPaddingLeft(), smartPenTextsLayout.getPaddingTop(),
                    smartPenTextsLayout.getPaddingRight(), Math.round(AndroidGraphicsServices.dpToPixelsFactor() * 15));
            // The unchanged params are set again to make the container relayout.
            smartPenTextsLayout.setLayoutParams(textsLayoutParams);
        }

        // Applies the starting arrangement; it needs _videoView set above because it reads the
        // video's layout params.
        onOrientationChanged();
    }

    @Override
    protected int videoResourceName() {
        // Large screens get the tablet clip, all others the phone clip.
        return NAndroidAppManager.getInstance().isLargeScreen() ? R.raw.smartpen_tablet_video : R.raw.smartpen_phone_video;
    }

    public FrameLayout.LayoutParams generateLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return params;
    }


    /**
     * Large screens, or any device not in landscape, stack the texts below the video, centred
     * horizontally, with 15 dp above the second text. Small screens in landscape put the texts to
     * the right of the video with a 10 dp left margin. Each branch clears the rules the other
     * branch sets.
     */
    public void onOrientationChanged() {

        RelativeLayout smartPenTextsLayout = (RelativeLayout) findViewById(R.id.smartPenTextsLayout);
        TextView secondText = (TextView) findViewById(R.id.smartPenSecondText);
        RelativeLayout.LayoutParams textsLayoutParams = (RelativeLayout.LayoutParams) smartPenTextsLayout.getLayoutParams();
        RelativeLayout.LayoutParams textLayoutParams = (RelativeLayout.LayoutParams) secondText.getLayoutParams();
        RelativeLayout.LayoutParams videoLayoutParams = (RelativeLayout.LayoutParams) _videoView.getLayoutParams();

        if (NAndroidAppManager.getInstance().isLargeScreen() || getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            textsLayoutParams.addRule(RelativeLayout.BELOW, R.id.smartPenVideo);
            // Passing 0 as the anchor removes the RIGHT_OF rule left by a previous landscape
            // layout.
            textsLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
            textsLayoutParams.leftMargin = 0;
            textLayoutParams.topMargin = Math.round(AndroidGraphicsServices.dpToPixelsFactor() * 15);
            videoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            // Clears the BELOW rule so the texts can sit beside the video instead.
            textsLayoutParams.addRule(RelativeLayout.BELOW, 0);
            textsLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.smartPenVideo);
            textsLayoutParams.leftMargin = Math.round(AndroidGraphicsServices.dpToPixelsFactor() * 10);
            textLayoutParams.topMargin = 0;
            videoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        }

        // Reassigning the container's params makes it request a new layout with the changed rules.
        smartPenTextsLayout.setLayoutParams(textsLayoutParams);

    }
}
