/*
 * Runs the drawing feed on small screens: a feed view is added over the drawing, and posts are
 * written in a separate add-post activity. The draft text and tagged users stay in this controller
 * between launches of that activity. onAddPostActivityFinish gets them back and, by result code,
 * submits the post, discards it, or hides the feed so the user can pick a rectangle, point or
 * image on the drawing. When handlePolygonUpdated or handleImageAttached reports the pick, the
 * feed reappears and the activity is launched again with the saved draft. Upload progress and
 * failures are shown on the UI thread.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.drawing.tools.Tools;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.User;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.util.ArrayList;

public class SmallScreenDrawingFeedViewController extends DrawingFeedViewController implements SmallScreenDrawingFeedView.SmallDeviceDrawingFeedViewCallback{
		
	protected SmallScreenDrawingFeedView _view;
	/**
	 * Draft post text kept while the add-post activity is closed for a pick on the drawing; it is
	 * reset to empty once the post is submitted or cancelled.
	 */
	protected String _tempPostBody = "";	
	/**
	 * Users tagged in the draft. After onAddPostActivityFinish this holds the same list object the
	 * activity handed back, so the clear() calls in addPost and cancelPost empty that object.
	 */
	protected ArrayList<User> _taggedUsers = new ArrayList<User>();	
	
	public SmallScreenDrawingFeedViewController(DrawingActivity context, ViewGroup parent){
		super(context, parent);
	}
	
	@Override
	protected void initViews(){
		super.initViews();
		
		//-------- init controls --------
		_view = new SmallScreenDrawingFeedView(_context);
		
		_threadsList = _view.getDrawingFeedThreadsList();
		DrawingFeedPostAdapter postAdapter = new DrawingFeedPostAdapter(_context, 
													new ArrayList<>(), 
													this);
		_threadsList.setAdapter(postAdapter);
		
		boolean showResolved = _manager.isShowResolvedPosts();
		_view.setSettings(_manager.getViewMode(), showResolved);
		
		// -1 for both sizes is MATCH_PARENT, so the feed covers the whole parent.
		_parent.addView(_view,new RelativeLayout.LayoutParams(-1, -1));
		
	}
	
	@Override
	protected void setCallbacks(){
		super.setCallbacks();
		
		// Uses _view, so this must run after initViews has created it.
		_view.setCallback(this);
		_view.setDrawingFeedSettingsCallback(this);
	}
	
	@Override
	public void drawingFeedHidden(boolean showToolbar){
		super.drawingFeedHidden(showToolbar);
		if (showToolbar)
			_context.getDrawingView().showToolbarView(true);
		_view.hideDrawingFeedSettingsView();
		
		// Sets the view back to visible in case a pick request left it invisible.
		_view.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void drawingFeedShown(){
		super.drawingFeedShown();

		if (!_context.viewerRenderingIn3D())
			_context.setDefaultTool();
		
		_context.getDrawingView().getToolbarView().resetToolbars(false);
		_context.getDrawingView().hideToolbarView(true);
	}
	
	
	/*****************************************************************************
	 * 
	 * Interface Callbacks
	 * 
	 *****************************************************************************/	 
	
	public void onAddPostActivityFinish(int resultCode, String tempPostData, ArrayList<User> taggedUsers){
		// Stored before the switch so the draft survives codes 100 to 102, which close the
		// activity only for a pick and later launch it again with these values.
		_tempPostBody = tempPostData;
		_taggedUsers = taggedUsers;
		
		switch (resultCode) {
		case Activity.RESULT_OK:
			addPost();
			requestScrollToTopOnFeedUpdate();
			break;
		case Activity.RESULT_CANCELED:
			cancelPost();
			break;
		// restart point / rect / image post
		case 100:
			// Result code 100 asks for a rectangle again, 101 for a point and 102 for an image;
			// each one hides the feed until the pick is reported.
			requestUserRect();
			break;
		case 101:
			requestUserPoint();
			break;
		case 102:
			requestUserImage();
			break;
		default:
			break;
		}
	}
	
	//Post related functions
	//=========================================
	
	private void addPost(){
		_manager.setTagList(_taggedUsers);		
		_manager.createNewPost(_tempPostBody);
		_tempPostBody = "";
		_taggedUsers.clear();

		// Drops the preview polygon so no picked area stays highlighted after the post is sent.
		setPreviewPostPolygon(null);
	}
	
	private void cancelPost(){
		_manager.clearCreatePostData(true);
		_tempPostBody = "";
		_taggedUsers.clear();
		
		setPreviewPostPolygon(null);
	}
	
	
	//Request user actions
	//=========================================
	
	
	@Override
	protected void requestUserImage(){
		// Hidden before the base request so the drawing can be reached; handleImageAttached shows
		// it again.
		_view.setVisibility(View.INVISIBLE);
		super.requestUserImage();
	}
	
	private void requestUserPoint(){
		_view.setVisibility(View.INVISIBLE);
		// The select-point tool takes the next touch on the drawing, and the result comes back
		// through handlePolygonUpdated.
		_context.setTool(Tools.VT_TOOL_SELECT_POINT);
	}
	
	private void requestUserRect(){
		_view.setVisibility(View.INVISIBLE);
		_context.setTool(Tools.VT_TOOL_SELECT_RECT);
	}

	
	
	//Handle user actions
	//=========================================
	
	@Override
	protected void handlePolygonUpdated(){
		super.handlePolygonUpdated();
		_view.setVisibility(View.VISIBLE);
		// Passing true tells the activity to rebuild the draft and highlight the picked area.
		showAddPostActivity(true);
	}
	
	@Override
	protected void handleImageAttached(){
		super.handleImageAttached();
		_view.setVisibility(View.VISIBLE);
		showAddPostActivity(true);
	}
	
	@Override
	protected void handleUploadStarted(){
	
		// Upload callbacks may arrive off the UI thread, and Android views must only be changed on
		// it, so the change is posted there.
		_context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				_view.showUploadingBar();
			}
		});
	}
	
	@Override
	protected void handleUploadSucceed(){
		_context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				_view.hideUploadingBar();
			}
		});
	}
	
	@Override
	protected void handleUploadFailed(){
		_context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				_view.hideUploadingBar();
				AlertDialog.Builder builder = new AlertDialog.Builder(_context);
				builder.setMessage(AndroidPlatformServices.localize("DF_PostingFailed"));
				builder.setPositiveButton(AndroidPlatformServices.localize("OK"), null);
				
				AlertDialog dlg = builder.create();
				dlg.show();
				
				
			}
		});
	}
	
	@Override
	protected void handleAddPostFailed(){
		_context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(_context);
				builder.setMessage(AndroidPlatformServices.localize("DF_PostingFailed"));
				builder.setPositiveButton(AndroidPlatformServices.localize("OK"), null);
				
				AlertDialog dlg = builder.create();
				dlg.show();
				
			}
		});
	}
	

	
	/*****************************************************************************
	 * 
	 * Callbacks from the custom views
	 * 
	 *****************************************************************************/
		
		/**
		 * User clicked on the settings button
		 */
		@Override
		public void onDrawingFeedSettingsClick() {
			_view.toggleDrawingFeedSettingsView();
		}
		
		/**
		 * User clicked on the "add post" button
		 */
		@Override
		public void onAddNewPostClick(){
			showAddPostActivity(false);
		}
		
		public void setTempPostData(String tempPostData){
			_tempPostBody = tempPostData;
		}
		
		/**
		 * restorePostData is sent as showPolygonHighlighting: onAddNewPostClick passes false for a
		 * fresh post, and the pick handlers pass true.
		 */
		private void showAddPostActivity(boolean restorePostData){
			Intent addPostIntent = new Intent(_context, SmallScreenDrawingFeedAddPostActivity.class);

			//fill in the data of an entry
			addPostIntent.putExtra("entryData", _context.entryData());
			//fill in the data of the temporary post
			addPostIntent.putExtra("tempPostData", _tempPostBody);
			//tell the activity to rebuild the temp data of the last post
			addPostIntent.putExtra("showPolygonHighlighting", restorePostData);
			//2D/3D status
			addPostIntent.putExtra("renderingIn3D", _context.viewerRenderingIn3D());
			
			boolean canShare = NAndroidAppManager.getInstance().canShareDrawing(_context.entryData());
			addPostIntent.putExtra("canShare", canShare);
			
			// Tagged users are put in as a parcelable list so the activity can show them again.
			addPostIntent.putParcelableArrayListExtra("taggedUsers", _taggedUsers);

			NAndroidAppManager.getInstance().startActivity(addPostIntent, false, 12000);
		}
		
		
	/*****************************************************************************
	 * 
	 * Intro View
	 * 
	 *****************************************************************************/

	@Override
	protected void showIntroView() {
		_view.showIntoView();
	}

	@Override
	protected void hideIntroView() {
		_view.hideIntroView();
	}
	
	
	@Override
	public int getDrawingFeedviewWidth(){
		// Reads the laid-out width, which is 0 until the view has been measured.
		return _view.getWidth();
	}

}
