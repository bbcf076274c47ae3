/*
 * Retrofit declaration of one suspending GET that returns a folder's naming standards, with the
 * project and folder ids substituted into the relative path.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import androidx.annotation.Keep;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

@Keep
public interface ForgeAPI {

  @GET("dm/v3/projects/{projectId}/folders/{folderId}/naming-standards")
  Object getNamingStandards(
    @Path("projectId") String projectId,
    @Path("folderId") String folderId,
    Continuation<? super ArrayList<ForgeTypes.NamingSchema>> continuation);
}
