/*
 * An intent service handling four design feed actions: fetching a file's posts into the local
 * content provider, changing a post's status, creating a post locally and uploading it when
 * online, and retrying uploads of stored posts. Callers build intents with the static factory
 * methods, whose action and extras handleAction reads back. A non-null client_post_id marks a
 * local post still awaiting upload: a fetch leaves such rows in place, the sync action queries
 * them, and uploadPost clears the marker once the server accepts the post. handleAction returns a
 * specific ServiceResult where a branch built one, otherwise success or failure taken from a flag.
 */
package com.evrinex.sdk.controller.service.designFeed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.evrinex.sdk.AppUtils;
import com.evrinex.sdk.controller.RestClient.RestApiClient;
import com.evrinex.sdk.controller.service.ApiIntentService;
import com.evrinex.sdk.controller.service.ServiceResult;
import com.evrinex.sdk.model.entities.BaseApiEntitiesList;
import com.evrinex.sdk.model.entities.DesignFeedAttachment;
import com.evrinex.sdk.model.entities.DesignFeedPolygonEntity;
import com.evrinex.sdk.model.entities.DesignFeedPostEntity;
import com.evrinex.sdk.model.entities.DesignFeedPostRequestEntity;
import com.evrinex.sdk.model.entities.DesignFeedShareEntity;
import com.evrinex.sdk.model.entities.UpdatePostEntity;
import com.evrinex.sdk.model.responses.UpdatePostResponse;
import com.services.actions.ServiceActions;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedString;

public class DesignFeedService extends ApiIntentService
{

    /**
     * Extra keys are the package name with a suffix appended directly, with no separator, e.g.
     * "com.evrinex.sdk.controller.service.designFeedINTENT_NITROUS_ID".
     */
    private static final String PACKAGE_NAME = DesignFeedService.class.getPackage().getName();
    private static final String EXTRA_NITROUS_ID = PACKAGE_NAME + "INTENT_NITROUS_ID";
    private static final String EXTRA_POST_ID = PACKAGE_NAME + "INTENT_POST_ID";
    private static final String EXTRA_POST_STATUS = PACKAGE_NAME + "INTENT_POST_STATUS";
    private static final String EXTRA_POST_REQUEST = PACKAGE_NAME + "INTENT_POST_REQUEST";
    /**
     * Public key under which the update action returns the new status in its result extras.
     */
    public static final String STATUS_RESULT = PACKAGE_NAME + "STATUS_RESULT";

    public DesignFeedService()
    {
        super("DesignFeedService");
    }

    @Override
    protected final ServiceResult handleAction(String action, final Bundle parameters)
    {
        // Stays null unless a branch builds a specific result; the end of the method then derives
        // one from success.
        ServiceResult processResult = null;
        boolean success = false;

        if (isAction(ServiceActions.Action.Action_DesignFeedService_designFeedGetPosts, action))
        {
            final String nitrousId = parameters.getString(EXTRA_NITROUS_ID);
            BaseApiEntitiesList<DesignFeedPostEntity> posts = RestApiClient.getInstance().getDesignFeed(nitrousId);

            // A null or empty list is a failure, and the local rows are then left untouched,
            // including the stale-row delete below.
            if (posts == null || posts.isEmpty())
            {
                processResult = ServiceResult.failure();
            }
            else
            {
                ArrayList<DesignFeedPostEntity> replies = new ArrayList<DesignFeedPostEntity>();
                // One timestamp is shared by every post of this fetch, so the delete below can
                // tell rows written now from rows written by earlier fetches.
                long last_update = System.currentTimeMillis();

                for (int i = 0; i < posts.size(); i++) 
                {
                    DesignFeedPostEntity currentPost = posts.get(i);
                    currentPost.last_update = last_update;
                    currentPost.fileId = nitrousId;
                    currentPost.savePreviousLocalData(getContentResolver());

                    if (TextUtils.isEmpty(currentPost.layoutName)) 
                    {
                        // TextUtils.isEmpty is true for both null and "", so either gets the
                        // default layout name.
                        currentPost.layoutName = "Model";
                    }

                    // Replies are searched only in the posts directly after this one, and the scan
                    // stops at the first post that is not a reply to it. For [A, r1→A, r2→A, B,
                    // r3→A], A gets two replies and r3 is never counted.
                    for (int j = i + 1; j < posts.size(); j++)
                    {
                        DesignFeedPostEntity nextReply = posts.get(j);
                        // currentPost.id must not be null, since equals is called on it.
                        if (currentPost.id.equals(nextReply.inReplyTo))
                        {
                            replies.add(nextReply);
                        }
                        else
                        {
                            break;
                        }
                    }

                    // Counts only the run of consecutive replies found above, not every reply to
                    // this post in the list.
                    currentPost.repliesCount = replies.size();

                    // The last two replies of the run fill the first and second reply fields in
                    // list order; with r1, r2, r3, first is r2 and second is r3. With a single
                    // reply only the first fields are set, and with none the reply fields are not
                    // assigned here.
                    if (replies.size() > 1) {
                        currentPost.firstReplyActor = replies.get(replies.size() - 2).actor;
                        currentPost.firstReplyDate = replies.get(replies.size() - 2).published;
                        currentPost.firstReplyBody = replies.get(replies.size() - 2).body;
                        currentPost.secondReplyActor = replies.get(replies.size() - 1).actor;
                        currentPost.secondReplyDate = replies.get(replies.size() - 1).published;
                        currentPost.secondReplyBody = replies.get(replies.size() - 1).body;
                    }
                    else if (replies.size() > 0) {
                        currentPost.firstReplyActor = replies.get(replies.size() - 1).actor;
                        currentPost.firstReplyDate = replies.get(replies.size() - 1).published;
                        currentPost.firstReplyBody = replies.get(replies.size() - 1).body;
                    }

                    // The list is reused across posts, so it must be emptied before the next
                    // post's scan.
                    replies.clear();
                }

                ContentValues[] postsContentValues = posts.toContentValues();
                getContentResolver().bulkInsert(DesignFeedPostEntity.CONTENT_URI, postsContentValues);

                // remove stale synced posts, keeping local posts that still await upload
                if (postsContentValues.length == 0)
                {
                    // With no rows inserted there is no timestamp to compare against, so every row
                    // lacking client_post_id is deleted.
                    getContentResolver().delete(DesignFeedPostEntity.CONTENT_URI, "client_post_id IS NULL", null);
                }
                else
                {
                    // Every inserted row carries the shared last_update, so reading it from the
                    // first row is enough; synced rows with any other value were not in this
                    // response and are deleted.
                    getContentResolver().delete(DesignFeedPostEntity.CONTENT_URI, "last_update <> ? AND client_post_id IS NULL", new String[]
                            {
                                    String.valueOf(postsContentValues[0].getAsLong("last_update"))
                            });
                }

                success = true;
                processResult = ServiceResult.success();
            }
        }
        else if (isAction(ServiceActions.Action.Action_DesignFeedService_designFeedUpdatePost, action))
        {
            final String nitrousId = parameters.getString(EXTRA_NITROUS_ID);
            final String postId = parameters.getString(EXTRA_POST_ID);
            final String postStatus = parameters.getString(EXTRA_POST_STATUS);
            final UpdatePostEntity postEntity = new UpdatePostEntity();

            postEntity.id = postId;
            postEntity.status = postStatus;

            UpdatePostResponse response = 
                RestApiClient.getInstance().updatePost(nitrousId, postId, postEntity);
            // On success the requested status is echoed back under STATUS_RESULT so the caller can
            // apply it.
            if (response != null && response.isSuccess())
            {
                Bundle extras = new Bundle();
                extras.putString(STATUS_RESULT, postStatus);
                processResult = new ServiceResult(extras);
                success = true;
            }
            else
            {
                success = false;
                if (response != null)
                {
                    // A response that arrived but failed passes its code and user-facing error on;
                    // a null response gives a generic failure.
                    processResult = new ServiceResult(response.code, response.getErrorToUser());
                }
                else
                {
                    processResult = ServiceResult.failure();
                }
            }
        }
        else if (isAction(ServiceActions.Action.Action_DesignFeedService_designFeedSyncOfflinePosts, action))
        {
            // Selects only rows still marked with a client_post_id; the finally block closes the
            // cursor even if an upload throws.
            Cursor offlinePosts = this.getContentResolver().query(DesignFeedPostEntity.CONTENT_URI, null,
                    "client_post_id IS NOT NULL", null, null);

            try {
            while (offlinePosts.moveToNext()) {
                DesignFeedPostEntity postEntity = DesignFeedPostEntity.createFromCursor(DesignFeedPostEntity.class, offlinePosts);
                DesignFeedPostRequestEntity postRequestEntity = new DesignFeedPostRequestEntity();
                postRequestEntity.clientPostId = postEntity.clientPostId;
                // A parse failure is only logged, and the post is still uploaded with the fields
                // parsed before the exception.
                try {
                    postRequestEntity.tagsList = AppUtils.parseList(postEntity.tagsList, DesignFeedShareEntity.class);
                    postRequestEntity.attachments = AppUtils.parseList(postEntity.attachments, DesignFeedAttachment.class);
                    postRequestEntity.polygons = AppUtils.parseList(postEntity.polygons, DesignFeedPolygonEntity.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                postRequestEntity.layoutName = postEntity.layoutName;
                postRequestEntity.inReplyTo = postEntity.inReplyTo;
                postRequestEntity.body = postEntity.body;

                // Connectivity is checked per post; a skipped post keeps its client_post_id and is
                // picked up by a later sync.
                if (AppUtils.isNetworkConnected(this)) {
                    uploadPost(postEntity.fileId, postRequestEntity);
                }
            }
            } finally {
                offlinePosts.close();
            }
            // The sync action reports success whatever the individual uploads returned.
            success = true;
        }
        else if (isAction(ServiceActions.Action.Action_DesignFeedService_designFeedCreatePost, action))
        {
            final String nitrousId = parameters.getString(EXTRA_NITROUS_ID);
            final DesignFeedPostRequestEntity postRequestEntity = (DesignFeedPostRequestEntity) parameters.getSerializable(EXTRA_POST_REQUEST);
            // The same random id becomes the row's id and clientPostId and is set on the request,
            // which uploadPost later uses as the key of its row update.
            String localPostId = UUID.randomUUID().toString();

            DesignFeedPostEntity postEntity = new DesignFeedPostEntity();
            postEntity.id = localPostId;
            postEntity.body = postRequestEntity.body;
            // List fields are stored as JSON strings; the sync action parses them back with
            // AppUtils.parseList.
            postEntity.tagsList = AppUtils.toJson(postRequestEntity.tagsList);
            postEntity.attachments = AppUtils.toJson(postRequestEntity.attachments);
            postEntity.polygons = AppUtils.toJson(postRequestEntity.polygons);
            postEntity.layoutName = postRequestEntity.layoutName;
            postEntity.inReplyTo = postRequestEntity.inReplyTo;
            postEntity.clientPostId = localPostId;
            postEntity.fileId = nitrousId;
            
            postEntity.actor = AppUtils.buildActor(com.evrinex.sdk.UserSession.getUserId(),
                                                   com.evrinex.sdk.UserSession.getUserName(),
                                                   com.evrinex.sdk.UserSession.getUserEmail());
            postEntity.status = "open";
            postEntity.published = System.currentTimeMillis();

            postRequestEntity.clientPostId = localPostId;

            // The row is written before any upload is tried, so it survives a failed or skipped
            // upload and, carrying a client_post_id, matches the sync query.
            getContentResolver().insert(DesignFeedPostEntity.CONTENT_URI, postEntity.toContentValues());

            if (AppUtils.isNetworkConnected(this)) 
            {
                // A failed upload returns failure, while the local row keeps its marker for a
                // retry.
                success  = uploadPost(nitrousId, postRequestEntity);
            } 
            else 
            {
                // Offline creation counts as success because the post is queued locally for a
                // later sync.
                success = true;
            }
        }

        if (processResult == null) {
            // Reached by the sync and create branches, and by an unmatched action, which yields
            // failure.
            processResult = success ? ServiceResult.success() : ServiceResult.failure();
        }
        return processResult;
    }

    /**
     * Sends one post and, once accepted, clears its pending-upload markers. Returns true only when the server
     * accepted the post.
     */
    private boolean uploadPost(String nitrousId, DesignFeedPostRequestEntity postRequestEntity) {

        boolean success;
        // attachments must not be null. With any attachment, the post goes as a JSON part plus
        // Base64 images; otherwise it is sent through the plain JSON create call.
        if (postRequestEntity.attachments.size() > 0){
            String json = AppUtils.toJson(postRequestEntity);
            byte[] jsonBytes = null;
            TypedByteArray jsonPart = null;

            try {
                // UTF-8 is a charset every Java platform must support, so jsonPart is set in
                // practice.
                jsonBytes = json.getBytes("UTF-8");
                jsonPart = new TypedByteArray("application/json", jsonBytes);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            Map<String,TypedString> photos = new HashMap<>();
            int count = 1;
            for (DesignFeedAttachment attachment : postRequestEntity.attachments) {

                // Keys are numbered from 1 in attachment order, and count rises before the null
                // check, so an unreadable second image gives keys uploadedfile1 and uploadedfile3.
                String key = "uploadedfile" + count++;
                // imageUrl is read as a file path; decoding returns null for a missing or
                // undecodable file, and that attachment is skipped.
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(attachment.imageUrl);
                if (bitmap == null) {
                    continue;
                }
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] image = bos.toByteArray();
                // The pixels are no longer needed once the JPEG bytes are taken, so the bitmap is
                // recycled to free its memory straight away.
                bitmap.recycle();
                // Base64.DEFAULT wraps the encoded text into lines.
                String encoding = Base64.encodeToString(image, Base64.DEFAULT);

                photos.put(key, new TypedString(encoding));
            }

            // Only HTTP 204 counts as accepted; any other status leaves the post pending.
            success = RestApiClient.getInstance().createPostWithAttachments(nitrousId, jsonPart, photos).getStatus() == HttpURLConnection.HTTP_NO_CONTENT;
        } else {
            DesignFeedPostEntity postResult = RestApiClient.getInstance().createPost(nitrousId, postRequestEntity);
            // A null result from createPost counts as failure.
            success = postResult != null && postResult.isSuccess();
        }

        // This runs only when the upload succeeded; afterwards the row no longer matches the
        // offline sync query.
        if (success) {
        // After the marker is cleared, a fetch treats the row like any synced post, deleting it
        // when its last_update differs from that fetch's timestamp.
        ContentValues updatedPost = new ContentValues();
        updatedPost.put("is_syncing", 0);
        updatedPost.putNull("client_post_id");

        this.getContentResolver().update(DesignFeedPostEntity.CONTENT_URI, updatedPost,
                "_id = ?", new String[]
                        {
                                postRequestEntity.clientPostId
                        });
        }
        return success;
    }

    /**
     * The fetch action reads the file id back from EXTRA_NITROUS_ID.
     */
    public static Intent getDesignFeedIntent(Context context, String nitrousId)
    {
        Intent intent = new Intent(buildIntent(context, ServiceActions.Action.Action_DesignFeedService_designFeedGetPosts,
                DesignFeedService.class));
        intent.putExtra(EXTRA_NITROUS_ID, nitrousId);

        return intent;
    }

    /**
     * All three extras are read back by the update action and copied into the UpdatePostEntity it
     * sends.
     */
    public static Intent getUpdatePostIntent(Context context, String nitrousId, String postId, String postStatus)
    {
        Intent intent = new Intent(buildIntent(context, ServiceActions.Action.Action_DesignFeedService_designFeedUpdatePost,
                DesignFeedService.class));
        intent.putExtra(EXTRA_NITROUS_ID, nitrousId);
        intent.putExtra(EXTRA_POST_ID, postId);
        intent.putExtra(EXTRA_POST_STATUS, postStatus);

        return intent;
    }

    /**
     * The request travels as a Serializable extra; the create action casts it back and reads its
     * fields, so it must not be null.
     */
    public static Intent getCreatePostIntent(Context context, String nitrousId, DesignFeedPostRequestEntity postRequestEntity)
    {
        Intent intent = new Intent(buildIntent(context, ServiceActions.Action.Action_DesignFeedService_designFeedCreatePost,
                DesignFeedService.class));
        intent.putExtra(EXTRA_NITROUS_ID, nitrousId);
        intent.putExtra(EXTRA_POST_REQUEST, postRequestEntity);

        return intent;
    }

    /**
     * Needs no extras: the sync action uploads every stored row that still has a client_post_id.
     */
    public static Intent getSyncOfflinePostsIntent(Context context)
    {
        Intent intent = new Intent(buildIntent(context, ServiceActions.Action.Action_DesignFeedService_designFeedSyncOfflinePosts,
                DesignFeedService.class));

        return intent;
    }
}
