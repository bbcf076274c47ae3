/*
 * Abstract controller that connects the drawing feed manager to the on-screen thread list. The
 * constructor builds the views through subclass hooks and then registers itself as a manager
 * listener. Incoming event type strings are routed to overridable handlers, and thread-row
 * callbacks (reply, cancel, resolve, reopen, focus) become manager calls. Reloads read posts and
 * shared users on the calling thread, then hand results to the list adapter through runOnUiThread.
 * Subclasses must assign _threadsList with a DrawingFeedPostAdapter before any reload, and
 * drawingClosing undoes the listener registration and clears the image cache.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.drawing.tools.Tools;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.Point3D;
import com.evrinex.autocadws.platform.entries.Post;
import com.evrinex.autocadws.platform.entries.User;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.drawingfeed.AndroidDrawingFeedManager;
import com.evrinex.autocadws.platform.services.drawingfeed.DrawingFeedEvent;
import com.evrinex.autocadws.platform.services.drawingfeed.DrawingFeedListener;
import com.evrinex.autocadws.platform.services.drawingfeed.ViewMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers the smoothScrollToPosition call, which scrollTo only reaches after
 * checking the platform version.
 */
@SuppressLint("NewApi")
public abstract class DrawingFeedViewController implements DrawingFeedListener,
														   DrawingFeedPost.DrawingFeedThreadCallback,
														   DrawingFeedSettingsView.DrawingFeedSettingsCallback,
														   AddPostController{
	// Reference to manager
	protected AndroidDrawingFeedManager _manager;

	protected DrawingActivity _context;
	// Thread list view
	protected ListView _threadsList;
	
	// View which contains the feed view
	protected ViewGroup _parent;
	
	// Current selected thread
	protected DrawingFeedPost _selectedThread;
	
	// Post showing the current polygon selection
	protected Post _previewPost;
	
	/**
	 * Created in the constructor and cleared in drawingClosing; the controller owns its lifetime.
	 */
	private DrawableManager drawableManager;
	
	/**
	 * Delegates to the drawable manager, which receives the image view and progress bar so it can
	 * fill the view and show progress.
	 */
	public void fetchDrawableOnThread(final String urlString, 
										   final ImageView imageView,
										   final ProgressBar progressBar) {
		drawableManager.fetchDrawableOnThread(urlString, imageView, progressBar);
	}
	
	/** Constructor */
	public DrawingFeedViewController(DrawingActivity context, ViewGroup parent){
		_context = context;
		drawableManager = new DrawableManager(context);
		
		// Retrieve manager reference
		_manager = AndroidDrawingFeedManager.getInstance();
		_selectedThread = null;
		
		// Starts as an empty Post; setPreviewPostPolygon later replaces its polygon, and
		// getPreviewPost returns this same instance.
		_previewPost = new Post();
		
		_parent = parent;
		
		// These hooks run inside the superclass constructor, so subclass overrides execute before
		// the subclass's own field initializers and constructor body.
		initViews();
		setCallbacks();
		
		// Registered only after the views and callbacks are set up; drawingClosing removes the
		// registration.
		_manager.addDrawingFeedListener(this);
		_scrollToTopOnFeedUpdated = false;
	}
	
	protected void initViews(){}
	protected void setCallbacks(){}
	
	/** Reload drawing feed posts and set them to the thread list view **/
	private void reloadPosts() {
		List<Post> posts = _manager.getParentPosts(true);
		
		// The emptiness test runs before the resolved filter, so the intro view shows only when
		// there are no parent posts at all; if every post is resolved and hidden, the intro stays
		// hidden and the list is empty.
		if (posts.size() == 0) {
			_context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					showIntroView();
				}
				
			});
			
		} else {
			_context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					hideIntroView();
				}
				
			});
		}
		
		boolean showResolved = _manager.isShowResolvedPosts();
		// With resolved posts hidden, only posts whose status equals "open" survive; statuses
		// open, closed, open give a two-post list.
		if (!showResolved){
			List<Post> filteredList = new ArrayList<Post>();
			for (Post p : posts){
				if (p.getPostStatus().equals("open")){
					filteredList.add(p);
				}
			}
			
			posts = filteredList;
		}
		
		// A final reference is needed because the anonymous Runnable captures it.
		final List<Post> sortedParentPosts = posts;
		
		// Read on the calling thread; the cast fails unless a subclass installed a
		// DrawingFeedPostAdapter.
		final DrawingFeedPostAdapter postAdapter = (DrawingFeedPostAdapter) _threadsList.getAdapter();
		_context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				postAdapter.setPosts(sortedParentPosts);

				// An empty id means nothing is pending, and a post that is already selected is
				// skipped; the pending id is cleared only when the post is found in the list, so
				// it stays pending for a later reload.
				String postIdToOpen = NAndroidAppManager.getInstance().getPostIdToOpen(_manager.getDrawingPrimaryVersionId());
				if (!postIdToOpen.equals("") && !postIdToOpen.equals(_manager.getSelectedPostId())){
					_manager.selectPostFromFeed(postIdToOpen);
					boolean postFound = selectPostInView(false);
					// Reset the last opened post id
                    if (postFound) {
                        NAndroidAppManager.getInstance().clearDrawingFeedPostIdToOpen();
                    }
				}
			}
		});
	}
	
	/** Set the shared users in the listview **/
	private void reloadSharedUsers(){
		final List<User> sharedUsers = _manager.getSharedUsers();
		
		// Placeholder entry with id "addPeople", put at index 0 so it is the first user handed to
		// updateSharedUsers.
		User addPeople = new User("addPeople", "", "");
		sharedUsers.add(0, addPeople);
		
		_context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				updateSharedUsers(sharedUsers);
			}
		});
	}
	
	/** Reload all the posts and shared users in the drawing feed **/
	public void reloadDrawingFeed(){
		reloadPosts();
		reloadSharedUsers();
	}
	
	/** Called to update the list of share users in the view **/
	public void updateSharedUsers(List<User> sharedUsers){}
	
	
	@Override
	public void handleDrawingFeedEvent(DrawingFeedEvent event){	
		// Unknown event types are silently ignored. After a feed update, scrollToTop is posted
		// after the setPosts runnable from reloadPosts, so the jump to row 0 happens on the
		// refreshed list; the flag is consumed once.
		if (event.getEventType().equals("DRAWING_FEED_UPDATED")){
			reloadDrawingFeed();
			if (_scrollToTopOnFeedUpdated){
				scrollToTop();
				_scrollToTopOnFeedUpdated = false;
			}
		} else if (event.getEventType().equals("DRAWING_FEED_SELECTION_CHANGED_FROM_CANVAS")){
			handleSelectionChangedFromCanvas();
		} else if (event.getEventType().equals("DRAWING_FEED_SELECTION_CHANGED_FROM_FEED")){
			handleSelectionChangedFromFeed();
		} else if (event.getEventType().equals("DRAWING_FEED_POLYGON_UPDATED")){
			handlePolygonUpdated();
		} else if (event.getEventType().equals("DRAWING_FEED_REFRESH_SHARES")){
			handleRefreshShares();
		} else if (event.getEventType().equals("DRAWING_FEED_POST_IMAGE_ATTACHED")){
			handleImageAttached();
		} else if (event.getEventType().equals("DRAWING_FEED_POST_UPLOAD_STARTED")) {
			handleUploadStarted();
		} else if (event.getEventType().equals("DRAWING_FEED_POST_UPLOAD_SUCCEED")) {
			handleUploadSucceed();
		} else if (event.getEventType().equals("DRAWING_FEED_POST_UPLOAD_FAILED")) {
			handleUploadFailed();
		} else if (event.getEventType().equals("DRAWING_FEED_ADD_POST_SUCCEED")) {
			handleAddPostSucceed();
		} else if (event.getEventType().equals("DRAWING_FEED_ADD_POST_FAILED")) {
			handleAddPostFailed();
		} else if (event.getEventType().equals("DRAWING_FEED_VIEW_RESOLVED_CHANGED")){
			handleViewResolvedChanged();
		}
	}
	/**
	 * No-op hooks for subclasses to override.
	 */
	protected void handleUploadStarted() {}
	protected void handleUploadSucceed() {}
	protected void handleUploadFailed() {}
	protected void handleAddPostSucceed() {}
	protected void handleAddPostFailed() {}
	protected void handleImageAttached() {}
	protected void handleRefreshShares() {}
	protected void handlePolygonUpdated(){		
		// Copies the manager's preview polygon into the local preview post, which also triggers a
		// canvas redraw.
		setPreviewPostPolygon(_manager.getPreviewPost().getPolygon());
	}
	
	protected void handleSelectionChangedFromCanvas(){
		// A selection from the canvas jumps straight to the row; one from the feed animates
		// instead.
		selectPostInView(true);
	}
	protected void handleSelectionChangedFromFeed(){
		selectPostInView(false);
	}
	protected void handleViewResolvedChanged(){
		reloadDrawingFeed();
	}
	
	@Override
	public void onDrawingFeedThreadClick(DrawingFeedPost threadView){
		// Each row's tag holds the Post it displays.
		Post selectedPost = (Post)threadView.getTag();
		
		_manager.selectPostFromFeed(selectedPost.getPostId());
	}
	
	/**
	 * Three cases: a draft reply on an open post shows the field and its buttons; an open post
	 * with replies shows only the field; otherwise both are hidden, so any resolved post hides
	 * everything.
	 */
	private void resetPostViewNewReplyLayout(DrawingFeedPost postView, boolean isResolved){
		if (postView.getNewReplyBody().length() > 0 && !isResolved ){
			postView.setNewReplyLayoutVisible(true);
			postView.setNewReplyButtonsLayoutVisible(true);
		} else if (postView.hasReplies() && !isResolved){
			postView.setNewReplyLayoutVisible(true);
			postView.setNewReplyButtonsLayoutVisible(false);
		}else {
			postView.setNewReplyLayoutVisible(false);
			postView.setNewReplyButtonsLayoutVisible(false);
		}
	}
	
	@Override
	public void onDrawingFeedThreadReplyPostClick(DrawingFeedPost threadView){
		if (canReplyOffline(threadView)){
			Post post = (Post)threadView.getTag();
			
			// The reply is created with the tagged post's id as its parent, after which the draft
			// and focus are cleared.
			_manager.createNewPost(threadView.getNewReplyBody(), post.getPostId());
			threadView.setNewReplyBody("");
			threadView.setNewReplyBodyFocus(false);
			
			boolean isResolved = post.getPostStatus().equals("closed");
			resetPostViewNewReplyLayout(threadView,isResolved);
			
			DrawingFeedPostAdapter adapter = (DrawingFeedPostAdapter)_threadsList.getAdapter();
			// Reset the post whose edittext we want to show focus for
			adapter.setFocusedReplyEditTextPostId("");
			
			hideKeyboard(threadView);
			
			// Sets the flag so the next DRAWING_FEED_UPDATED reload scrolls to the top.
			requestScrollToTopOnFeedUpdate();
		}
	}
	
	@Override
	public void onDrawingFeedThreadReplyCancelClick(DrawingFeedPost threadView){
		threadView.setNewReplyBody("");
		threadView.setNewReplyBodyFocus(false);
		
		Post post = (Post)threadView.getTag();
		boolean isResolved = post.getPostStatus().equals("closed");
		resetPostViewNewReplyLayout(threadView,isResolved);
		
		DrawingFeedPostAdapter adapter = (DrawingFeedPostAdapter)_threadsList.getAdapter();
		// Reset the post whose edittext we want to show focus for
		adapter.setFocusedReplyEditTextPostId("");
		
		hideKeyboard(threadView);
	}
	
	@Override
	public void onDrawingFeedThreadResolveClick(DrawingFeedPost threadView){
		Post post = (Post)threadView.getTag();

		if (post.getPostId().equals(_manager.getSelectedPostId())){
			boolean showResolved = _manager.isShowResolvedPosts();
			// When the selected post is resolved while resolved posts are hidden, the selection is
			// cleared with an empty id first, since the post will drop out of the list.
			if (!showResolved){
				_manager.selectPostFromFeed("");
			}
		}
		
		_manager.resolvePost(post.getPostId());

		// Scroll to top is requested only when resolved posts stay visible.
		if (_manager.isShowResolvedPosts()){
			requestScrollToTopOnFeedUpdate();
		}
	}
	
	@Override
	public void onDrawingFeedThreadReopenClick(DrawingFeedPost threadView){
		Post post = (Post)threadView.getTag();
		_manager.reopenPost(post.getPostId());
	}
	
	@Override
	public void onDrawingFeedThreadReplyClick(DrawingFeedPost threadView){
		if (canReplyOffline(threadView)){
			threadView.setNewReplyLayoutVisible(true);
			threadView.setNewReplyBodyFocus(true);
			showKeyboard(threadView.getNewReplyBodyEditText());
		}
	}
	
	@Override
	public void onDrawingFeedNewReplyBodyFocus(DrawingFeedPost threadView){
		_context.hideLayersMenu();
		
		// Only the rows currently attached to the list are reset; offscreen rows rely on the
		// adapter's focused post id when they are rebound.
		for (int i=0;i<_threadsList.getChildCount();i++){
			DrawingFeedPost currPostView = (DrawingFeedPost)_threadsList.getChildAt(i);
			Post post = (Post)currPostView.getTag();
			boolean isResolved = post.getPostStatus().equals("closed");
			if (currPostView != threadView){
				resetPostViewNewReplyLayout(currPostView, isResolved);
			}
		}
		
		Post post = (Post)threadView.getTag();
		DrawingFeedPostAdapter adapter = (DrawingFeedPostAdapter)_threadsList.getAdapter();
		adapter.setFocusedReplyEditTextPostId(post.getPostId());
		
		threadView.setNewReplyButtonsLayoutVisible(true);
	}
	
	@Override
	public void onDrawingFeedNewReplyBodyChanged(DrawingFeedPost threadView){
		// Enable/disable Post button depending on whether string is not empty/
		// empty
		threadView.setNewReplyPostEnabled(threadView.getNewReplyBody().length() > 0);
	}
	
	@Override
	public void onViewModeSelected(ViewMode viewMode){
		_manager.setViewMode(viewMode);
	}
	
	@Override
	public void onShowResolvedCheckedChanged(boolean checked){
		_manager.setShowResolvedPosts(checked);
	}
	
	public void toggleTagView(){}
	
	/** called when the feed view is being hidden **/
	public void drawingFeedHidden(boolean permanently){
		// Cancels any active selection tool before hiding the keyboard that belongs to the thread
		// list's window.
		cancelTools();
		hideKeyboard(_threadsList);
	}
	
	/** called when the feed view is being shown **/
	public void drawingFeedShown(){}

	/** Cancel tools **/
	protected void cancelTools(){
		// Only the rectangle and point selection tools are cancelled; any other tool stays active.
		if(_context.currentToolId() == Tools.VT_TOOL_SELECT_RECT || _context.currentToolId() == Tools.VT_TOOL_SELECT_POINT){
			_context.cancelTool();
		}
	}
	
	protected abstract void showIntroView();
	protected abstract void hideIntroView();

	public abstract int getDrawingFeedviewWidth();
	
	protected void setPreviewPostPolygon(Point3D[] polygon){
		_previewPost.setPolygon(polygon);
		_context.refreshDrawingFeedCanvasView();
	}
	
	/**
	 * Refreshes the adapter, then searches linearly for the selected id. It returns true as soon
	 * as a match is found, though the scroll runs later on the UI thread. For a match at index 3,
	 * a canvas selection puts row 3 at the top edge, while a feed selection smooth-scrolls to it.
	 */
	protected boolean selectPostInView(Boolean selectedFromCanvas){
		String selectedPostId = _manager.getSelectedPostId();
		
		final DrawingFeedPostAdapter adapter = (DrawingFeedPostAdapter)_threadsList.getAdapter();
		adapter.notifyDataSetChanged();
		for (int i=0;i<adapter.getCount();i++){
			Post post = (Post)adapter.getItem(i);
			if (post.getPostId().equals(selectedPostId)){
				final int pos = i;
				_context.runOnUiThread(new Runnable() {
					
					@SuppressLint("NewApi")
					@Override
					public void run() {
						if ( selectedFromCanvas ){
							_threadsList.setSelectionFromTop(pos, 0);	
						} else {
							scrollTo(pos);
						}
					}
				});
				return true;
			}
		}
		return false;
	}
	
	private void scrollToTop(){
		_context.runOnUiThread(new Runnable() {
			
			public void run() {
				_threadsList.setSelection(0);
			}
		});
	}
	
	private void scrollTo(int pos){
		scrollTo(pos, true);
	}
	
	@SuppressLint("NewApi")
	private void scrollTo(int pos, boolean animated){
		// smoothScrollToPosition was added in API level 8 (Froyo); older platforms fall back to an
		// immediate setSelection.
		if (animated && Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO){
			_threadsList.smoothScrollToPosition(pos);
		} else {
			_threadsList.setSelection(pos);
		}
	}
	
	@Override
	public Post getPreviewPost(){
		return _previewPost;
	}
	
	protected void hideKeyboard(View view){
		InputMethodManager imm = (InputMethodManager)_context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 asks for the keyboard to be hidden unconditionally for the given view's window.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	protected void showKeyboard(View view){
		InputMethodManager mgr = (InputMethodManager) _context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT requests the keyboard without forcing it, so the system may decline.
		mgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}
	
	protected void requestUserImage(){
		// The image-selection tool is set before either picker opens. Devices with a camera get
		// the pick dialog; others go straight to the gallery.
		_context.setTool(Tools.VT_TOOL_SELECT_IMAGE);
		PackageManager pm = _context.getPackageManager();
		boolean hasCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
		if (hasCamera){
			_context.showPickImageDialog();
		} else {
			_context.getImageFromGallery();
		}
	}

	protected boolean canReplyOffline(DrawingFeedPost threadView){	
		Post post = (Post)threadView.getTag();
		boolean ret = true;
		// Blocks the action only in offline mode for a post whose number is 0, showing a localized
		// message and returning false.
		if (NAndroidAppManager.getInstance().offlineMode() 
				&& post.getPostNumber() == 0) {
			
			NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
			ret = false;
		}

		return ret;
	}
	
	public void setWaitForShare(boolean waitForShare) {}

	/* 
	 * Scrolls the feed to top after the next feed reload.*/
	
	private boolean _scrollToTopOnFeedUpdated;
	/**
	 * Only sets the flag; handleDrawingFeedEvent performs the scroll and resets it.
	 */
	protected void requestScrollToTopOnFeedUpdate(){
		_scrollToTopOnFeedUpdated = true;
	}
	public void drawingClosing(){
		// Unregisters from the singleton manager so it stops delivering events to this controller,
		// then clears the cached drawables.
		_manager.removeDrawingFeedListener(this);
		drawableManager.clear();
	}
}
