/*
 * Read-only view of one reply: it inflates the reply layout and fills the author, body and
 * publication time once, at construction, from the given Post.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.entries.Post;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DrawingFeedReplyView  extends RelativeLayout{
	
	TextView author;
	TextView body;
	TextView publishedDate;
	
	public DrawingFeedReplyView(Post post, Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.drawingfeed_replyview, this);
		author = (TextView) findViewById(R.id.replyAuthor);
		body = (TextView) findViewById(R.id.replyBody);
		publishedDate = (TextView) findViewById(R.id.replyPublishedDate);
		// setPost uses the three TextViews found above, so it must run after inflation and lookup.
		setPost(post);
	}
	
	private void setPost(Post replyPost)
	{
		author.setText(replyPost.getAuthor());
		body.setText(replyPost.getBody());
		
		String dateString;
		SimpleDateFormat sdf;
		
		// Uses the same 24-hour rule and patterns as the feed's post dates; getPublishedDate is
		// passed to Date, which reads it as milliseconds since the epoch.
		if(DateFormat.is24HourFormat(this.getContext()))
			sdf = new SimpleDateFormat("MMM dd, HH:mm");
		else
			sdf = new SimpleDateFormat("MMM dd, hh:mm a");
		
		dateString = sdf.format(new Date(replyPost.getPublishedDate()));
		publishedDate.setText(dateString);
	}
	
	
}
