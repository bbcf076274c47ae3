/*
 * Feeds a list view with one DrawingFeedPost row per Post, filling in author, body, number,
 * resolve state, up to three attachment thumbnails, tagged names, a formatted date and the post's
 * replies. Rows are recycled. Before a reused row is rebound, the reply text typed into it is
 * saved under the old post's id. After binding, the text saved for the new post, or an empty
 * string, is put back. getView then chooses the reply area's visibility and focus from four
 * inputs: that text, the focused post id set from outside, whether replies exist, and whether the
 * post is closed. clearTempState drops every saved draft.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.app.web.WebActivity;
import com.evrinex.autocadws.platform.entries.Post;
import com.evrinex.autocadws.platform.entries.PostAttachment;
import com.evrinex.autocadws.platform.entries.User;
import com.evrinex.autocadws.platform.services.drawingfeed.AndroidDrawingFeedManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ParserError")
public class DrawingFeedPostAdapter extends BaseAdapter {

	private DrawingActivity _context;
	private AndroidDrawingFeedManager _manager;
	private List<Post> _posts;
	private DrawingFeedPost.DrawingFeedThreadCallback _callback;
	/**
	 * Id of the post whose reply box should take focus; the empty string means no box is focused,
	 * and getView checks for it before comparing ids.
	 */
	private String _focusedReplyEditTextPostId;
	/**
	 * Unsent reply text per post id, kept across row recycling; entries stay until clearTempState,
	 * even when setPosts replaces the list.
	 */
	private HashMap<String, DrawingFeedThreadTempState> _tempStateMap;
	
	public DrawingFeedPostAdapter(DrawingActivity context, List<Post>posts, DrawingFeedPost.DrawingFeedThreadCallback callback){
		_context = context;
		_callback = callback;
		_posts = posts;
		init();
	}
	
	private void init()
	{
		_manager = AndroidDrawingFeedManager.getInstance();
		_tempStateMap = new HashMap<String, DrawingFeedPostAdapter.DrawingFeedThreadTempState>();
		_focusedReplyEditTextPostId = "";
	}

	public void clearTempState()
	{
		_tempStateMap.clear();
	}
	
	
	@Override
	public int getCount() {
		return _posts.size();
	}
	
	/**
	 * Only the list reference changes and attached views are asked to rebind; saved drafts remain
	 * keyed by post id, so they reappear for the same posts.
	 */
	public void setPosts(List<Post>posts){
		_posts = posts;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return _posts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so an id follows the slot rather than the post when posts are
		// inserted or removed.
		return position;
	}
	
	/**
	 * Tapping an attachment opens its full image URL, not the thumbnail, in WebActivity; while the
	 * app manager reports offline mode the tap does nothing.
	 */
	private void setImageListener(ImageView imageView, final String url){
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(!NAndroidAppManager.getInstance().offlineMode())
				{
					Intent intent = new Intent(_context, WebActivity.class);
					intent.putExtra(WebActivity.URL_EXTRA, url);
					_context.startActivity(intent);
				}
				
			}
		});
	}
	
	private void setViewData(DrawingFeedPost v, Post post)
	{
		v.setAuthor(post.getAuthor());
		v.setPostBody(post.getBody());
		
		// Produces the plain decimal number, e.g. post 7 shows as "7".
		v.setPostNumber(String.format("%s", Integer.toString(post.getPostNumber())));
		
		// A status of exactly "closed" shows the reopen state and the resolved label and hides the
		// reply button; any other status string gets the resolve state with the label hidden and
		// the button shown.
		if(post.getPostStatus().equals("closed"))
		{
			v.setResolveButtonState(DrawingFeedPost.RESOLVE_BUTTON_STATE_REOPEN);
			v.setResolvedLabelVisibility(true);
			v.setReplyButtonGone(true);
		}
		else
		{
			v.setResolveButtonState(DrawingFeedPost.RESOLVE_BUTTON_STATE_RESOLVE);
			v.setResolvedLabelVisibility(false);
			v.setReplyButtonGone(false);
		}
		
		PostAttachment[] attachments = post.getAttachments();
		
		if(attachments != null && attachments.length > 0)
		{
			v.getImagesView().setVisibility(View.VISIBLE);
			
			// Each slot's tag is reset to the current thumbnail URL and its image is cleared, so a
			// recycled row keeps no picture or URL from its previous post; the slot stays
			// invisible with its spinner shown while fetchDrawableOnThread is handed the view and
			// progress bar.
			String image1Url = attachments[0].getThumbnailUrl();
			
			v.getImageView1().setTag(image1Url);
			v.getImageView1().setImageDrawable(null);
			v.getImage1ProgressBar().setVisibility(View.VISIBLE);
			v.getImageView1().setVisibility(View.INVISIBLE);
			_context.getDrawingFeedController().fetchDrawableOnThread(image1Url, v.getImageView1(), v.getImage1ProgressBar());
				
			setImageListener(v.getImageView1(), attachments[0].getImageUrl());

			// Slot one always gets full height because at least one attachment exists; slots two
			// and three collapse to height 0 when absent, e.g. two attachments give MATCH_PARENT,
			// MATCH_PARENT, 0.
			ViewGroup.LayoutParams container1Params = v.getImage1Container().getLayoutParams();
			container1Params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			v.getImage1Container().setLayoutParams(container1Params);
			
			ViewGroup.LayoutParams container2Params = v.getImage2Container().getLayoutParams();
			
			if(attachments.length > 1)
			{
				String image2Url = attachments[1].getThumbnailUrl();
				
				v.getImageView2().setTag(image2Url);
				v.getImageView2().setImageDrawable(null);
				v.getImage2ProgressBar().setVisibility(View.VISIBLE);
				v.getImageView2().setVisibility(View.INVISIBLE);
				_context.getDrawingFeedController().fetchDrawableOnThread(image2Url, v.getImageView2(), v.getImage2ProgressBar());
				
				setImageListener(v.getImageView2(), attachments[1].getImageUrl());

				container2Params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			}
			else
			{
				v.getImageView2().setTag(null);
				container2Params.height = 0;
			}
			
			v.getImage2Container().setLayoutParams(container2Params);

			ViewGroup.LayoutParams container3Params = v.getImage3Container().getLayoutParams();
			if(attachments.length > 2)
			{
				String image3Url = attachments[2].getThumbnailUrl();
				
				v.getImageView3().setTag(image3Url);
				v.getImageView3().setImageDrawable(null);
				v.getImage3ProgressBar().setVisibility(View.VISIBLE);
				v.getImageView3().setVisibility(View.INVISIBLE);
				_context.getDrawingFeedController().fetchDrawableOnThread(image3Url, v.getImageView3(), v.getImage3ProgressBar());

				setImageListener(v.getImageView3(), attachments[2].getImageUrl());
				
				container3Params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			}
			else
			{
				v.getImageView3().setTag(null);
				container3Params.height = 0;
			}
			
			v.getImage3Container().setLayoutParams(container3Params);
			
			
			
		}
		else
		{
			// With no attachments the whole image strip is GONE and all three tags are cleared, so
			// nothing from a recycled row's old post lingers.
			v.getImagesView().setVisibility(View.GONE);
			v.getImageView1().setTag(null);
			v.getImageView2().setTag(null);
			v.getImageView3().setTag(null);
		}
		
		// Tagged users are reduced to their display names, in list order.
		User[] tagList = post.getTagList();
		String[] taggedUsersArray = new String[tagList.length];
		
		for(int i=0; i<tagList.length; i++)
		{
			taggedUsersArray[i] = tagList[i].getName();
		}
		
		v.setTaggedUsers(taggedUsersArray);
		
		// Only posts numbered above 0 get a date; 0 or below shows an empty date.
		if(post.getPostNumber() > 0)
		{
			String dateString;
			SimpleDateFormat sdf;
			
			// Follows the device's 24-hour setting, e.g. in an English locale "Mar 05, 14:30"
			// versus "Mar 05, 02:30 PM".
			if(DateFormat.is24HourFormat(_context))
				sdf = new SimpleDateFormat("MMM dd, HH:mm");
			else
				sdf = new SimpleDateFormat("MMM dd, hh:mm a");
			
			dateString = sdf.format(new Date(post.getPublishedDate()));
			v.setPostPublishedDate(dateString);
		}
		else
		{
			v.setPostPublishedDate("");
		}
		
		// Reply views are rebuilt on every bind. Old ones are cleared first, then one
		// DrawingFeedReplyView per reply is appended in the order getReplies returns.
		v.clearReplies();
		List<Post>sortedReplies = _manager.getReplies(post.getPostId(), true);
		
		// The highlight follows the manager's selected post id, so a selection change shows only
		// after the row is rebound.
		if(post.getPostId().equals(_manager.getSelectedPostId()))
			v.setHighlighted(true);
		else
			v.setHighlighted(false);
		
		for(Post reply : sortedReplies){

			DrawingFeedReplyView replyView = new DrawingFeedReplyView(reply, _context);
			v.addReplyView(replyView);
		}
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		DrawingFeedPost v = null;
		final Post post = _posts.get(position);
		
		if(post == null)
		{
			return null;
		}
		else
		{
			v = (DrawingFeedPost) convertView;
			
			if(v == null)
			{
				v = new DrawingFeedPost(_context);
				v.setCallback(_callback);
			}
			else
			{
				// A recycled row still carries its previous Post as its tag, so its draft is saved
				// under that post's id before the row is rebound.
				Post oldPost = (Post) v.getTag();
				this.storeTempState(v, oldPost);
			}
		
			// The new post must become the tag so the next recycle saves under the right id.
			// restoreTempState runs after setViewData and overwrites the reply box with the saved
			// draft or empty text.
			v.setTag(post);
			setViewData(v, post);
			this.restoreTempState(v, post);
		}
    	
		boolean hasFocusedEditText = false;
		boolean hasNewReplyText = false;
		boolean isResolved = false;
		
		if(!"".equals(_focusedReplyEditTextPostId) && post.getPostId().equals(_focusedReplyEditTextPostId))
			hasFocusedEditText = true;
		
		if(v.getNewReplyBody().length() > 0)
			hasNewReplyText = true;
		
		if(post.getPostStatus().equals("closed"))
			isResolved = true;
		
		// Each branch applies only to posts that are not closed. The focused post shows the box
		// and buttons with focus. Unsent text shows both without focus. Existing replies show just
		// the box. Otherwise both are hidden, so a closed post with a draft still shows nothing.
		if(hasFocusedEditText && !isResolved)
		{
			v.setNewReplyLayoutVisible(true);
			v.setNewReplyButtonsLayoutVisible(true);
			v.setNewReplyBodyFocus(true);
		}else if(hasNewReplyText && !isResolved){
			v.setNewReplyLayoutVisible(true);
			v.setNewReplyButtonsLayoutVisible(true);
			v.setNewReplyBodyFocus(false);
		}
		else if(v.hasReplies() && !isResolved)
		{
			v.setNewReplyLayoutVisible(true);
			v.setNewReplyButtonsLayoutVisible(false);
			v.setNewReplyBodyFocus(false);
		}
		else
		{
			v.setNewReplyLayoutVisible(false);
			v.setNewReplyButtonsLayoutVisible(false);
			v.setNewReplyBodyFocus(false);
		}
		
		return v;
	}
	
	/**
	 * Read only when getView binds a row, so visible rows pick up a change on their next bind;
	 * pass the empty string to clear focus.
	 */
	public void setFocusedReplyEditTextPostId(String postId)
	{
		_focusedReplyEditTextPostId = postId;
	}
	
	/**
	 * Overwrites any earlier draft for the same post id, even with an empty string.
	 */
	private void storeTempState(DrawingFeedPost v, Post post)
	{
		String postId = post.getPostId();
		String replyText = v.getNewReplyBody();
		
		_tempStateMap.put(postId, new DrawingFeedThreadTempState(replyText));
	}
	
	/**
	 * A post with no saved draft gets an empty reply box, which clears text left over from the
	 * row's previous post.
	 */
	private void restoreTempState(DrawingFeedPost v, Post post)
	{
		String replyText = "";
		String postId = post.getPostId();
		
		if(_tempStateMap.containsKey(postId))
		{
			DrawingFeedThreadTempState tempState = _tempStateMap.get(postId);
			replyText = tempState.getReplyText();
		}
		
		v.setNewReplyBody(replyText);
	}
	
	/**
	 * Holds one post's unsent reply text between row recycles.
	 */
	private class DrawingFeedThreadTempState{
		
		private String _replyText;
		
		public DrawingFeedThreadTempState(String replyText)
		{
			_replyText = replyText;
		}
		
		public String getReplyText()
		{
			return _replyText;
		}
		
	}
}
