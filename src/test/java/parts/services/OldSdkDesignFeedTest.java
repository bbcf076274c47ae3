/*
 * Exercises the design feed service: posting, replying, fetching a drawing's feed and updating a
 * post's status. Results come back both through a result receiver and as rows written into the
 * local content provider. setUp starts the loopback server, registers the provider and signs one
 * user in, so every test runs with a session. run handles any service intent synchronously and
 * records its code and bundle. post wraps post creation and asserts success, and stored reads back
 * every stored post.
 */
package parts.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.evrinex.helpers.net.service.BaseService;
import com.evrinex.sdk.SdkManager;
import com.evrinex.sdk.controller.contentProvider.MainContentProvider;
import com.evrinex.sdk.controller.service.account.AccountService;
import com.evrinex.sdk.controller.service.designFeed.DesignFeedService;
import com.evrinex.sdk.model.entities.BaseEntity;
import com.evrinex.sdk.model.entities.DesignFeedPostEntity;
import com.evrinex.sdk.model.entities.DesignFeedPostRequestEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import servers.ServicesServer;
import start.HostRunner;

/** The old SDK's design feed service against the loopback web service, the feed kept in the local store. */
@RunWith(HostRunner.class)
public class OldSdkDesignFeedTest {
    private ServicesServer server;
    private Application app;
    private ContentResolver resolver;
    private int code;
    private Bundle data;

    @Before
    public void setUp() throws Exception {
        server = ServicesServer.start();
        app = RuntimeEnvironment.getApplication();
        // Registers the provider under this authority so the resolver calls on the entity content
        // URIs reach it.
        Robolectric.setupContentProvider(MainContentProvider.class, "com.evrinex.autocadws.provider");
        resolver = app.getContentResolver();
        SdkManager.init(app);
        // Every test starts registered and logged in as this user; the codes of these two calls
        // are not checked.
        run(AccountService.class, AccountService.createRegisterIntent(app, "Ada", "Lovelace", "ada@example.com", "pw", "ada"));
        run(AccountService.class, AccountService.createLoginIntent(app, "ada@example.com", "pw"));
    }

    @After
    public void tearDown() {
        server.close();
    }

    private void run(Class<? extends BaseService> service, Intent intent) {
        intent.putExtra(BaseService.EXTRA_RECEIVER, new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                code = resultCode;
                data = resultData;
            }
        });
        Robolectric.buildIntentService(service, intent).create().handleIntent();
    }

    private void post(String body, String inReplyTo) {
        DesignFeedPostRequestEntity request = new DesignFeedPostRequestEntity();
        request.body = body;
        request.inReplyTo = inReplyTo;
        run(DesignFeedService.class, DesignFeedService.getCreatePostIntent(app, "drawing-1", request));
        assertEquals(0, code);
    }

    /**
     * Rebuilds each row as an entity with createFromCursor, ascending by the published column, so
     * index 0 is the row with the lowest published value.
     */
    private List<DesignFeedPostEntity> stored() {
        List<DesignFeedPostEntity> posts = new ArrayList<>();
        // try-with-resources closes the cursor even when an entity fails to build.
        try (Cursor cursor = resolver.query(DesignFeedPostEntity.CONTENT_URI, null, null, null, "published")) {
            while (cursor.moveToNext()) {
                posts.add(BaseEntity.createFromCursor(DesignFeedPostEntity.class, cursor));
            }
        }
        return posts;
    }

    @Test
    public void postsRepliesAndResolves() {
        post("Check the wall", null);
        // once uploaded, the local post no longer waits for the offline sync
        assertNull(stored().get(0).clientPostId);

        run(DesignFeedService.class, DesignFeedService.getDesignFeedIntent(app, "drawing-1"));
        assertEquals(0, code);
        // After the feed fetch, the stored post with no clientPostId and this user as actor gives
        // the parent id. If several match, the last in published order wins; if none matches,
        // postId stays null.
        String postId = null;
        for (DesignFeedPostEntity post : stored()) {
            if (post.clientPostId == null && "Ada Lovelace".equals(post.actor)) {
                postId = post.id;
            }
        }
        post("Done", postId);
        post("Looks right", postId);
        // Clearing the store and fetching again means the rows below hold only what the server
        // returns, with the reply count and the first two replies folded into the parent row.
        resolver.delete(DesignFeedPostEntity.CONTENT_URI, null, null);
        run(DesignFeedService.class, DesignFeedService.getDesignFeedIntent(app, "drawing-1"));

        // The parent post comes first in published order and carries its two replies' bodies and
        // the second reply's actor.
        DesignFeedPostEntity first = stored().get(0);
        assertEquals("Check the wall", first.body);
        assertEquals(2, first.repliesCount);
        assertEquals("Done", first.firstReplyBody);
        assertEquals("Looks right", first.secondReplyBody);
        assertEquals("Ada Lovelace", first.secondReplyActor);

        run(DesignFeedService.class, DesignFeedService.getUpdatePostIntent(app, "drawing-1", postId, "resolved"));
        assertEquals(0, code);
        // The updated status comes back in the bundle under STATUS_RESULT.
        assertEquals("resolved", data.getString(DesignFeedService.STATUS_RESULT));
        run(DesignFeedService.class, DesignFeedService.getUpdatePostIntent(app, "drawing-1", "no-such-post", "resolved"));
        // An unknown post id is answered with 404.
        assertEquals(404, code);
    }
}
