/*
 * Builds the drawing-feed panel for small screens as a LinearLayout that inflates its own layout.
 * The panel holds the thread list, a settings button, a new-post button, an intro panel and an
 * upload progress bar, plus a settings view added in code. Button clicks go to one optional
 * callback and are ignored while none is set. The owner drives the visibility of the settings
 * panel, the intro and the upload bar through the public show and hide methods.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.drawingfeed.ViewMode;

public class SmallScreenDrawingFeedView extends LinearLayout
{
    private ImageButton _drawingFeedSettings;
    private Button _drawingFeedAddNewPost;
    private ListView _lvDrawingFeedThreads;
    private DrawingFeedSettingsView _drawingFeedSettingsView;
    private RelativeLayout _drawingFeedSettingsViewLayout;
    private RelativeLayout _drawingFeedIntroView;
    private SmallDeviceDrawingFeedViewCallback _callback;
    private ProgressBar _uploadingIndication;

    /**
     * All three constructors end in init, so the child views exist however the panel is created,
     * from code or from XML.
     */
    public SmallScreenDrawingFeedView(Context context,
                                      AttributeSet attrs,
                                      int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    public SmallScreenDrawingFeedView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public SmallScreenDrawingFeedView(Context context)
    {
        super(context);
        init();
    }

    /**
     * Looks up the children after inflating into this, starts with the upload bar hidden and
     * leaves the callback null until setCallback is called.
     */
    private void init()
    {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.drawingfeed, this);

        _drawingFeedSettings = (ImageButton)findViewById(R.id.drawingFeedSettings);
        _drawingFeedAddNewPost = (Button)findViewById(R.id.drawingFeedAddNewPost);
        _lvDrawingFeedThreads = (ListView)findViewById(R.id.lvDrawingFeedThreads);
        _drawingFeedSettingsViewLayout = (RelativeLayout)findViewById(R.id.drawingFeedSettingsViewLayout);
        _drawingFeedIntroView = (RelativeLayout)findViewById(R.id.drawingFeedIntroLayout);
        _uploadingIndication = (ProgressBar)findViewById(R.id.drawingFeedUploadingIndication);
        this.hideUploadingBar();

        _drawingFeedAddNewPost.setText(AndroidPlatformServices.localize("DF_NewPost"));

        createSettingsView();
        initUIListeners();

        _callback = null;
    }

    private void createSettingsView()
    {
        _drawingFeedSettingsView = new DrawingFeedSettingsView(this.getContext());
        this._drawingFeedSettingsViewLayout.addView(_drawingFeedSettingsView);
    }

    private void initUIListeners()
    {
        _drawingFeedSettings.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (_callback != null)
                {
                    _callback.onDrawingFeedSettingsClick();
                }
            }
        });

        // The intro panel is hidden only when a callback takes the click; with no callback nothing
        // changes.
        _drawingFeedAddNewPost.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (_callback != null)
                {
                    hideIntroView();
                    _callback.onAddNewPostClick();
                }
            }
        });
        // The intro's add-post button is looked up inside the intro layout and null-checked, so a
        // layout without it is tolerated. When present, it behaves the same as the main new-post
        // button.
        final Button introViewAddPostButton = (Button)_drawingFeedIntroView.findViewById(R.id.introViewAddPostButton);
        if (introViewAddPostButton != null)
        {
            introViewAddPostButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (_callback != null)
                    {
                        hideIntroView();
                        _callback.onAddNewPostClick();
                    }
                }
            });
        }
    }

    public ListView getDrawingFeedThreadsList()
    {
        return this._lvDrawingFeedThreads;
    }

    /**
     * Passes the current view mode and resolved filter to the settings view so its controls match
     * the feed.
     */
    public void setSettings(ViewMode viewMode, boolean showResolved)
    {
        _drawingFeedSettingsView.setSelectedViewMode(viewMode);
        _drawingFeedSettingsView.setShowResolved(showResolved);
    }

    // Consume all touches so they don't reach the views beneath
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return true;
    }

    public static interface SmallDeviceDrawingFeedViewCallback
    {
        public void onDrawingFeedSettingsClick();
        public void onAddNewPostClick();
    }

    public void setCallback(SmallDeviceDrawingFeedViewCallback callback)
    {
        this._callback = callback;
    }

    public void setDrawingFeedSettingsCallback(DrawingFeedSettingsView.DrawingFeedSettingsCallback callback)
    {
        this._drawingFeedSettingsView.setCallback(callback);
    }

    /**
     * The settings button's selected state mirrors the panel's visibility, so the button looks
     * pressed while the panel is open.
     */
    public void showDrawingFeedSettingsView()
    {
        this._drawingFeedSettingsViewLayout.setVisibility(View.VISIBLE);
        this._drawingFeedSettings.setSelected(true);
    }

    public void hideDrawingFeedSettingsView()
    {
        // INVISIBLE keeps the panel's space in the layout, unlike the intro, which uses GONE.
        this._drawingFeedSettingsViewLayout.setVisibility(View.INVISIBLE);
        this._drawingFeedSettings.setSelected(false);
    }

    public void toggleDrawingFeedSettingsView()
    {
        // Only VISIBLE counts as open, so a panel that is INVISIBLE or GONE is opened by the
        // toggle.
        if (this._drawingFeedSettingsViewLayout.getVisibility() == View.VISIBLE)
        {
            hideDrawingFeedSettingsView();
        }
        else
        {
            showDrawingFeedSettingsView();
        }
    }

    public void showIntoView()
    {
        this._drawingFeedIntroView.setVisibility(View.VISIBLE);
    }

    public void hideIntroView()
    {
        this._drawingFeedIntroView.setVisibility(View.GONE);
    }

    public void showUploadingBar()
    {
        this._uploadingIndication.setVisibility(View.VISIBLE);
    }
    public void hideUploadingBar()
    {
        // INVISIBLE keeps the bar's space, so showing or hiding it does not move the views around
        // it.
        this._uploadingIndication.setVisibility(View.INVISIBLE);
    }
}
