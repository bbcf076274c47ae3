/*
 * Controls the tablet drawing feed. It creates the LargeScreenDrawingFeedView, pins it to the
 * parent's right edge at a fixed dp width, and serves as the view's settings, add-post and
 * add-people callback. Manager events such as uploads, share refreshes, polygon updates and
 * attached images arrive through overridden handle* methods. Most of these push their UI changes
 * through runOnUiThread. _polygonSelected and the current tool decide the add-post button
 * highlighting. _tagClickedFromFeed links an add-people click to the next share refresh so that
 * newly shared users get tagged. setCallbacks dereferences _view, so it relies on initViews having
 * run first.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.drawing.tools.Tools;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.Point3D;
import com.evrinex.autocadws.platform.entries.Post;
import com.evrinex.autocadws.platform.entries.User;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.graphics.AndroidImage;

import java.util.ArrayList;
import java.util.List;

public class LargeScreenDrawingFeedViewController extends DrawingFeedViewController implements LargeScreenDrawingFeedView.LargeDeviceDrawingFeedViewCallback, DrawingFeedAddPostView.DrawingFeedAddPostCallback, TagAddPeopleCell.DrawingFeedAddPeopleCallback
{
	//constants:
    private static final int DRAWING_FEED_WIDTH = 340;

	//members:
	protected LargeScreenDrawingFeedView _view;
	/**
	 * Set by handlePolygonUpdated and cleared on post or cancel. While it is set, the preview
	 * post's polygon decides the point and rect highlights.
	 */
	boolean _polygonSelected;
    /**
     * Returned by isPostWaitingForShare. setWaitForShare also refreshes the post button's enabled
     * state when it changes this flag. A share refresh, post or cancel resets it to false.
     */
    private boolean _waitingForShare;
	/**
	 * Set by onAddPeopleClick and cleared by the UI runnable in handleRefreshShares after the
	 * recently shared users are tagged.
	 */
	private boolean _tagClickedFromFeed = false;
	
	public LargeScreenDrawingFeedViewController(DrawingActivity context, ViewGroup parent)
	{
		super(context, parent);
    }
	
	@Override
	protected void initViews()
	{
		super.initViews();

		_polygonSelected = false;
		_waitingForShare = false;

		_view = new LargeScreenDrawingFeedView(_context);
		_threadsList = _view.getDrawingFeedThreadsList();
		// The thread list starts with an empty post adapter.
		DrawingFeedPostAdapter postAdapter = new DrawingFeedPostAdapter(_context, new ArrayList<Post>(), this);
		_threadsList.setAdapter(postAdapter);
		
		List<User> users = _manager.getSharedUsers();
		boolean canShare = NAndroidAppManager.getInstance().canShareDrawing(_context.entryData());
		// The tag list gets the drawing's current shared users, no tagged users, and a share
		// permission read from the app manager for this drawing's entry.
		DrawingFeedTagListAdapter tagAdapter = new DrawingFeedTagListAdapter(_context, canShare, users, new ArrayList<User>());
		tagAdapter.setAddPeopleCallback(this);
		_view.setTagListAdapter(tagAdapter);

        boolean showResolved = _manager.isShowResolvedPosts();
        _view.setSettings(_manager.getViewMode(), showResolved);
		// This is the pixel count of 1 dp on this display and is used to scale DRAWING_FEED_WIDTH.
		float pixelDP = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, _context.getResources().getDisplayMetrics());
		// The feed is placed along the right edge of the parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (DRAWING_FEED_WIDTH * pixelDP), RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // These are RelativeLayout rules, so they only take effect when _parent is a
        // RelativeLayout.
        _parent.addView(_view, params);
	}

	@Override
	protected void setCallbacks()
	{
		super.setCallbacks();
		_view.setCallback(this);
		_view.setDrawingFeedSettingsCallback(this);		
		_view.setDrawingFeedAddPostCallback(this);
	}
	
	@Override
	protected void handleImageAttached() {
		super.handleImageAttached();
        List<AndroidImage> previewImages = _manager.getPreviewImages();
        _view.refreshPreviewImages(previewImages);
	}
	
	@Override
	protected void handleRefreshShares()
	{
		super.handleRefreshShares();
        _waitingForShare = false;
		// Both lists are captured before posting so the UI runnable uses the values read at
		// refresh time.
		final List<User> allShares = _manager.getSharedUsers();
        final List<User> recentlyShared = _manager.getAdditionalShares();

		_context.runOnUiThread(new Runnable() {

			@Override
			public void run()
			{
				_view.getTagListAdapter().setSharedUsers(allShares);

				//tagging started from the feed - add only the recently shared users
				//(users tagged before sharing stay tagged)
				if(_tagClickedFromFeed)
				{
		            _view.getTagListAdapter().addTaggedUsers(recentlyShared);
					// The flag is cleared so a later share refresh that did not start from the
					// add-people cell does not auto-tag anyone.
					_tagClickedFromFeed = false;
				}
			}
		});
		
		// This runnable is queued after the one above, so the title is chosen from the already
		// updated shared-users list.
		refreshTagViewList();
		_context.runOnUiThread(new Runnable() {
			
			@Override
			public void run()
			{
				if(_view != null && _view.getAddPostView() != null){
					_view.getAddPostView().refreshPostButtonEnableState();
				}
			}
		});
	}
	
	/**
	 * Redraws the tag list and picks its title. With at least one shared user, it prompts to pick
	 * people to tag; with none, it prompts to add people by sharing.
	 */
	private void refreshTagViewList()
	{		
		_context.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				_view.getTagListAdapter().notifyDataSetChanged();
				String title;
				if(_view.getTagListAdapter().getSharedUsers().size() > 0)
				{
					title = AndroidPlatformServices.localize("DF_SelectPeopleToTag");
				}
				else
				{
					title = AndroidPlatformServices.localize("DF_TagAddPeopleToShare");
				}
				_view.setTagViewTitle(title);
			}
		});
	}
	
	@Override
	protected void handleUploadStarted()
	{
        _context.runOnUiThread(new Runnable() {
			
			@Override
			public void run()
			{
                _view.showUploadingIndication();
			}
		});
	}
	
	@Override
	protected void handleUploadSucceed()
	{
        _context.runOnUiThread(new Runnable() {
			
			@Override
			public void run()
			{
                _view.hideUploadingIndication();
			}
		});
	}
	
	/**
	 * A failed upload hides the spinner and shows the same alert as handleAddPostFailed;
	 * handleAddPostFailed leaves the spinner alone.
	 */
	@Override
	protected void handleUploadFailed()
	{
        _context.runOnUiThread(new Runnable() {
			
			@Override
			public void run()
			{
                _view.hideUploadingIndication();
				AlertDialog.Builder builder = new AlertDialog.Builder(_context);
				builder.setMessage(AndroidPlatformServices.localize("DF_PostingFailed"));
				builder.setPositiveButton(AndroidPlatformServices.localize("OK"), null);
				AlertDialog dlg = builder.create();
				dlg.show();
			}
		});
	}

    @Override
    protected void handleAddPostFailed()
    {
        _context.runOnUiThread(new Runnable() {

            @Override
            public void run()
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(_context);
                builder.setMessage(AndroidPlatformServices.localize("DF_PostingFailed"));
                builder.setPositiveButton(AndroidPlatformServices.localize("OK"), null);
                AlertDialog dlg = builder.create();
                dlg.show();
            }
        });
    }

	/**
	 * Marks a selection as present, focuses the post body and recomputes highlighting; a one-point
	 * polygon lights the point button.
	 */
	@Override
	protected void handlePolygonUpdated()
	{
		super.handlePolygonUpdated();
		_polygonSelected = true;
		_view.requestAddPostBodyFocus();
		refreshAddPostViewButtonHighlighting();
		_view.requestAddPostBodyFocus();
	}
	
	/**
	 * A selection made on the canvas closes the tag popup and brings the feed back into view.
	 */
	@Override
	protected void handleSelectionChangedFromCanvas()
	{
		super.handleSelectionChangedFromCanvas();
		_view.hideTagView();
        _context.getDrawingView().showDrawingFeed();
	}
		
	//AddPostViewCallbacks:
	@Override
	public void onAddPostViewPostClick(DrawingFeedAddPostView addPostView)
	{
		// Tags are handed to the manager first, then the post is created from the body text.
		// Afterwards the tags, selection, preview polygon, focus and keyboard are all reset, and
		// the list is asked to scroll to the top on the next feed update.
		List<User> taggedUsers = _view.getTagListAdapter().getTaggedUsers();
		_manager.setTagList(taggedUsers);
		
		String body = addPostView.getPostBody();
		_manager.createNewPost(body);
		
		_polygonSelected = false;
		_waitingForShare = false;
		_view.hideTagView();
		_view.getTagListAdapter().setTaggedUsers(new ArrayList<User>());		
		refreshTagViewList();
		setPreviewPostPolygon(null);
		_view.clearAddPostBodyFocus();
        hideIntroView();
        hideKeyboard(_view);
        requestScrollToTopOnFeedUpdate();
	}
	
	@Override
	public void onAddPostViewCancelClick(DrawingFeedAddPostView addPostView)
	{
		// Unlike posting, cancelling clears the manager's create-post data and also cancels any
		// active selection tool.
		_manager.clearCreatePostData(true);
		_polygonSelected = false;
		_waitingForShare = false;
		_view.hideTagView();
		_view.getTagListAdapter().setTaggedUsers(new ArrayList<User>());		
		refreshTagViewList();
		setPreviewPostPolygon(null);
		cancelTools();
		_view.clearAddPostBodyFocus();
		hideKeyboard(_view);
	}
	
	@Override
	public void onAddPostViewSelectRectClick(DrawingFeedAddPostView addPostView)
	{
		// The button acts as a toggle: if it is highlighted, the tool is cancelled, and otherwise
		// the rect tool starts. Either way the preview polygon and the manager's polygon are
		// cleared so a new selection starts from nothing.
		if(addPostView.isSelectRectButtonHighlighted())
		{
			cancelTools();
		}
		else
		{
			hideKeyboard(_view);
			_context.setTool(Tools.VT_TOOL_SELECT_RECT);
		}
		setPreviewPostPolygon(null);
		_manager.clearPolygon();
		refreshAddPostViewButtonHighlighting();
	}
	
	@Override
	public void onAddPostViewSelectPointClick(DrawingFeedAddPostView addPostView)
	{
		// This is the same toggle as the rect button, but it uses the point-selection tool.
		if(addPostView.isSelectPointButtonHighlighted())
		{
			cancelTools();
		}
		else
		{
			hideKeyboard(_view);
			_context.setTool(Tools.VT_TOOL_SELECT_POINT);
		}
		setPreviewPostPolygon(null);
		_manager.clearPolygon();		
		refreshAddPostViewButtonHighlighting();
	}
	
	@Override
	public void onAddPostViewAttachImageClick(DrawingFeedAddPostView addPostView)
	{
		
		hideKeyboard(_view);
        int numOfAttachments = _manager.getNumOfUploadedImages();
        // The limit of three matches the three preview slots. With 3 uploaded images an alert
        // formatted with 3 is shown, and with 2 the image picker is opened. The intro is hidden in
        // both cases.
        if (numOfAttachments >= 3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_context);
            builder.setMessage(String.format(AndroidPlatformServices.localize("DF_LimitManyAttachments"), 3));
            builder.setPositiveButton(AndroidPlatformServices.localize("OK"), null);
            AlertDialog dlg = builder.create();
            dlg.show();
        } else {
            requestUserImage();
        }

        hideIntroView();
	}
	
	@Override
	public void onAddPostViewTagClick(DrawingFeedAddPostView addPostView)
	{
		toggleTagView();
	}
	
	@Override
	public void onAddPostViewBodyFocusChanged(DrawingFeedAddPostView addPostView, boolean hasFocus)
	{
		if(hasFocus)
		{
			_context.hideLayersMenu();
            hideIntroView();
		}
	}
	// End of AddPostViewCallbacks.	
	
	public void onShareClicked()
	{
		_context.drawingFeedshareClicked();
	}
	
	@Override
	public void onAddPeopleClick()
	{
		// Starts the share flow and flags it, so handleRefreshShares tags the users this share
		// adds.
		_context.drawingFeedshareClicked();
		_tagClickedFromFeed = true;
	}
	
	@Override
	public void drawingFeedShown()
	{
	}

	@Override
	public void drawingFeedHidden(boolean showToolbar)
	{
        super.drawingFeedHidden(showToolbar);
			// Hiding the feed also closes the settings panel and deselects the settings button.
			_view.hideDrawingFeedSettingsView();
	}

	//LargeDeviceDrawingFeedViewCallback implemented methods:
	@Override
	public void onDrawingFeedSettingsClick()
	{
		_view.toggleDrawingFeedSettingsView();		
	}

	@Override
	public void toggleTagView()
	{
		_view.toggleTagView();
		
		// The keyboard is hidden only when the popup has just opened.
		if(_view.isTagViewVisible())
		{
			hideKeyboard(_view);			
		}
		
		refreshAddPostViewButtonHighlighting();
	}

	/**
	 * Recomputes the four add-post highlights from the current state. With a selected polygon, one
	 * point lights point and more than one lights rect, while zero points light neither. An active
	 * point or rect tool also lights its button. Tag lights while the popup is open or anyone is
	 * tagged, so a four-point polygon with no tool and no tags gives rect only. attachImg is never
	 * set true here, so each call passes false for the attach-image highlight.
	 */
	private void refreshAddPostViewButtonHighlighting()
	{
		boolean point = false;
		boolean rect = false;
		boolean tag = false;
		boolean attachImg = false;

		if(_polygonSelected)
		{		
			Post previewPost = _manager.getPreviewPost();
			Point3D[] polygon = previewPost.getPolygon();
			if(polygon.length == 1)
			{
				point = true;
			}
			else if(polygon.length > 1)
			{
				rect = true;
			}				
		}			
		
		if(_context.currentToolId() == Tools.VT_TOOL_SELECT_POINT)
		{
			point = true;
		}
		else if(_context.currentToolId() == Tools.VT_TOOL_SELECT_RECT)
		{
			rect = true;
		}
		
		if(_view.isTagViewVisible() || _view.getTagListAdapter().getTaggedUsers().size() > 0)
		{
			tag = true;
		}
		
		_view.setAddPostViewButtonsHighlighting(rect, point, tag, attachImg);
	}	
	
	@Override
	protected void showIntroView()
	{
		_view.showIntroView();
	}
	
	@Override
	protected void hideIntroView()
	{
		_view.hideIntroView();
	}

    @Override
    public void setWaitForShare(boolean wait)
    {
        _waitingForShare = wait;
        _context.runOnUiThread(new Runnable() {

            @Override
            public void run()
            {
                if(_view != null && _view.getAddPostView() != null){
                    _view.getAddPostView().refreshPostButtonEnableState();
                }
            }
        });
    }

    @Override
    public boolean isPostWaitingForShare()
    {
        return _waitingForShare;
    }

	/**
	 * The width is in pixels and is 0 until the view has been laid out.
	 */
	@Override
	public int getDrawingFeedviewWidth()
	{
		return _view.getWidth();
	}

}
