/*
 * Runs the screen for writing a drawing-feed post. It reads the drawing entry, draft text, flags
 * and tagged users from the launching intent, and builds an add-post view and a tag view. Every
 * exit goes through one result intent that carries the current body text and the tagged users.
 * Choosing a rectangle, a point or an image is not done here: the activity finishes with its own
 * result code so the caller can collect the selection. It listens to the shared drawing feed
 * manager for share-refresh events and posts view updates with runOnUiThread, skipping them once
 * onDestroy has cleared the views.
 */
package com.evrinex.autocadws.platform.app.drawing.drawingfeed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedWithBarActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.DrawingEntryData;
import com.evrinex.autocadws.platform.entries.Point3D;
import com.evrinex.autocadws.platform.entries.Post;
import com.evrinex.autocadws.platform.entries.User;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.drawingfeed.AndroidDrawingFeedManager;
import com.evrinex.autocadws.platform.services.drawingfeed.DrawingFeedEvent;
import com.evrinex.autocadws.platform.services.drawingfeed.DrawingFeedListener;
import com.evrinex.autocadws.platform.services.graphics.AndroidImage;
import com.evrinex.autocadws.platform.wsdk.AcActionBarStrategy;

import java.util.ArrayList;
import java.util.List;

public class SmallScreenDrawingFeedAddPostActivity extends ManagedWithBarActivity
        implements DrawingFeedAddPostView.DrawingFeedAddPostCallback, DrawingFeedListener, TagAddPeopleCell.DrawingFeedAddPeopleCallback {

    /**
     * Intent extra keys. EXT_TEMP_POST_DATA and EXT_TAGGED_USERS are read on launch and written
     * again into the result, so the draft text and tags make a round trip through the caller.
     */
    public final static String EXT_DRAWING_DATA = "entryData";
    public final static String EXT_TEMP_POST_DATA = "tempPostData";
    public final static String EXT_RESTORE_POST_DATA = "showPolygonHighlighting";
    public final static String EXT_CAN_SHARE = "canShare";
    public final static String EXT_RENDEING_IN_3D = "renderingIn3D";
    public final static String EXT_TAGGED_USERS = "taggedUsers";

    /**
     * Result codes besides RESULT_OK and RESULT_CANCELED. Each one tells the caller which
     * selection the user asked to make on the drawing.
     */
    static public final int RESULT_REQUEST_USER_RECT = 100;
    static public final int RESULT_REQUEST_USER_POINT = 101;
    static public final int RESULT_REQUEST_USER_IMAGE = 102;

    private View _view;
    private RelativeLayout _addPostViewLayout;
    private DrawingFeedAddPostView _addPostView;
    private RelativeLayout _tagViewLayout;
    private DrawingFeedTagView _tagView;

    private DrawingEntryData _entryData;
    private String _tempPostBody;
    private boolean _restorePostData;
    private boolean _canShare;
    private boolean _renderingIn3D;
    private AndroidDrawingFeedManager _manager;
    /**
     * Set to true when the share screen returns RESULT_OK and cleared when the manager reports
     * refreshed shares. It is read through isPostWaitingForShare, and the post button's enable
     * state is refreshed after each change.
     */
    private boolean _waitingForShare;

    @Override
	protected void doOnCreate(Bundle savedInstanceState) {
        super.doOnCreate(savedInstanceState);

		this._waitingForShare = false;

        // The listener added here is removed in onDestroy, so events stop once the activity is
        // gone.
        this._manager = AndroidDrawingFeedManager.getInstance();
        this._manager.addDrawingFeedListener(this);
        this._entryData = (DrawingEntryData)getIntent().getExtras().get(EXT_DRAWING_DATA);
        this._tempPostBody = ((String)getIntent().getExtras().get(EXT_TEMP_POST_DATA));
        // The Boolean casts unbox, so a launching intent that lacks any of these three extras
        // throws a NullPointerException. All three are required.
        this._restorePostData = (Boolean)getIntent().getExtras().get(EXT_RESTORE_POST_DATA);
        this._canShare = (Boolean)getIntent().getExtras().get(EXT_CAN_SHARE);
        this._renderingIn3D = (Boolean)getIntent().getExtras().get(EXT_RENDEING_IN_3D);
        ArrayList<User> taggedUsers = getIntent().getParcelableArrayListExtra(EXT_TAGGED_USERS);
        // Must run before initViews, which uses _tagView and _addPostView as soon as it starts.
        this.createContentView();
        initViews(taggedUsers);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if(!NAndroidAppManager.getInstance().isLargeScreen())
        {
            this.setTitle(AndroidPlatformServices.localize("DF_TextBoxCreateNew"));
        }
        else
        {
            this.setTitle(this._entryData.getName());
        }
    }


    /**
     * Wires the tag list adapter and, when restoring a draft, puts back the body text and the
     * button highlights from the manager's preview post and preview images.
     */
    private void initViews(ArrayList<User> taggedUsers)
    {
        List<User> sharedUsers = this._manager.getSharedUsers();
        DrawingFeedTagListAdapter tagAdapter = new DrawingFeedTagListAdapter(this, this._canShare, sharedUsers, taggedUsers);
        tagAdapter.setAddPeopleCallback(this);
        // The adapter has to be set before resetTagButtonHighlight runs below, because that method
        // reads the tagged users from it.
        this._tagView.setAdapter(tagAdapter);

        if (this._restorePostData)
        {
            this._addPostView.setPostBody(this._tempPostBody);
            Post previewPost = this._manager.getPreviewPost();
            if (previewPost != null)
            {
                Point3D[] polygon = previewPost.getPolygon();
                if (polygon != null && polygon.length > 0)
                {
                    // A one-vertex polygon is a picked point, so only the point button is lit. Any
                    // longer polygon, for example four corners, lights only the rectangle button.
                    if (polygon.length == 1)
                    {
                        _addPostView.setSelectRectButtonHighlighted(false);
                        _addPostView.setSelectPointButtonHighlighted(true);
                    }
                    else
                    {
                        _addPostView.setSelectRectButtonHighlighted(true);
                        _addPostView.setSelectPointButtonHighlighted(false);
                    }
                }
            }
            resetTagButtonHighlight();
            refreshPreviewImages();
        }
        this._addPostView.setCallback(this);
        this._addPostView.requestPostBodyFocus();
    }

    /**
     * Fills at most three preview slots from the manager's preview images, and any beyond the
     * third are not shown. With none, the container is hidden and the attach button is not
     * highlighted.
     */
    private void refreshPreviewImages()
    {
        System.gc();
        List<AndroidImage> previewImages = this._manager.getPreviewImages();
        if (previewImages.size() == 0)
        {
            _addPostView.hidePreviewImagesContainer();
            _addPostView.setAttachImageButtonHighlighted(false);
        }
        else
        {
            _addPostView.showPreviewImagesContainer();
            _addPostView.setAttachImageButtonHighlighted(true);
            Bitmap bitmap;
            Bitmap scaledBitmap;
            if (previewImages.size() > 0)
            {
                // Each full-size bitmap is scaled down for the slot and its source is recycled
                // before the next one is made, so only one full-size bitmap is live at a time.
                // System.gc asks the VM to collect.
                bitmap = previewImages.get(0).generateBitmap();
                scaledBitmap = DrawableManager.scaleDown(bitmap);
                this._addPostView.setPreview1Image(scaledBitmap);
                bitmap.recycle();
                System.gc();
            }
            if (previewImages.size() > 1)
            {
                bitmap = previewImages.get(1).generateBitmap();
                scaledBitmap = DrawableManager.scaleDown(bitmap);
                this._addPostView.setPreview2Image(scaledBitmap);
                bitmap.recycle();
                System.gc();
            }
            if (previewImages.size() > 2)
            {
                bitmap = previewImages.get(2).generateBitmap();
                scaledBitmap = DrawableManager.scaleDown(bitmap);
                this._addPostView.setPreview3Image(scaledBitmap);
                bitmap.recycle();
                System.gc();
            }
        }
    }

    /**
     * Inflates the layout without a parent, adds the add-post view and the tag view to their
     * containers in code, then installs the whole tree as the content view.
     */
    private void createContentView()
    {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        _view = inflater.inflate(R.layout.drawingfeed_addpost_activityview, null);

        _addPostViewLayout = (RelativeLayout)_view.findViewById(R.id.drawingFeedAddPostViewLayout);
        _tagViewLayout = (RelativeLayout)_view.findViewById(R.id.drawingFeedTagViewLayout);
        this.createAddPostView();
        this.createTagView();

        this.setContentView(_view);
    }

    private void createTagView()
    {
        _tagView = new DrawingFeedTagView(this);
        this._tagViewLayout.addView(_tagView);
    }

    private void createAddPostView()
    {
        _addPostView = new DrawingFeedAddPostView(this, this._renderingIn3D);
        this._addPostViewLayout.addView(_addPostView);
    }

    /**
     * Clears the callback and the view fields after unregistering. Runnables still queued from
     * share events then see null views and return without touching them.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        this._manager.removeDrawingFeedListener(this);
        this._addPostView.setCallback(null);
        this._addPostView = null;
        this._tagView = null;
    }

    @Override
    public void onBackPressed()
    {
        finishWithResult(RESULT_CANCELED);
    }

    /**
     * Every exit goes through here, including back, cancel, post and the selection requests, so
     * the caller always gets the current body text and tagged users whatever the result code. It
     * reads _addPostView and _tagView, so it cannot run after onDestroy.
     */
    private void finishWithResult(int resultCode)
    {
        hideKeyboard(this._view);
        Intent intent = new Intent();
        intent.putExtra(EXT_TEMP_POST_DATA, this._addPostView.getPostBody());
        ArrayList<User> taggedUsers = this._tagView.getAdapter().getTaggedUsers();
        intent.putParcelableArrayListExtra(EXT_TAGGED_USERS, taggedUsers);
        this.setResult(resultCode, intent);
        this.finish();
    }

    @Override
    public void handleDrawingFeedEvent(DrawingFeedEvent drawingFeedEvent)
    {
        // Only the share-refresh event type is handled. All other drawing feed events are ignored.
        if (drawingFeedEvent.getEventType().equals("DRAWING_FEED_REFRESH_SHARES"))
        {
            this.handleRefreshShares();
        }
    }

    private void handleRefreshShares()
    {
        // Both lists are read on the calling thread and captured as finals for the UI runnable.
        final List<User> allShares = this._manager.getSharedUsers();
        final List<User> recentlyShared = this._manager.getAdditionalShares();

        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (_tagView == null)
                {
                    return;
                }
                _tagView.getAdapter().setSharedUsers(allShares);
                // Users who were just shared with are added as tagged, so people added through the
                // share screen end up tagged in the post.
                _tagView.getAdapter().addTaggedUsers(recentlyShared);
            }
        });

        // Posted after the adapter update, so on the UI thread notifyDataSetChanged and the title
        // check see the new shared users.
        this.refreshTagViewList();

        this._waitingForShare = false;
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (_addPostView != null)
                {
                    _addPostView.refreshPostButtonEnableState();
                }
            }
        });
    }

    /**
     * Refreshes the list and picks the panel title. With at least one shared user it asks which
     * people to tag; with none it asks to add people to share with.
     */
    private void refreshTagViewList()
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (_tagView == null)
                {
                    return;
                }
                _tagView.getAdapter().notifyDataSetChanged();
                String title;
                if (_tagView.getAdapter().getSharedUsers().size() > 0)
                {
                    title = AndroidPlatformServices.localize("DF_SelectPeopleToTag");
                }
                else
                {
                    title = AndroidPlatformServices.localize("DF_TagAddPeopleToShare");
                }
                _tagView.setTitle(title);
            }
        });
    }

    @Override
    public void onAddPeopleClick()
    {
        // Opens the share screen for a result. A reply with request code 4000 and RESULT_OK is
        // treated as a finished share in doOnActivityResult.
        NAndroidAppManager.getInstance().showShareActivityForResult(this._entryData);
    }

    public void onShareClicked()
    {
        NAndroidAppManager.getInstance().showShareActivityForResult(this._entryData);
    }

    @Override
    public void onAddPostViewPostClick(DrawingFeedAddPostView addPostView)
    {
        finishWithResult(RESULT_OK);
    }

    @Override
    public void onAddPostViewCancelClick(DrawingFeedAddPostView addPostView)
    {
        finishWithResult(RESULT_CANCELED);
    }

    /**
     * Clears any polygon in the manager first, whatever happens next. Pressing the button while it
     * is lit only turns it off. Otherwise the activity exits so the caller can let the user draw a
     * rectangle. The point button is turned off in both cases, so at most one of the two stays
     * lit.
     */
    @Override
    public void onAddPostViewSelectRectClick(DrawingFeedAddPostView addPostView)
    {
        this._manager.clearPolygon();
        this._addPostView.setSelectPointButtonHighlighted(false);
        if (this._addPostView.isSelectRectButtonHighlighted())
        {
            this._addPostView.setSelectRectButtonHighlighted(false);
        }
        else
        {
            finishWithResult(RESULT_REQUEST_USER_RECT);
        }
    }

    /**
     * Mirror of the rectangle handler: pressing a lit point button turns it off, otherwise the
     * activity exits with the point request code.
     */
    @Override
    public void onAddPostViewSelectPointClick(DrawingFeedAddPostView addPostView)
    {
        this._manager.clearPolygon();
        this._addPostView.setSelectRectButtonHighlighted(false);
        if (this._addPostView.isSelectPointButtonHighlighted())
        {
            this._addPostView.setSelectPointButtonHighlighted(false);
        }
        else
        {
            finishWithResult(RESULT_REQUEST_USER_POINT);
        }
    }

    @Override
    public void onAddPostViewAttachImageClick(DrawingFeedAddPostView addPostView)
    {
        // Check whether another image may be attached before requesting one
        final int numOfAttachments = this._manager.getNumOfUploadedImages();
        // The limit of 3 matches the three preview slots. The same number is put into the
        // localized message through String.format.
        if (numOfAttachments >= 3)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(String.format(AndroidPlatformServices.localize("DF_LimitManyAttachments"), 3));
            builder.setPositiveButton(AndroidPlatformServices.localize("OK"), null);
            AlertDialog dlg = builder.create();
            dlg.show();
        }
        else
        {
            finishWithResult(RESULT_REQUEST_USER_IMAGE);
        }
    }

    @Override
    public void onAddPostViewBodyFocusChanged(DrawingFeedAddPostView addPostView, boolean hasFocus)
    {
        // close tag view if body get focus
        if (hasFocus && this._tagView.isShown())
        {
            this.hideTagView();
            this._addPostView.requestPostBodyFocus();
        }
    }

    @Override
    public void onAddPostViewTagClick(DrawingFeedAddPostView addPostView)
    {
        // Toggles the tag panel. Closing it gives focus back to the body and opens the soft
        // keyboard on it. Opening is refused in offline mode, with a message instead.
        if (this._tagView.isShown())
        {
            hideTagView();
            this._addPostView.requestPostBodyFocus();
            EditText editText = this._addPostView.getBodyEditText();
            InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        else
        {
            if (NAndroidAppManager.getInstance().offlineMode())
            {
                NAndroidAppManager.getInstance().showMessage(AndroidPlatformServices.localize("cannotPerformOperationOffline"));
            }
            else
            {
                showTagView();
            }
        }
    }

    public void showTagView()
    {
        // Focus is cleared and the keyboard hidden before the panel shows. The panel's triangle is
        // then placed at the horizontal center of the tag button.
        this._addPostView.clearPostBodyFocus();
        hideKeyboard(this._view);
        int tagCenterPos = this._addPostView.getTagButtonCenterPos();
        this._tagView.setTrianglePosition(tagCenterPos);
        this.refreshTagViewList();
        // Visibility is set before resetTagButtonHighlight, which reads it to decide the
        // highlight.
        this._tagViewLayout.setVisibility(View.VISIBLE);
        this.resetTagButtonHighlight();
    }

    public void hideTagView()
    {
        this._tagViewLayout.setVisibility(View.GONE);
        this.resetTagButtonHighlight();
    }

    /**
     * The tag button stays lit while the panel is visible or while at least one user is tagged. It
     * goes dark only when the panel is hidden and there are no tags.
     */
    private void resetTagButtonHighlight()
    {
        if (this._tagViewLayout.getVisibility() == View.VISIBLE ||
            this._tagView.getAdapter().getTaggedUsers().size() > 0)
        {
            this._addPostView.setTagButtonHighlighted(true);
        }
        else
        {
            this._addPostView.setTagButtonHighlighted(false);
        }
    }

    @Override
    protected void hideKeyboard(View inputView)
    {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the given view, normally the root _view, so the keyboard is
        // hidden whichever child holds focus.
        imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
    }

    public void newPostAreaClicked(View view)
    {
        // Treats a tap on the post area like the body gaining focus, which closes an open tag
        // panel.
        onAddPostViewBodyFocusChanged(this._addPostView, true);
    }

    @Override
    public boolean isPostWaitingForShare()
    {
        return this._waitingForShare;
    }

    @Override
    protected void doOnActivityResult(final int requestCode, final int resultCode, final Intent data ) {
    	super.doOnActivityResult(requestCode, resultCode, data);
    	
        // Only request code 4000 with RESULT_OK counts as a finished share. The flag stays true
        // until handleRefreshShares clears it.
        if(requestCode == 4000 && resultCode == RESULT_OK )
        {
            this._waitingForShare = true;
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (_addPostView != null)
                    {
                        _addPostView.refreshPostButtonEnableState();
                    }
                }
            });
        }
    }

    @Override
	protected void doOnResume() {
        super.doOnResume();

        // Each resume puts focus back on the body and closes the tag panel, so the panel is never
        // open on return from another screen.
        this._addPostView.requestPostBodyFocus();
        this.hideTagView();
    }
    @Override
    protected AcActionBarStrategy createDefaultActionBarStrategy() {

        // Uses the create_post_menu resource and shows the home button. onOptionsItemSelected
        // returns false, so no menu item is consumed by this strategy.
        return new AcActionBarStrategy() {
            @Override
            public int activityMenuResource()
            {
                return R.menu.create_post_menu ;
            }
            @Override
            public boolean onOptionsItemSelected(MenuItem item)
            {
                return false;
            }

            @Override
            public void setActivity(ActionBarActivity activity)
            {

            }

            @Override
            public boolean shouldShowHomeButton()
            {
                return true;
            }

            @Override
            public boolean onCreateOptionsMenu(Menu menu)
            {
                return true;
            }

            @Override
            public boolean onPrepareOptionsMenu(Menu menu)
            {
                return true;
            }
        };
    }

}
