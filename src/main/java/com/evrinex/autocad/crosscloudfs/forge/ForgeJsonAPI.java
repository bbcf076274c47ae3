/*
 * Retrofit declarations for the project, folder, item and version endpoints; every method is
 * suspending, taking a Continuation last and returning Object, and each response is decoded into
 * the type named in that Continuation. Paths are relative with no leading slash, so Retrofit
 * resolves them against the base URL of the instance that implements this interface. Several
 * methods share one route and differ only in query parameters or in what the body holds, so the
 * body the caller builds decides which operation is performed.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import androidx.annotation.Keep;

import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeRequestBodyGenerators;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Keep
public interface ForgeJsonAPI {

  /**
   * Interface fields are implicitly static and final, so this is the one shared
   * ForgeJsonAPICompanion instance, not per-implementation state.
   */
  public static final ForgeJsonAPICompanion Companion = ForgeJsonAPICompanion.INSTANCE;

  /**
   * Same POST route as copyItem, but sent without a copyFrom query parameter.
   */
  @POST("data/v1/projects/{projectId}/items")
  Object createItem(@Path("projectId") String projectId,
                    @Body ForgeRequestBodyGenerators.JsonAPICompositeWithIncluded data,
                    Continuation<? super ForgeTypes.Item> continuation);

  /**
   * Page number and limit travel as strings; Retrofit leaves out any query parameter whose value
   * is null, so passing null drops that paging value from the URL, while the boolean is always
   * written as true or false.
   */
  @GET("data/v1/projects/{projectId}/folders/{folderId}/contents")
  Object contents(@Path("projectId") String projectId,
                  @Path("folderId") String folderId,
                  @Query("page[number]") String pageNumber,  // support pagination
                  @Query("page[limit]") String pageLimit,
                  @Query("includeHidden") boolean includeHidden,
                  Continuation<? super ArrayList<ForgeTypes.ForgeItem>> continuation);

  /**
   * includePathInProject is sent on every call, as true or false.
   */
  @GET("data/v1/projects/{projectId}/items/{itemId}")
  Object items(
    @Path("projectId") String projectId,
    @Path("itemId") String itemId,
    @Query("includePathInProject") boolean pathInProject,
    Continuation<? super ForgeTypes.Item> continuation);

  @POST("data/v1/projects/{projectId}/storage")
  Object createStorage(@Path("projectId") String projectId,
                       @Body ForgeRequestBodyGenerators.JsonAPIComposite data,
                       Continuation<? super ForgeTypes.GenericObject> continuation);

  @POST("data/v1/projects/{projectId}/folders")
  Object createFolder(@Path("projectId") String projectId,
                      @Body ForgeRequestBodyGenerators.JsonAPIComposite data,
                      Continuation<? super ForgeTypes.Folder> continuation);

  @GET("data/v1/projects/{projectId}/folders/{folderId}")
  Object folders(@Path("projectId") String projectId,
                 @Path("folderId") String folderId,
                 Continuation<? super ForgeTypes.Folder> continuation);

  /**
   * Paged like hubs and projects, under the project/v1 prefix rather than data/v1, and needs the
   * hub id as well as the project id.
   */
  @GET("project/v1/hubs/{hubId}/projects/{projectId}/topFolders")
  Object topFolders(@Path("hubId") String hubId,
                    @Path("projectId") String projectId,
                    @Query("page[number]") String pageNumber,
                    @Query("page[limit]") String pageLimit,
                    Continuation<? super ArrayList<ForgeTypes.Folder>> continuation);

  @GET("data/v1/projects/{projectId}/items/{itemId}/tip")
  Object tip(@Path("projectId") String projectId,
             @Path("itemId") String itemId,
             Continuation<? super ForgeTypes.Version> continuation);

  /**
   * Shares its route with renameBIM360File, which adds a copyFrom query parameter.
   */
  @POST("data/v1/projects/{projectId}/versions")
  Object manipulateVersion(@Path("projectId") String projectId,
                           @Body ForgeRequestBodyGenerators.JsonAPIComposite data,
                           Continuation<? super ForgeTypes.Version> continuation);

  /**
   * Same PATCH route as lockUnlockItem; the two differ only in the body built by the caller.
   */
  @PATCH("data/v1/projects/{projectId}/items/{itemId}")
  Object moveItem(@Path("projectId") String projectId,
                  @Path("itemId") String itemId,
                  @Body ForgeRequestBodyGenerators.JsonAPIComposite data,
                  Continuation<? super ForgeTypes.Item> continuation);

  /**
   * Adds a copyFrom query parameter to the createItem route; Retrofit omits it when null, which
   * makes the request identical in form to createItem.
   */
  @POST("data/v1/projects/{projectId}/items")
  Object copyItem(@Path("projectId") String projectId,
                  @Query("copyFrom") String copyFrom,
                  @Body ForgeRequestBodyGenerators.JsonAPICompositeWithIncluded data,
                  Continuation<? super ForgeTypes.Item> continuation);

  @POST("data/v1/projects/{projectId}/versions") // This is Used to rename BIM360 files
  Object renameBIM360File(@Path("projectId") String projectId,
                          @Query("copyFrom") String copyFrom,
                          @Body ForgeRequestBodyGenerators.JsonAPIComposite data,
                          Continuation<? super ForgeTypes.Version> continuation);

  @PATCH("data/v1/projects/{projectId}/items/{itemId}")
  Object lockUnlockItem(@Path("projectId") String projectId,
                        @Path("itemId") String itemId,
                        @Body ForgeRequestBodyGenerators.JsonAPIComposite data,
                        Continuation<? super ForgeTypes.Item> continuation);

  /**
   * PATCH on a folder route; as with the item PATCH calls, the body decides the change.
   */
  @PATCH("data/v1/projects/{projectId}/folders/{folderId}")
  Object manipulateFolder(
    @Path("projectId") String projectId,
    @Path("folderId") String folderId,
    @Body ForgeRequestBodyGenerators.JsonAPIComposite data,
    Continuation<? super ForgeTypes.Folder> continuation);

  /**
   * The trailing slash is kept in the resolved URL; the extension-type filter, like the paging
   * values, is dropped from the query when null.
   */
  @GET("project/v1/hubs/")
  Object hubs(@Query("filter[extension.type]") String type,
              @Query("page[number]") String pageNumber,
              @Query("page[limit]") String pageLimit,
              Continuation<? super ArrayList<ForgeTypes.Hub>> continuation);

  @GET("project/v1/hubs/{hubId}")
  Object hub(@Path("hubId") String hubId,
             Continuation<? super ForgeTypes.Hub> continuation);

  @GET("project/v1/hubs/{hubId}/projects")
  Object projects(@Path("hubId") String hubId,
                  @Query("page[number]") String pageNumber,
                  @Query("page[limit]") String pageLimit,
                  Continuation<? super ArrayList<ForgeTypes.Project>> continuation);

  @GET("project/v1/hubs/{hubId}/projects/{projectId}")
  Object project(@Path("hubId") String hubId,
                 @Path("projectId") String projectId,
                 @Query("page[number]") String pageNumber,
                 @Query("page[limit]") String pageLimit,
                 Continuation<? super ForgeTypes.Project> continuation);

  @POST("data/v1/projects/{projectId}/commands")
  Object sendCommand(@Path("projectId") String projectId,
                     @Body ForgeRequestBodyGenerators.JsonAPIComposite data,
                     Continuation<? super ForgeTypes.Commands> continuation);

  /**
   * Retrofit repeats the fileType filter once per array element, so two types yield two
   * filter[attributes.fileType] entries and an empty array yields none; the name filter key ends
   * in -contains and is sent with that exact name.
   */
  @GET("data/v1/projects/{projectId}/folders/{folderId}/search")
  Object search(
    @Path("projectId") String projectId,
    @Path("folderId") String folderId,
    @Query("filter[attributes.name]-contains") String name,
    @Query("filter[attributes.fileType]") String[] fileTypes,
    @Query("page[number]") String pageNumber,
    @Query("page[limit]") String pageLimit,
    Continuation<? super ArrayList<ForgeTypes.Version>> continuation);

}
