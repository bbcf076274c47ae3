/*
 * Shows either a static icon or a progress spinner inside a colored container, from a layout
 * inflated into this FrameLayout. showProgress and showIcon each make one of the two visible and
 * hide the other with GONE, so only one shows at a time.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.evrinex.autocadws.R;

public class CustomRotatingView extends FrameLayout {
    private ImageView icon;
    private ProgressBar progressBar;
    private FrameLayout iconContainer;

    public CustomRotatingView(Context context) {
        super(context);
        initViews(context);
    }

    public CustomRotatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomRotatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context ctx) {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attached to this view so the ids below are found among its children. Each constructor
        // runs this before any other method can use the fields.
        inflater.inflate(R.layout.custom_fm_rotating_view, this, true);
        iconContainer = (FrameLayout) findViewById(R.id.fm_downloading_icon_container);
        icon = (ImageView) findViewById(R.id.fm_download_icon);
        progressBar = (ProgressBar) findViewById(R.id.fm_downloading_icon);
    }

    /**
     * Change the background color of the icon container by specifying the resource id of the required color.
     *
     * @param id the color resource id
     */
    public void setDownloadIconBG(int id) {
        // Takes a color resource id, not a color value, and resolves it through the context's
        // resources before applying it.
        iconContainer.setBackgroundColor(getContext().getResources().getColor(id));
    }

    public final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        icon.setVisibility(View.GONE);
    }

    public final void showIcon() {
        progressBar.setVisibility(View.GONE);
        icon.setVisibility(View.VISIBLE);
    }

}
