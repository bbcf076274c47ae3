/*
 * Fetches one share link by id from the storage service as a suspend call whose reply is parsed
 * into ShareLinksResult.
 */
package com.evrinex.autocad.services.shareLinks.internal;

import androidx.annotation.Keep;

import com.evrinex.autocad.services.shareLinks.model.ShareLinksResult;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

@Keep
public interface ShareLinksApi {

    @GET("/storage/v1/sharelinks/{shareLinkId}")
    Object shareLinks(@Path("shareLinkId") String shareLinkId, Continuation<? super ShareLinksResult> continuation);
}
