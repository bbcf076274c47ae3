/*
 * Provides the composer panel for writing a drawing-feed post, inflating a tablet or phone layout
 * and routing every button and text event to a single callback owner. The Post button's enabled
 * state is recomputed from three inputs: the body text length, the height of the preview-image
 * container, and whether the callback reports a post still waiting for share. Post and Cancel stay
 * invisible until the user types or picks a tool. Posting hides them, disables Post, notifies the
 * callback and then resets the panel. Until setCallback is called, most clicks do nothing; the 3D
 * and offline checks still show their messages.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.drawingfeed.AndroidDrawingFeedManager;

public class DrawingFeedAddPostView extends RelativeLayout {
    private EditText _bodyEditText;
    private Button _postButton;
    private Button _cancelButton;

    private ImageView _previewImage1;
    private ImageView _previewImage2;
    private ImageView _previewImage3;
    
    /**
     * Stays null until setCallback; every listener and refreshPostButtonEnableState check it
     * before use.
     */
    private DrawingFeedAddPostCallback _callback;

    private ImageButton _selectRectButton;
    private ImageButton _selectPointButton;
    private ImageButton _tagButton;
    private ImageButton _attachImageButton;

    private LinearLayout _previewImageContainer;

    /**
     * isPostWaitingForShare is polled to keep Post disabled; the other methods are notifications
     * that pass this view as sender.
     */
    public interface DrawingFeedAddPostCallback {

        public boolean isPostWaitingForShare();
        
        public void onAddPostViewPostClick(DrawingFeedAddPostView sender);

        public void onAddPostViewCancelClick(DrawingFeedAddPostView sender);

        public void onAddPostViewSelectRectClick(DrawingFeedAddPostView sender);

        public void onAddPostViewSelectPointClick(DrawingFeedAddPostView sender);

        public void onAddPostViewTagClick(DrawingFeedAddPostView sender);

        public void onAddPostViewAttachImageClick(DrawingFeedAddPostView sender);

        public void onAddPostViewBodyFocusChanged(DrawingFeedAddPostView sender, boolean hasFocus);
    }
    
    /**
     * Fixed at construction; when true, rectangle and point selection show a message instead of
     * reaching the callback.
     */
    private boolean _isRenderingIn3D;
    public DrawingFeedAddPostView(Context context, boolean isRenderingIn3D) {
        super(context);
        init(isRenderingIn3D);
    }
    
    public DrawingFeedAddPostView(Context context, AttributeSet attrs, boolean isRenderingIn3D) {
        super(context, attrs);
        init(isRenderingIn3D);
    }

    public DrawingFeedAddPostView(Context context, AttributeSet attrs, int defStyle, boolean isRenderingIn3D) {
        super(context, attrs, defStyle);
        init(isRenderingIn3D);
    }

    /**
     * Views must be looked up after inflating, and the container is hidden before the final
     * refresh so that hasImages is false; with an empty body and a null callback, Post therefore
     * starts disabled.
     */
    private void init(boolean isRenderingIn3D) {
        _isRenderingIn3D = isRenderingIn3D;

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The ids looked up below are used with either layout, and reset and
        // refreshPostButtonEnableState dereference those views without null checks.
        if (AndroidDrawingFeedManager.getInstance().useTabletLayout())
            layoutInflater.inflate(R.layout.drawingfeed_addpostview_tablet, this);
        else
            layoutInflater.inflate(R.layout.drawingfeed_addpostview, this);
        
        _bodyEditText = (EditText) findViewById(R.id.newPostBody);
        _postButton = (Button) findViewById(R.id.drawingFeedAddPost);
        _cancelButton = (Button) findViewById(R.id.drawingfeedCancel);

        _selectRectButton = (ImageButton) findViewById(R.id.drawingFeedSelectRect);
        _selectPointButton = (ImageButton) findViewById(R.id.drawingfeedSelectPoint);
        _tagButton = (ImageButton) findViewById(R.id.drawingFeedTag);
        _attachImageButton = (ImageButton) findViewById(R.id.drawingFeedAttachImg);
        
        _previewImageContainer = (LinearLayout) findViewById(R.id.drawingFeedAddPostPreviewImagesContainer);
        _previewImage1 = (ImageView) findViewById(R.id.drawingFeedAddPostPreviewImage1);
        _previewImage2 = (ImageView) findViewById(R.id.drawingFeedAddPostPreviewImage2);
        _previewImage3 = (ImageView) findViewById(R.id.drawingFeedAddPostPreviewImage3);

        _bodyEditText.setHint(AndroidPlatformServices.localize("DF_EmptyAddPost"));
        _postButton.setText(AndroidPlatformServices.localize("DF_Post"));
        _cancelButton.setText(AndroidPlatformServices.localize("DF_Cancel"));

        // INVISIBLE rather than GONE, so the buttons keep their space and the layout does not
        // shift when they appear.
        setPostCancelVisibility(false);

        hidePreviewImagesContainer();

        _callback = null;

        initUIListeners();
        
        refreshPostButtonEnableState();
    }
    
    private void initUIListeners() {
        if (_postButton != null) {
            final DrawingFeedAddPostView view = this;
            _postButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hiding and disabling Post before notifying the callback keeps a second tap
                    // from sending again while the callback runs.
                    if (_callback != null) {
                        setPostCancelVisibility(false);
                        _postButton.setEnabled(false);
                        // The callback must read the body and previews here, because reset on the
                        // next line clears them.
                        _callback.onAddPostViewPostClick(view);
                        reset();
                    }
                }
            });
        }

        if (_cancelButton != null) {
            final DrawingFeedAddPostView view = this;
            _cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_callback != null) {
                        _callback.onAddPostViewCancelClick(view);
                        reset();
                    }
                }
            });
        }

        if (_selectRectButton != null) {
            final DrawingFeedAddPostView view = this;
            _selectRectButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In 3D the callback is not called and the Post/Cancel visibility is left
                    // unchanged.
                    if (_isRenderingIn3D) {
                        NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("DF_FunctionNotSupportedIn3D"));
                    }
                    else {
                        if (_callback != null) {
                            setPostCancelVisibility(true);
                            _callback.onAddPostViewSelectRectClick(view);
                        }
                    }
                }
            });
        }

        if (_selectPointButton != null) {
            final DrawingFeedAddPostView view = this;
            _selectPointButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_isRenderingIn3D) {
                        NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("DF_FunctionNotSupportedIn3D"));
                    }
                    else {
                        if (_callback != null) {
                            setPostCancelVisibility(true);
                            _callback.onAddPostViewSelectPointClick(view);
                        }
                    }
                }
            });
        }

        if (_tagButton != null) {
            final DrawingFeedAddPostView view = this;
            _tagButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tagging is blocked offline with a message, before the callback is consulted.
                    if (NAndroidAppManager.getInstance().offlineMode()) {
                        NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
                    }
                    else {
                        if (_callback != null) {
                            setPostCancelVisibility(true);
                            _callback.onAddPostViewTagClick(view);
                        }
                    }
                }
            });
        }

        if (_attachImageButton != null) {
            final DrawingFeedAddPostView view = this;
            _attachImageButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_callback != null) {
                        setPostCancelVisibility(true);
                        _callback.onAddPostViewAttachImageClick(view);
                    }
                }
            });
        }
        
        if (_bodyEditText != null) {
            final DrawingFeedAddPostView view = this;
            _bodyEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (_callback != null) {
                        _callback.onAddPostViewBodyFocusChanged(view, hasFocus);
                    }
                }
            });

            // This fires for programmatic changes too (setPostBody, reset), so any text change
            // shows Post/Cancel and re-evaluates whether Post is enabled.
            _bodyEditText.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    setPostCancelVisibility(true);
                    refreshPostButtonEnableState();
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });
        }
    }
    
    /**
     * Post is enabled only if there is body text or a shown preview container, and nothing is
     * waiting for share. For example, an empty body with container height 100 gives enabled; body
     * "a" while waiting for share gives disabled.
     */
    protected void refreshPostButtonEnableState() {
        if ((_bodyEditText.getText().length() == 0 && !hasImages()) || ((_callback != null) && _callback.isPostWaitingForShare())) {
            _postButton.setEnabled(false);
        }
        else {
            _postButton.setEnabled(true);
        }
    }

    /**
     * Clears text, tool highlights, previews and button visibility, and leaves Post disabled
     * because the body is empty and the container is at height 0.
     */
    public void reset() {
        // Clearing the text triggers the text watcher, which makes Post/Cancel visible; the later
        // setPostCancelVisibility(false) hides them again, so that call must stay after this one.
        _bodyEditText.setText("");
        _selectRectButton.setSelected(false);
        _selectPointButton.setSelected(false);
        _tagButton.setSelected(false);
        _attachImageButton.setSelected(false);
        setPostCancelVisibility(false);

        hidePreviewImagesContainer();
        // This runs after the container is hidden, so hasImages reports false.
        refreshPostButtonEnableState();

        // Passing null clears each preview ImageView; this does not affect hasImages, which only
        // looks at the container height.
        setPreview1Image(null);
        setPreview2Image(null);
        setPreview3Image(null);
    }

    public void setSelectRectButtonHighlighted(boolean isHighlighted) {
        _selectRectButton.setSelected(isHighlighted);
    }
    
    public boolean isSelectRectButtonHighlighted() {
        return _selectRectButton.isSelected();
    }
    
    public void setSelectPointButtonHighlighted(boolean isHighlighted) {
        _selectPointButton.setSelected(isHighlighted);
    }

    public boolean isSelectPointButtonHighlighted() {
        return _selectPointButton.isSelected();
    }
    
    public void setTagButtonHighlighted(boolean isHighlighted) {
        _tagButton.setSelected(isHighlighted);
    }

    public void setAttachImageButtonHighlighted(boolean isHighlighted) {
        _attachImageButton.setSelected(isHighlighted);
    }

    public String getPostBody() {
        return _bodyEditText.getText().toString();
    }
    
    public void setPostBody(String text) {
        _bodyEditText.setText(text);
    }

    public void setCallback(DrawingFeedAddPostCallback callback) {
        _callback = callback;
    }

    /**
     * Gives the horizontal centre in the parent's coordinates, which is valid only after layout.
     * With left 40 and right 81, integer division gives 60.
     */
    public int getTagButtonCenterPos() {
        return (_tagButton.getLeft() + _tagButton.getRight())/2;
    }

    public void clearPostBodyFocus() {
        _bodyEditText.clearFocus();
    }

    /**
     * SHOW_IMPLICIT asks for the soft keyboard as a non-explicit request after focus moves into
     * the body field.
     */
    public void requestPostBodyFocus() {
        _bodyEditText.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(_bodyEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    public EditText getBodyEditText() {
        return _bodyEditText;
    }

    public void setPreview1Image(Bitmap bmp) {
        _previewImage1.setImageBitmap(bmp);
    }
    public void setPreview2Image(Bitmap bmp) {
        _previewImage2.setImageBitmap(bmp);
    }
    public void setPreview3Image(Bitmap bmp) {
        _previewImage3.setImageBitmap(bmp);
    }

    /**
     * Whether images are present is inferred from the container's layout height, not from the
     * bitmaps set on the previews.
     */
    private boolean hasImages() {
        ViewGroup.LayoutParams layoutParams = _previewImageContainer.getLayoutParams();
        return (layoutParams.height > 0);
    }
    
    /**
     * Unlike showPreviewImagesContainer, this does not re-evaluate Post; reset calls
     * refreshPostButtonEnableState itself afterwards.
     */
    public void hidePreviewImagesContainer() {
        ViewGroup.LayoutParams layoutParams = _previewImageContainer.getLayoutParams();
        layoutParams.height = 0;
        _previewImageContainer.setLayoutParams(layoutParams);
    }
    public void showPreviewImagesContainer() {
        ViewGroup.LayoutParams layoutParams = _previewImageContainer.getLayoutParams();
        // The layout height is in pixels; any positive value makes hasImages true, which can
        // enable Post even with an empty body.
        layoutParams.height = 100;
        _previewImageContainer.setLayoutParams(layoutParams);
        
        refreshPostButtonEnableState();
    }

    private void setPostCancelVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        _cancelButton.setVisibility(visibility);
        _postButton.setVisibility(visibility);
    }
}
