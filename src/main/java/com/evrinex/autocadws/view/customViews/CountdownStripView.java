/*
 * A strip that starts GONE and, when tapped, opens the subscription screen and logs an analytics
 * event if t.E0 returns true for the context; otherwise it shows a long toast with the offline
 * alert string. The close button animates the strip's height down to zero and stores
 * show_banner=false in the private strip_preferences file. This class only writes that flag and
 * never reads it.
 */
package com.evrinex.autocadws.view.customViews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.Analytics.CadAnalytics;
import com.evrinex.autocadws.components.Subscription.SubscriptionActivity;

import androidx.core.content.ContextCompat;
import i0.b0.t;

public class CountdownStripView extends LinearLayout {

    public final SharedPreferences preferences;
    public final TextView bannerText;

    public CountdownStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
        preferences = getContext().getSharedPreferences("strip_preferences", Context.MODE_PRIVATE);
        inflate(context, R.layout.countdown_strip, this);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c389FD5));
        bannerText = (TextView)findViewById(R.id.bannerText);
        // Tablets centre the banner text; phones align it left, based on the isTablet boolean
        // resource.
        bannerText.setGravity(getResources().getBoolean(R.bool.isTablet) ? Gravity.CENTER : Gravity.LEFT);

        findViewById(R.id.close).setOnClickListener(view -> {
                    collapse();
                    preferences.edit().putBoolean("show_banner", false).apply();
        });

        setOnClickListener(view -> {
            if (t.E0(getContext())) {
                getContext().startActivity(SubscriptionActivity.createIntent(getContext(), 2));
                // The analytics event is sent only on the path that starts the activity, never on
                // the toast path.
                CadAnalytics.subscriptionPlansScreenLoad(getResources().getString(R.string.event_key_value_trial_countdown));
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.landingPage_StartTrial_subscribe_OfflineAlert), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Animates the layout height from the current height to 0 over 200 ms. Each frame writes the
     * value into the layout params and requests layout so the parent reflows; a 120 px strip, for
     * example, shrinks frame by frame to 0. Visibility is left unchanged, so the view stays
     * VISIBLE at zero height.
     */
    public void collapse() {
        int finalHeight = 0;
        ValueAnimator mAnimator = ValueAnimator.ofInt(getHeight(), finalHeight);
        mAnimator.setDuration((long) (200));
        mAnimator.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            getLayoutParams().height = value.intValue();
            requestLayout();
        });
        mAnimator.start();
    }
}
