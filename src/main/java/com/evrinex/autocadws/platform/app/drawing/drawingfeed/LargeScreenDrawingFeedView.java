/*
 * Builds the tablet drawing-feed panel. It inflates the tablet layout, looks up its
 * sub-containers, and fills the settings, add-post and tag containers with child views created in
 * code. Most public methods show, hide or toggle those containers, or forward settings,
 * highlighting, focus and preview calls to the child views. The intro panel and the thread list
 * are swapped against each other, and an upload spinner is shown on request. The owner must
 * register its callbacks through setCallback and the child-callback setters after construction,
 * because the settings button handler calls _callback directly.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.services.drawingfeed.ViewMode;
import com.evrinex.autocadws.platform.services.graphics.AndroidImage;

import java.util.List;

public class LargeScreenDrawingFeedView extends LinearLayout
{
    /**
     * Lets the owner decide what a settings-button click does; the view itself does not toggle the
     * settings panel on click.
     */
    public interface LargeDeviceDrawingFeedViewCallback
    {
    	public void onDrawingFeedSettingsClick();
    }

	//members:
    private DrawingActivity _drawingActivity;
	/**
	 * Stays null after construction until setCallback is called.
	 */
	private LargeDeviceDrawingFeedViewCallback _callback;
	private ImageButton _drawingFeedSettings;
	private ListView _lvDrawingFeedThreads;
	private RelativeLayout _drawingFeedSettingsViewLayout;
	private RelativeLayout _drawingFeedAddPostLayout;
	private RelativeLayout _drawingFeedTagViewLayout;
    private RelativeLayout _drawingFeedIntroView;
    private DrawingFeedSettingsView _drawingFeedSettingsView;
	private DrawingFeedAddPostView _drawingFeedAddPostView;	
	private DrawingFeedTagView _drawingFeedTagView;	
    private ProgressBar _uploadingIndication;



	public LargeScreenDrawingFeedView(DrawingActivity context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
        init(context);
	}
	
	public LargeScreenDrawingFeedView(DrawingActivity context, AttributeSet attrs)
	{
		super(context, attrs);
        init(context);
    }

	public LargeScreenDrawingFeedView(DrawingActivity context)
	{
		super(context);        
        init(context);
    }
	
	/**
	 * Order matters here: the layout must be inflated before the findViewById lookups, and the
	 * containers must be found before the create*View methods add their children to them.
	 */
	private void init(DrawingActivity drawingActivity)
	{
        _drawingActivity = drawingActivity;

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.drawingfeed_tablet, this);
		_drawingFeedSettings = (ImageButton) findViewById(R.id.drawingFeedSettings);
		_lvDrawingFeedThreads = (ListView) findViewById(R.id.lvDrawingFeedThreads);
		_drawingFeedSettingsViewLayout = (RelativeLayout) findViewById(R.id.drawingFeedSettingsViewLayout);
		_drawingFeedAddPostLayout = (RelativeLayout) findViewById(R.id.drawingFeedAddPostLayout);
		_drawingFeedTagViewLayout = (RelativeLayout) findViewById(R.id.drawingFeedTagViewLayout);
        _drawingFeedIntroView = (RelativeLayout) findViewById(R.id.drawingFeedIntroLayoutLargeScreen);
        _uploadingIndication = (ProgressBar) findViewById(R.id.drawingFeedUploadingIndication);

        // The spinner starts INVISIBLE, which keeps its layout space, until
        // showUploadingIndication is called.
        hideUploadingIndication();
        createSettingsView();
		createAddPostView();
		createTagView();		
		initUIListeners();
		_callback = null;
	}
	
	public void showUploadingIndication()
    {
        _uploadingIndication.setVisibility(VISIBLE);
    }

    public void hideUploadingIndication()
    {
        _uploadingIndication.setVisibility(INVISIBLE);
    }

    public void setCallback(LargeDeviceDrawingFeedViewCallback callback)
	{
		_callback = callback;
	}
	
	public ImageButton getSettingsButton()
	{
		return _drawingFeedSettings;
	}
	
	public ListView getDrawingFeedThreadsList()
	{
		return _lvDrawingFeedThreads;
	}
	
	public void setDrawingFeedThreadListAdapter(ListAdapter adapter)
	{
		_lvDrawingFeedThreads.setAdapter(adapter);
	}
	
	public void showDrawingFeedSettingsView()
	{
		_drawingFeedSettingsViewLayout.setVisibility(VISIBLE);
		// The button's selected state mirrors the panel's visibility, so the button stays
		// highlighted while the panel is open.
		_drawingFeedSettings.setSelected(true);
	}
	
	public void hideDrawingFeedSettingsView()
	{
		_drawingFeedSettingsViewLayout.setVisibility(INVISIBLE);
		_drawingFeedSettings.setSelected(false);
	}
	
	/**
	 * Any state other than VISIBLE, whether INVISIBLE or GONE, leads to the panel being shown.
	 */
	public void toggleDrawingFeedSettingsView()
	{
		if(_drawingFeedSettingsViewLayout.getVisibility() == VISIBLE)
		{
			hideDrawingFeedSettingsView();
		}
		else
		{
			showDrawingFeedSettingsView();
		}
	}
	
	public void setTagViewTitle(String title)
	{
		_drawingFeedTagView.setTitle(title);
	}
	
	/**
	 * The add-post view's tag button position is read each time the popup opens, so the popup's
	 * triangle points at the button's current centre.
	 */
	public void showTagView()
	{
		int tagCenterPos = _drawingFeedAddPostView.getTagButtonCenterPos();
		_drawingFeedTagView.setTrianglePosition(tagCenterPos);
		_drawingFeedTagViewLayout.setVisibility(VISIBLE);
	}
	
	public void hideTagView()
	{
		_drawingFeedTagViewLayout.setVisibility(INVISIBLE);
	}
	
	public void toggleTagView()
	{
		if(_drawingFeedTagViewLayout.getVisibility() == VISIBLE)
		{
			hideTagView();
		}
		else
		{
			showTagView();
		}
	}
	
	public boolean isTagViewVisible()
	{
		return _drawingFeedTagViewLayout.getVisibility() == VISIBLE;
	}
	
	public void setDrawingFeedSettingsCallback(DrawingFeedSettingsView.DrawingFeedSettingsCallback callback)
	{
		_drawingFeedSettingsView.setCallback(callback);
	}
	
	public void setDrawingFeedAddPostCallback(DrawingFeedAddPostView.DrawingFeedAddPostCallback callback)
	{
		_drawingFeedAddPostView.setCallback(callback);
	}
	
	private void initUIListeners()
	{
		_drawingFeedSettings.setOnClickListener(new View.OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{
				// This dereferences _callback without a check, so setCallback must have been
				// called before the button can be clicked.
				_callback.onDrawingFeedSettingsClick();				
			}
		});

        // The button lives inside the intro layout, so it is looked up there. Clicking it swaps
        // the intro for the thread list and moves focus into the post body so the user can type at
        // once.
        Button introViewAddPostButton = (Button) _drawingFeedIntroView.findViewById(R.id.introViewAddPostButton);
        introViewAddPostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideIntroView();
                _drawingFeedAddPostView.requestPostBodyFocus();
            }
        });
	}
	
	private void createSettingsView()
	{
		_drawingFeedSettingsView = new DrawingFeedSettingsView(getContext());
		_drawingFeedSettingsViewLayout.addView(_drawingFeedSettingsView);
	}
	
	private void createAddPostView()
	{
		// The activity's 3D-rendering flag is read once here and passed to the add-post view's
		// constructor.
		_drawingFeedAddPostView = new DrawingFeedAddPostView(getContext(), _drawingActivity.viewerRenderingIn3D());
		_drawingFeedAddPostLayout.addView(_drawingFeedAddPostView);
	}
	
	private void createTagView()
	{
		_drawingFeedTagView = new DrawingFeedTagView(getContext());
		_drawingFeedTagViewLayout.addView(_drawingFeedTagView);
	}

	public void setSettings(ViewMode viewMode, boolean showResolved)
	{
		_drawingFeedSettingsView.setSelectedViewMode(viewMode);
		_drawingFeedSettingsView.setShowResolved(showResolved);
	}
	
	public void setAddPostViewButtonsHighlighting(boolean selectRect, boolean selectPoint, boolean tag, boolean attachImg)
	{
		_drawingFeedAddPostView.setSelectRectButtonHighlighted(selectRect);
		_drawingFeedAddPostView.setSelectPointButtonHighlighted(selectPoint);
		_drawingFeedAddPostView.setTagButtonHighlighted(tag);
		_drawingFeedAddPostView.setAttachImageButtonHighlighted(attachImg);
	}
	
	public void clearAddPostBodyFocus()
	{
		_drawingFeedAddPostView.clearPostBodyFocus();
	}
	
	public void requestAddPostBodyFocus()
	{
		_drawingFeedAddPostView.requestPostBodyFocus();
	}

	public void setTagListAdapter(DrawingFeedTagListAdapter adapter)
	{
		_drawingFeedTagView.setAdapter(adapter);
	}
	
	public DrawingFeedTagListAdapter getTagListAdapter()
	{
		return _drawingFeedTagView.getAdapter();
	}
	
	/**
	 * Returning true consumes every touch that reaches the panel itself, so touches on empty areas
	 * of the panel do not pass through to views behind it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return true;
	}

    /**
     * The intro and the thread list are kept mutually exclusive, and GONE removes the list from
     * the layout while the intro shows.
     */
    public void showIntroView() {
        _drawingFeedIntroView.setVisibility(View.VISIBLE);
        _lvDrawingFeedThreads.setVisibility(View.GONE);
    }

    public void hideIntroView() {
        _drawingFeedIntroView.setVisibility(View.GONE);
        _lvDrawingFeedThreads.setVisibility(View.VISIBLE);
    }

    protected DrawingFeedAddPostView getAddPostView() {
        return _drawingFeedAddPostView;	}

    /**
     * Fills up to three preview slots from the list. An empty list hides the container and clears
     * the attach-image highlight. For each of the first three images, a full bitmap is generated,
     * scaled down, and the scaled copy is set into its slot before the full one is recycled. With
     * two images, slots 1 and 2 are set and slot 3 is left untouched. A fourth or later image is
     * ignored.
     */
    public void refreshPreviewImages(List<AndroidImage> previewImages)
    {
        // System.gc is only a hint to the VM; it is repeated after each recycled bitmap to ask for
        // memory back between decodes.
        System.gc();

        if(previewImages.size() == 0)
        {
            _drawingFeedAddPostView.hidePreviewImagesContainer();
            _drawingFeedAddPostView.setAttachImageButtonHighlighted(false);
        }
        else
        {
            _drawingFeedAddPostView.showPreviewImagesContainer();
            _drawingFeedAddPostView.setAttachImageButtonHighlighted(true);

            if(previewImages.size() > 0) {
                Bitmap bitmap = previewImages.get(0).generateBitmap();
                Bitmap scaledDownBitmap = DrawableManager.scaleDown(bitmap);
                _drawingFeedAddPostView.setPreview1Image(scaledDownBitmap);
                bitmap.recycle();
                System.gc();
            }

            if(previewImages.size() > 1) {
                Bitmap bitmap = previewImages.get(1).generateBitmap();
                Bitmap scaledDownBitmap = DrawableManager.scaleDown(bitmap);
                _drawingFeedAddPostView.setPreview2Image(scaledDownBitmap);
                bitmap.recycle();
                System.gc();
            }

            if(previewImages.size() > 2) {
                Bitmap bitmap = previewImages.get(2).generateBitmap();
                Bitmap scaledDownBitmap = DrawableManager.scaleDown(bitmap);
                _drawingFeedAddPostView.setPreview3Image(scaledDownBitmap);
                bitmap.recycle();
                System.gc();
            }
        }
    }
}
