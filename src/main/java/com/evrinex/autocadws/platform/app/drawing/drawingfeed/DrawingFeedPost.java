/*
 * Builds one post of a drawing feed thread as a LinearLayout that inflates drawingfeed_thread into
 * itself, looks up its child views once, and reports user actions to a single
 * DrawingFeedThreadCallback, passing itself so one callback can serve many posts. The owner fills
 * the post through setters, adds reply rows with addReplyView, and shows or hides the reply editor
 * and its buttons. The images are handed out through getters so code elsewhere can load them.
 * _resolveButtonState is the shared state that links the resolve button's label, set by
 * setResolveButtonState, to the event its click sends. onMeasure keeps the image strip tall enough
 * for three 4:3 thumbnails.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

public class DrawingFeedPost extends LinearLayout {

    private TextView _author;
    private TextView _body;
    private View _imagesView;
    private ImageView _imageView1;
    private ImageView _imageView2;
    private ImageView _imageView3;
    private TextView _publishedDate;
    private TextView _postNumber;
    private TextView _postResolvedLabel;
    private TextView _tagged;
    private EditText _newReplyBody;
    private LinearLayout _repliesLayout;
    private Button _newReplyPost;
    private Button _newReplyCancel;
    private Button _postReply;
    private Button _postResolve;
    private RelativeLayout _newReplyButtonsLayout;
    private RelativeLayout _newReplyLayout;
    private RelativeLayout _drawingFeedParentPostLayout;

    /**
     * Holds RESOLVE_BUTTON_STATE_RESOLVE (0) or RESOLVE_BUTTON_STATE_REOPEN (1). The resolve click
     * handler reads it to choose which callback method to call; any other value makes that click
     * send nothing.
     */
    private int _resolveButtonState;
    /**
     * Null until setCallback is called. Every listener checks for null, so events raised before a
     * callback is set are dropped rather than queued.
     */
    private DrawingFeedThreadCallback _callback;

    private RelativeLayout _image1Container;
    private RelativeLayout _image2Container;
    private RelativeLayout _image3Container;
    private ProgressBar _image1ProgressBar;
    private ProgressBar _image2ProgressBar;
    private ProgressBar _image3ProgressBar;

    /**
     * Set to true by addReplyView and to false by clearReplies. It records whether any reply was
     * added since the last clear, not how many.
     */
    private boolean _hasReplies;

    public static int RESOLVE_BUTTON_STATE_RESOLVE = 0;
    public static int RESOLVE_BUTTON_STATE_REOPEN = 1;

    public DrawingFeedPost(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children directly to this view, which is
        // what lets init find them with findViewById.
        inflater.inflate(R.layout.drawingfeed_thread, this);

        // init must run after inflation because it looks up the inflated children. It must also
        // run before initUIListeners, whose null checks read the fields init fills.
        init();

        _callback = null;
        _resolveButtonState = RESOLVE_BUTTON_STATE_RESOLVE;
        _hasReplies = false;

        // Each listener is attached only if its view was found, so a layout without one of these
        // views simply gets no listener for it.
        initUIListeners();
    }

    /**
     * Caches every child view in a field and applies the localized button labels, the hint and the
     * resolved label. Later setters rely on these fields being non-null.
     */
    private void init() {
        _author = (TextView) findViewById(R.id.postAuthor);
        _body = (TextView) findViewById(R.id.postBody);

        _imagesView = findViewById(R.id.postImages);
        _imageView1 = (ImageView) findViewById(R.id.postImage1);
        _imageView2 = (ImageView) findViewById(R.id.postImage2);
        _imageView3 = (ImageView) findViewById(R.id.postImage3);
        _image1ProgressBar = (ProgressBar)findViewById(R.id.postImage1ProgressBar);
        _image2ProgressBar = (ProgressBar)findViewById(R.id.postImage2ProgressBar);
        _image3ProgressBar = (ProgressBar)findViewById(R.id.postImage3ProgressBar);
        _image1Container = (RelativeLayout)findViewById(R.id.postImage1Container);
        _image2Container = (RelativeLayout)findViewById(R.id.postImage2Container);
        _image3Container = (RelativeLayout)findViewById(R.id.postImage3Container);

        _publishedDate = (TextView) findViewById(R.id.postPublishedDate);
        _postNumber = (TextView) findViewById(R.id.postNumber);
        _postResolvedLabel = (TextView) findViewById(R.id.postResolvedLabel);
        _tagged = (TextView) findViewById(R.id.postTagged);
        _repliesLayout = (LinearLayout) findViewById(R.id.repliesLayout);
        _newReplyPost = (Button) findViewById(R.id.newReplyPost);
        _newReplyCancel = (Button) findViewById(R.id.newReplyCancel);
        _postReply = (Button) findViewById(R.id.postReply);
        _postResolve =  (Button) findViewById(R.id.postResolve);
        _newReplyBody = (EditText) findViewById(R.id.newReplyBody);
        _drawingFeedParentPostLayout = (RelativeLayout)findViewById(R.id.drawingFeedParentPostLayout);
        _newReplyButtonsLayout = (RelativeLayout)findViewById(R.id.newReplyButtonsLayout);
        _newReplyLayout = (RelativeLayout)findViewById(R.id.newReplyLayout);

        _newReplyPost.setText(AndroidPlatformServices.localize("DF_Reply"));
        _newReplyCancel.setText(AndroidPlatformServices.localize("DF_Cancel"));
        _newReplyBody.setHint(AndroidPlatformServices.localize("DF_TextBoxReplyTo"));
        _postReply.setText(AndroidPlatformServices.localize("DF_Reply"));
        _postResolve.setText(AndroidPlatformServices.localize("DF_Resolve"));
        _postResolvedLabel.setText(AndroidPlatformServices.localize("DF_ResolvedLabel"));

        // The row with the post and cancel buttons starts hidden and appears only after
        // setNewReplyButtonsLayoutVisible(true).
        _newReplyButtonsLayout.setVisibility(View.GONE);

    }

    private void initUIListeners() {
        // Captured so the anonymous listeners can pass the post to the callback instead of the
        // view that was clicked.
        final DrawingFeedPost post = this;
        // A tap on the post that no child consumes reports the whole thread as clicked.
        setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
                if (_callback != null) {
                    _callback.onDrawingFeedThreadClick(post);
                }
			}
		});

        if (_newReplyBody != null) {
            _newReplyBody.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // Fires after every edit, including the programmatic setText in setNewReplyBody,
                // so the callback also hears about text set from code.
                @Override
                public void afterTextChanged(Editable s) {
                    if (_callback != null) {
                        _callback.onDrawingFeedNewReplyBodyChanged(post);
                    }
                }
            });

            _newReplyBody.setOnFocusChangeListener(
                    new OnFocusChangeListener() {
                        public void onFocusChange(View v, boolean gotFocus) {
                            // Only gaining focus is reported; losing focus sends nothing.
                            if (_callback != null && gotFocus) {
                                _callback.onDrawingFeedNewReplyBodyFocus(post);
                            }
                        }
                    });
        }


        if (_newReplyPost != null) {
            _newReplyPost.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (_callback != null) {
                        _callback.onDrawingFeedThreadReplyPostClick(post);
                    }
                }
            });
        }

        if (_newReplyCancel != null) {
            _newReplyCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_callback != null) {
                        _callback.onDrawingFeedThreadReplyCancelClick(post);
                    }
                }
            });
        }

        if (_postReply != null) {
            _postReply.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_callback != null) {
                        _callback.onDrawingFeedThreadReplyClick(post);
                    }
                }
            });
        }

        if (_postResolve != null) {
            _postResolve.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The offline check comes before the callback check, so the offline message is
                    // shown even when no callback is set.
                    if (NAndroidAppManager.getInstance().offlineMode()) {
                        NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
                    } else {
                        if (_callback != null) {
                            // The event is chosen from the stored state, not from the button's
                            // current text. setResolveButtonState keeps the two in step.
                            if (_resolveButtonState == RESOLVE_BUTTON_STATE_REOPEN) {
                                _callback.onDrawingFeedThreadReopenClick(post);
                            } else if (_resolveButtonState == RESOLVE_BUTTON_STATE_RESOLVE) {
                                _callback.onDrawingFeedThreadResolveClick(post);
                            }
                        }
                    }
                }
            });
        }
    }

    public void setNewReplyPostEnabled(boolean enabled) {
        _newReplyPost.setEnabled(enabled);
    }

    public void setCallback(DrawingFeedThreadCallback callback) {
        _callback = callback;
    }

    public void clearReplies() {
        _hasReplies = false;
        _repliesLayout.removeAllViews();
    }

    /**
     * Each reply is preceded by a separator, so the first reply also gets a line above it. After
     * clearReplies the next reply starts the list again with its own separator.
     */
    public void addReplyView(DrawingFeedReplyView replyView) {
        _hasReplies = true;
        final RelativeLayout separator = new RelativeLayout(this.getContext());
        // Converts 1 dp to pixels and truncates. At density 2.0 the separator is 2 px tall with 2
        // px side margins, at density 1.5 it is 1 px, and at density 0.75 the cast yields 0, so
        // the separator has no height.
        int pixelDP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams separatorLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pixelDP);
        separatorLayoutParams.setMargins(pixelDP, 0, pixelDP, 0); 
        separator.setLayoutParams(separatorLayoutParams);
        separator.setBackgroundResource(R.drawable.df_separator);
        _repliesLayout.addView(separator);

        _repliesLayout.addView(replyView);
    }

    public void setAuthor(String authorText) {
        _author.setText(authorText);
    }

    public void setPostBody(String postBody) {
        _body.setText(postBody);
    }

    public void setPostNumber(String postNumberText) {
        _postNumber.setText(postNumberText);
    }

    /**
     * A hidden label uses INVISIBLE, so its space is kept and the header does not shift. The other
     * visibility setters here use GONE instead.
     */
    public void setResolvedLabelVisibility(boolean visible) {
        if (visible) {
            _postResolvedLabel.setVisibility(View.VISIBLE);
        } else {
            _postResolvedLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An unrecognized value leaves the label unchanged but is still stored, after which resolve
     * clicks call neither callback method.
     */
    public void setResolveButtonState(int resolveButtonState) {
        if (resolveButtonState == RESOLVE_BUTTON_STATE_REOPEN) {
            _postResolve.setText(AndroidPlatformServices.localize("DF_Reopen"));
        } else if (resolveButtonState == RESOLVE_BUTTON_STATE_RESOLVE) {
            _postResolve.setText(AndroidPlatformServices.localize("DF_Resolve"));
        }

        _resolveButtonState = resolveButtonState;
    }

    public void setNewReplyLayoutVisible(boolean visible) {
        _newReplyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNewReplyButtonsLayoutVisible(boolean visible) {
        _newReplyButtonsLayout.setVisibility(visible ? View.VISIBLE: View.GONE);
    }

    /**
     * A null or empty array hides the tagged row instead of showing the label with no names.
     */
    public void setTaggedUsers(String[] taggedUsers) {
        if (taggedUsers != null && taggedUsers.length != 0) {
            _tagged.setText(getTaggedString(taggedUsers));
            _tagged.setVisibility(View.VISIBLE);
        } else {
            _tagged.setVisibility(View.GONE);
        }
    }

    public View getImagesView() {
        return _imagesView;
    }

    public ImageView getImageView1() {
        return _imageView1;
    }

    public ImageView getImageView2() {
        return _imageView2;
    }

    public ImageView getImageView3() {
        return _imageView3;
    }

    public ProgressBar getImage2ProgressBar() {
        return _image2ProgressBar;
    }

    public ProgressBar getImage3ProgressBar() {
        return _image3ProgressBar;
    }

    public ProgressBar getImage1ProgressBar() {
        return _image1ProgressBar;
    }

    public RelativeLayout getImage1Container() {
        return _image1Container;
    }

    public RelativeLayout getImage2Container() {
        return _image2Container;
    }

    public RelativeLayout getImage3Container() {
        return _image3Container;
    }

    /**
     * Joins the names after the localized label. For ["u1", "u2"] the result is the label, a
     * space, then "u1, u2".
     */
    private String getTaggedString(String[] taggedUsers) {
        return String.format("%s %s", AndroidPlatformServices.localize("DF_TaggedLabel"), TextUtils.join(", ", taggedUsers));
    }

    public void setPostPublishedDate(String postPublishedDate) {
        _publishedDate.setText(postPublishedDate);
    }

    /**
     * Unlike setNewReplyBody, this does not check _newReplyBody for null and relies on init having
     * found it.
     */
    public String getNewReplyBody() {
        return _newReplyBody.getText().toString();
    }
    
    public void setNewReplyBody(String newReplyBody) {
    	// Skips null input and text equal to what is already shown. This avoids a setText that
    	// would fire afterTextChanged again, so a callback that writes the same text back does not
    	// loop.
    	if (_newReplyBody != null && newReplyBody != null && !newReplyBody.equals(getNewReplyBody())) {
    		_newReplyBody.setText(newReplyBody);
    	}
    }

    public boolean isNewReplyEditTextFocused() {
        return _newReplyBody.isFocused();
    }

    public EditText getNewReplyBodyEditText() {
        return _newReplyBody;
    }

    /**
     * Requests focus only when the editor does not already have it. Passing false clears focus,
     * which can move focus elsewhere in the window.
     */
    public void setNewReplyBodyFocus(boolean focused) {
        if(focused) {
            if (!_newReplyBody.hasFocus()) {
                _newReplyBody.requestFocus();
            }
        } else {
            _newReplyBody.clearFocus();
        }
    }

    public void setReplyButtonGone(boolean gone) {
        if(gone) {
            _postReply.setVisibility(View.GONE);
        } else {
            _postReply.setVisibility(View.VISIBLE);
        }
    }

    public boolean hasReplies() {
        return _hasReplies;
    }

    /**
     * Implemented by the owner of the post. Each method receives the post that raised the event,
     * and the owner reads the reply text back through getNewReplyBody.
     */
    public interface DrawingFeedThreadCallback {
        public void onDrawingFeedThreadClick(DrawingFeedPost post);
        public void onDrawingFeedThreadReplyClick(DrawingFeedPost post);
        public void onDrawingFeedThreadResolveClick(DrawingFeedPost post);
        public void onDrawingFeedThreadReopenClick(DrawingFeedPost post);
        public void onDrawingFeedThreadReplyCancelClick(DrawingFeedPost post);
        public void onDrawingFeedThreadReplyPostClick(DrawingFeedPost post);
        public void onDrawingFeedNewReplyBodyChanged(DrawingFeedPost post);
        public void onDrawingFeedNewReplyBodyFocus(DrawingFeedPost post);
    }

    /**
     * Swaps the three background drawables between the normal and selected sets. It reads all
     * padding first because setting a background resource can replace a view's padding with the
     * drawable's own padding.
     */
    public void setHighlighted(boolean highlighted)	{
    	
    	int parentPostPaddingBottom = _drawingFeedParentPostLayout.getPaddingBottom();
    	int parentPostPaddingTop = _drawingFeedParentPostLayout.getPaddingTop();
    	int parentPostPaddingLeft = _drawingFeedParentPostLayout.getPaddingLeft();
    	int parentPostPaddingRight = _drawingFeedParentPostLayout.getPaddingRight();
    	
    	int newReplyPaddingBottom = _newReplyLayout.getPaddingBottom();
    	int newReplyPaddingTop = _newReplyLayout.getPaddingTop();
    	int newReplyPaddingLeft = _newReplyLayout.getPaddingLeft();
    	int newReplyPaddingRight = _newReplyLayout.getPaddingRight();
    	
    	int repliesPaddingBottom = _repliesLayout.getPaddingBottom();
    	int repliesPaddingTop = _repliesLayout.getPaddingTop();
    	int repliesPaddingLeft = _repliesLayout.getPaddingLeft();
    	int repliesPaddingRight = _repliesLayout.getPaddingRight();
    	
    	if(highlighted)	{    		
    		_drawingFeedParentPostLayout.setBackgroundResource(R.drawable.df_parentpost_bg_selected);
	    	_newReplyLayout.setBackgroundResource(R.drawable.df_addreply_bg_selected);
	    	_repliesLayout.setBackgroundResource(R.drawable.df_reply_bg_selected);    		
    	}
    	else	{
    		_drawingFeedParentPostLayout.setBackgroundResource(R.drawable.df_parentpost_bg_normal);
	    	_newReplyLayout.setBackgroundResource(R.drawable.df_addreply_bg_normal);
	    	_repliesLayout.setBackgroundResource(R.drawable.df_reply_bg_normal);
    	}
    	
    	// Restores the padding read before the swap, so highlighting changes only colors and not
    	// the spacing of the content.
    	_drawingFeedParentPostLayout.setPadding(parentPostPaddingLeft, parentPostPaddingTop, parentPostPaddingRight, parentPostPaddingBottom);
    	_newReplyLayout.setPadding(newReplyPaddingLeft, newReplyPaddingTop, newReplyPaddingRight, newReplyPaddingBottom);
    	_repliesLayout.setPadding(repliesPaddingLeft, repliesPaddingTop, repliesPaddingRight, repliesPaddingBottom);    	
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //Image views are 4:3 aspect ratio. getMeasuredWidth returns view width in pixels.
        int imagesViewWidth = _imagesView.getMeasuredWidth();
        // Takes 40 px from the strip width and splits the rest three ways. For a measured width of
        // 640 px, each image is (640 - 40) / 3 = 200 px wide.
        int imageViewsWidth = (imagesViewWidth - 40) / 3;
        // The height is three quarters of an image width plus 20 px: for 200 px, 150 + 20 = 170
        // px. Integer division and the int cast both round down.
        int imagesViewHeight = (int)(.75 * imageViewsWidth) + 20;

        // super.onMeasure has already measured the children at the old height. The new height
        // reaches the strip through the layout request that setLayoutParams makes.
        final ViewGroup.LayoutParams loutParam = _imagesView.getLayoutParams();
        loutParam.height = imagesViewHeight;
        _imagesView.setLayoutParams(loutParam);
    }
}
