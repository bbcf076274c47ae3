/*
 * Java front end for a native drawing feed of posts, replies, selection, polygons, tags, shares
 * and preview images, with listener dispatch on the Java side. getInstance builds the manager
 * lazily, and its constructor calls jniInit. start passes the drawing id and version to native
 * code, and stop clears the listeners and then calls jniStop. Most methods forward to one native
 * method; the Java side only turns arrays into lists and maps view-mode integers to ViewMode.
 * fireEvent wraps a type string in a DrawingFeedEvent and hands it to each registered
 * DrawingFeedListener.
 */
package com.evrinex.autocadws.platform.services.drawingfeed;

import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.Point3D;
import com.evrinex.autocadws.platform.entries.Post;
import com.evrinex.autocadws.platform.entries.User;
import com.evrinex.autocadws.platform.services.graphics.AndroidImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AndroidDrawingFeedManager {

    /**
     * Integer view-mode codes exchanged with jniGetViewMode and jniSetViewMode; getViewMode and
     * setViewMode translate them to and from ViewMode, so that, for example, SHOW_ALL_AS_BUBBLES
     * travels as 2.
     */
    public static final int NATIVE_HIDE_ALL              = 0;
    public static final int NATIVE_SHOW_AS_STICKIES      = 1;
    public static final int NATIVE_SHOW_AS_BUBBLES       = 2;

    public static final int MAX_ATTACHED_IMAGES          = 3;

    ///////////////////////////////////////////////////////////////////////////

    private CopyOnWriteArrayList<DrawingFeedListener> listeners = new CopyOnWriteArrayList<DrawingFeedListener>();

    /**
     * Built on the first getInstance call and returned by later ones; each time the constructor
     * runs, jniInit runs with it.
     */
    private static AndroidDrawingFeedManager instance = null;
    public static AndroidDrawingFeedManager getInstance() {
        if(instance == null) {
            instance = new AndroidDrawingFeedManager();
        }
        return instance;
    }

    private AndroidDrawingFeedManager() {
        jniInit();
    }

    /**
     * Listeners are cleared before jniStop, so any fireEvent call made while or after the native
     * side stops reaches no listener; after a restart, listeners have to register again.
     */
    public void stop() {
        removeAllListeners();
        jniStop();
    }

    ////////////////////////////////////////////////////////////////////////////
    // Manager functions
    public void start(String drawingId, int primaryVersionId) {
        jniStart(drawingId, primaryVersionId);
    }

    public void createNewPost(String body) {
        jniCreateNewPost(body, "");
    }

    public void createNewPost(String body, String parentPostId) {
        jniCreateNewPost(body, parentPostId);
    }

    /**
     * Returns null when the native code matches none of the three NATIVE_ constants; for example,
     * 5 hits no case and leaves viewMode null.
     */
    public ViewMode getViewMode() {
        int intViewMode = jniGetViewMode();

        ViewMode viewMode = null;
        switch(intViewMode) {
            case NATIVE_HIDE_ALL:
                viewMode = ViewMode.HIDE_ALL;
                break;
            case NATIVE_SHOW_AS_STICKIES:
                viewMode = ViewMode.SHOW_ALL_AS_STICKIES;
                break;
            case NATIVE_SHOW_AS_BUBBLES:
                viewMode = ViewMode.SHOW_ALL_AS_BUBBLES;
                break;
        }

        return viewMode;
    }

    /**
     * viewMode must be non-null, because a switch on a null enum throws NullPointerException;
     * every enum value sets intViewMode explicitly, so the initial NATIVE_HIDE_ALL only shows the
     * default.
     */
    public void setViewMode(ViewMode viewMode) {
        int intViewMode = NATIVE_HIDE_ALL;
        switch(viewMode) {
            case HIDE_ALL:
                intViewMode = NATIVE_HIDE_ALL;
                break;
            case SHOW_ALL_AS_STICKIES:
                intViewMode = NATIVE_SHOW_AS_STICKIES;
                break;
            case SHOW_ALL_AS_BUBBLES:
                intViewMode = NATIVE_SHOW_AS_BUBBLES;
                break;
        }
        jniSetViewMode(intViewMode);
    }

    public String getSelectedPostId() {
        return jniGetSelectedPostId();
    }

    public void selectPostFromFeed(String postId) {
        jniSelectPostFromFeed(postId);
    }

    public void selectPostFromCanvas(String postId) {
        jniSelectPostFromCanvas(postId);
    }

    public String getDrawingId() {
        return jniGetDrawingId();
    }

    public void drawingIdChanged(String drawingId, int primaryVersionId) {
        jniDrawingIdChanged(drawingId, primaryVersionId);
    }

    public Post getSelectedPost() {
        return jniGetSelectedPost();
    }

    public Post getPreviewPost() {
        return jniGetPreviewPost();
    }

    /**
     * Arrays.asList wraps the native array in a fixed-size list, so add or remove on the result
     * throws UnsupportedOperationException; getReplies and getSelectedPolygon work the same way,
     * while the tag, share and image getters copy into a LinkedList that callers may change.
     */
    public List<Post> getParentPosts(boolean fetch) {
        return Arrays.asList(jniGetParentPosts(fetch));
    }

    public List<Post> getReplies(String parentId, boolean fetch) {
        return Arrays.asList(jniGetReplies(parentId, fetch));
    }

    public List<Point3D> getSelectedPolygon() {
        return Arrays.asList(jniGetSelectedPolygon());
    }

    public void showPreviewPost(Post post) {
        jniShowPreviewPost(post);
    }

    /**
     * Copies the list into a Point3D array of exactly its size for the native call; polygon must
     * be non-null.
     */
    public void polygonSelected(List<Point3D> polygon) {
        jniPolygonSelected((Point3D[]) polygon.toArray(new Point3D[polygon.size()]));
    }

    public void clearPolygon() {
        jniClearPolygon();
    }

    public void setTagList(List<User> users) {
        jniSetTagList((User[]) users.toArray(new User[users.size()]));
    }

    public List<User> getTagList() {
        return new LinkedList<User>(Arrays.asList(jniGetTagList()));
    }

    public List<User> getSharedUsers() {
        return new LinkedList<User>(Arrays.asList(jniGetSharedUsers()));
    }

    /**
     * Recently shared addresses arrive from native code as plain strings; each one becomes a User
     * with an empty first argument and the email in both other arguments, and an empty array gives
     * an empty ArrayList.
     */
    public List<User> getAdditionalShares() {
        String[] additionalEmails = jniGetRecentlySharedUsers();

        ArrayList<User> users = new ArrayList<User>();
        for(String email : additionalEmails) {
            User user = new User("", email, email);
            users.add(user);
        }

        return users;
    }

    public void resolvePost(String postId) {
        jniResolvePost(postId);
    }

    public void reopenPost(String postId) {
        jniReopenPost(postId);
    }

    public int getNumOfUploadedImages() {
        return jniGetNumOfUploadedImages();
    }

    public List<AndroidImage> getPreviewImages() {
        return new LinkedList<AndroidImage>(Arrays.asList(jniGetPreviewImages()));
    }

    public void clearCreatePostData(boolean selectCurrentPost) {
        jniClearCreatePostData(selectCurrentPost);
    }

    public void setShowResolvedPosts(boolean showResolved) {
        jniSetShowResolvedPosts(showResolved);
    }

    public boolean isShowResolvedPosts() {
        return jniIsShowResolvedPosts();
    }

    /**
     * The loop runs over a snapshot of the CopyOnWriteArrayList, so a handler that adds or removes
     * listeners does not change who receives this event; each listener gets its own
     * DrawingFeedEvent instance.
     */
    public void fireEvent(String eventType) {
        for (DrawingFeedListener listener : listeners) {
            listener.handleDrawingFeedEvent(new DrawingFeedEvent(eventType));
        }
    }

    /**
     * The contains check keeps a listener from being registered twice, so it is not notified twice
     * for one event.
     */
    public void addDrawingFeedListener(DrawingFeedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDrawingFeedListener(DrawingFeedListener listener) {
        listeners.remove(listener);
    }

    private void removeAllListeners() {
        listeners.clear();
    }

    /**
     * Reads the screen-size flag from NAndroidAppManager and returns it boxed as a Boolean.
     */
    public Boolean useTabletLayout() {
        NAndroidAppManager aManager = NAndroidAppManager.getInstance();
        return aManager.isLargeScreen();
    }

    public int getDrawingPrimaryVersionId() {
        return jniGetDrawingPrimaryVersionId();
    }

    ////////////////////////////////////////////////////////////////////////////
    // Native functions
    private native void jniInit();
    private native void jniDestroy();

    private native void jniStart(String drawingId, int primaryVersionId);
    private native void jniStop();

    private native void jniCreateNewPost(String postBody, String parentId);
    private native void jniClearCreatePostData(boolean selectCurrentPost);

    private native int jniGetViewMode();
    private native void jniSetViewMode(int intViewMode);

    private native void jniSelectPostFromFeed(String postId);
    private native void jniSelectPostFromCanvas(String postId);
    private native String jniGetSelectedPostId();

    private native String jniGetDrawingId() ;
    private native int jniGetDrawingPrimaryVersionId();
    private native void jniDrawingIdChanged(String drawingId, int primaryVersionId);

    private native Post jniGetSelectedPost();
    private native Post jniGetPreviewPost();
    private native Post[] jniGetParentPosts(boolean fetch);
    private native Post[] jniGetReplies(String parentId, boolean fetch);

    private native Point3D[] jniGetSelectedPolygon();
    private native void jniShowPreviewPost(Post post);
    private native void jniPolygonSelected(Point3D[] polygon);
    private native void jniClearPolygon();

    private native void jniSetTagList(User[] users);
    private native User[] jniGetTagList();
    private native User[] jniGetSharedUsers();
    private native String[] jniGetRecentlySharedUsers();

    private native void jniResolvePost(String postId);
    private native void jniReopenPost(String postId);

    private native int jniGetNumOfUploadedImages();
    private native AndroidImage[] jniGetPreviewImages();

    private native void jniSetShowResolvedPosts(boolean showResolved);
    private native boolean jniIsShowResolvedPosts();

}
